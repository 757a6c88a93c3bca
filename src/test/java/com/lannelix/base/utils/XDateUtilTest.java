/*
 * Checks the date helpers: the interval label, parsing a date with a pattern, and splitting a
 * number of seconds into minutes and seconds.
 */
package com.lannelix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class XDateUtilTest {

    @Test
    public void intervalLabelOnlyAfterFiveMinutes() {
        // Exactly five minutes apart yields an empty label, and one second more yields the later
        // time as "yyyy-MM-dd HH:mm"; a null start also yields an empty label.
        assertEquals("", XDateUtil.getIntervalTime("2020-01-02 10:00:00", "2020-01-02 10:05:00"));
        assertEquals("2020-01-02 10:05", XDateUtil.getIntervalTime("2020-01-02 10:00:00", "2020-01-02 10:05:01"));
        assertEquals("", XDateUtil.getIntervalTime(null, "2020-01-02 10:05:01"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String label = XDateUtil.getIntervalTime("2000-01-01 00:00:00", now);
        // When the later time is today, the label drops the date: characters 11 to 16 of
        // "yyyy-MM-dd HH:mm:ss" are "HH:mm".
        assertEquals(now.substring(11, 16), label);
    }

    @Test
    public void parsesAndSplitsDurations() {
        Calendar c = Calendar.getInstance();
        c.setTime(XDateUtil.getDateByFormat("2020-01-02 10:30:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(2020, c.get(Calendar.YEAR));
        assertEquals(2, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, c.get(Calendar.MINUTE));
        // Text that does not match the pattern returns null.
        assertNull(XDateUtil.getDateByFormat("2020/01/02", "yyyy-MM-dd HH:mm:ss"));
        // 125 seconds splits into 2 minutes and 5 seconds, and each part is padded to two digits,
        // giving "02:05".
        assertEquals("02:05", XDateUtil.getMins(125) + ":" + XDateUtil.getSeconds(125));
    }
}
