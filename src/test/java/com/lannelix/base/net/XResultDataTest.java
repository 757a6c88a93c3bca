/*
 * Checks that Gson reads the reply wrapper. A paged reply yields its typed records, its page count
 * and the extra notice and dates. An error body read with the raw class yields its status and
 * error text, and its data stays null.
 */
package com.lannelix.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

public class XResultDataTest {

    static class Row {
        String bh;
    }

    @Test
    public void parsesPagedReplyWithExtra() {
        String json = "{\"status\":0,\"data\":{\"records\":[{\"bh\":\"a\"},{\"bh\":\"b\"}],\"totalPage\":3,"
                + "\"extra\":{\"notice\":\"本期：尿检\",\"startTime\":\"2024-01-01\",\"endTime\":\"2024-03-31\"}}}";
        // The TypeToken keeps the nested generic types at run time; a plain class literal would
        // leave the records typed as generic maps rather than Row.
        XResultData<XResultPageData<Row>> r = new Gson().fromJson(json,
                new TypeToken<XResultData<XResultPageData<Row>>>() {}.getType());
        assertEquals(0, r.getStatus());
        List<Row> rows = r.getData().getRecords();
        assertEquals("b", rows.get(1).bh);
        assertEquals(3, r.getData().getTotalPage());
        assertEquals("本期：尿检", r.getData().getExtra().getNotice());
        assertEquals("2024-03-31", r.getData().getExtra().getEndTime());
    }

    @Test
    public void parsesErrorBodyAsRawResult() {
        XResultData r = new Gson().fromJson("{\"status\":401,\"errorInfo\":\"登录失效\"}", XResultData.class);
        assertEquals(401, r.getStatus());
        assertEquals("登录失效", r.getErrorInfo());
        assertNull(r.getData());
    }
}
