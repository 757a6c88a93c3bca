package stub.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.file.Paths;

/** The generic store operations that the areas' routes are made of. */
public class StoreTest {

    private final Store store;

    public StoreTest() throws Exception {
        store = new Store(Paths.get("stubs/server/seed"));
    }

    private static Req req(String... params) {
        Req r = new Req(null, "GET", "/x", "");
        for (int i = 0; i < params.length; i += 2) {
            r.params.put(params[i], params[i + 1]);
        }
        return r;
    }

    @Test
    public void aSavedRecordComesBackInItsPersonsPageAndInItsDetail() throws Exception {
        Req first = req("xyrbh", "X1", "bz", "first");
        String bh = (String) store.saveTo("notes").handle(first);
        store.saveTo("notes").handle(req("xyrbh", "X2", "bz", "other person"));
        store.saveTo("notes").handle(req("xyrbh", "X1", "bz", "second"));

        JsonObject page = (JsonObject) store.pageOf("notes", Store.byParams("xyrbh")).handle(req("xyrbh", "X1", "page", "2", "rows", "1"));
        assertEquals(2, page.get("totalPage").getAsInt());
        JsonArray records = page.getAsJsonArray("records");
        assertEquals(1, records.size());
        assertEquals(bh, records.get(0).getAsJsonObject().get("bh").getAsString());

        Req detail = req();
        detail.tail = bh;
        JsonObject rec = (JsonObject) store.detailOf("notes").handle(detail);
        assertEquals("first", rec.get("bz").getAsString());
        assertEquals(19, rec.get("cjsj").getAsString().length());

        store.updateIn("notes").handle(req("bh", bh, "bz", "changed"));
        assertEquals("changed", store.find("notes", "bh", bh).get("bz").getAsString());
        assertEquals(2, store.countOf("notes", Store.byParams("xyrbh")).handle(req("xyrbh", "X1")));
    }
}
