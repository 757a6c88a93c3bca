// Stand-in backend (stubs/server): the supervised person's own drug tests (/check/app/jc), sign-ins (/sign/app/qd)
// and leave requests (/leave/app/qj). What the app submits is stored as it comes, with its codes given their names,
// and listed back by person (xyrbh), newest first; a detail is found by bh. Check methods by test type and the
// person's test cycles come from the seed (seed/drug.json).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DrugRoutes {

    private DrugRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        routes.auth("/check/app/jc/save", r -> saved(store, "drugTests", drugTest(store, r.json()), r));
        routes.auth("/check/app/jc/page", store.pageOf("drugTests", Store.byParams("xyrbh")));
        routes.auth("/check/app/jc/getByBh/*", store.detailOf("drugTests"));
        routes.auth("/check/app/jc/getCheckWayByLx", store.listOf("checkWays", Store.byParams("lx")));
        routes.auth("/check/app/jc/getCycle", store.listOf("checkCycles", Store.byParams("xyrbh")));

        routes.auth("/sign/app/qd/saveQd", r -> saved(store, "signIns", signIn(r.json()), r));
        routes.auth("/sign/app/qd/list", store.pageOf("signIns", Store.byParams("xyrbh")));
        routes.auth("/sign/app/qd/qdDetail", store.detailOf("signIns"));

        routes.auth("/leave/app/qj/save", r -> saved(store, "leaves", leave(r.json()), r));
        routes.auth("/leave/app/qj/page", store.pageOf("leaves", Store.byParams("xyrbh")));
        routes.auth("/leave/app/qj/getByBh/*", store.detailOf("leaves"));
    }

    private static String saved(Store store, String collection, JsonObject rec, Req r) {
        if (Store.text(rec, "xyrbh").isEmpty()) {
            throw new Routes.Fail(1, "xyrbh不能为空");
        }
        return store.save(collection, rec, r.session == null ? null : r.session.userId()).get("bh").getAsString();
    }

    /** The app sends the type, method and result as codes; lists and details read {code, name}. */
    static JsonObject drugTest(Store store, JsonObject rec) {
        String type = Store.text(rec, "lx");
        rec.add("lx", codeName(type, dictName(store, "lg_xdry_jc_lx", type)));
        JsonObject way = null;
        for (JsonObject w : store.list("checkWays", w -> Store.text(w, "lx").equals(type))) {
            if (Store.text(w, "code").equals(Store.text(rec, "fs"))) {
                way = w;
            }
        }
        rec.add("fs", codeName(Store.text(rec, "fs"), way == null ? "" : Store.text(way, "name")));
        rec.add("jg", codeName(Store.text(rec, "jg"), dictName(store, "lg_xdry_jc_jg", Store.text(rec, "jg"))));
        rec.add("scLx", codeName(Store.text(rec, "scLx"), "本人上传"));
        rec.addProperty("approval", "2");
        return rec;
    }

    /** The app sends the photos and videos as qdZp and qdSp; the detail reads zp and sp. */
    static JsonObject signIn(JsonObject rec) {
        move(rec, "qdZp", "zp");
        move(rec, "qdSp", "sp");
        return rec;
    }

    /** A new request waits for approval; sqsj is when it was made. */
    static JsonObject leave(JsonObject rec) {
        rec.add("zt", codeName("1", "待审批"));
        rec.addProperty("sqsj", Store.now());
        rec.addProperty("approval", "2");
        return rec;
    }

    private static void move(JsonObject rec, String from, String to) {
        JsonElement e = rec.remove(from);
        if (e != null) {
            rec.add(to, e);
        }
    }

    static JsonObject codeName(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        return o;
    }

    static String dictName(Store store, String zddm, String dm) {
        for (JsonObject d : store.list("dictionaries", d -> Store.text(d, "zddm").equals(zddm) && Store.text(d, "dm").equals(dm))) {
            return Store.text(d, "mc");
        }
        return "";
    }
}
