// Stand-in backend (stubs/server): the worker-side screens for one supervised person. Talks (/talk/app/th, with
// the content templates each worker saves), home visits (/homevisiting/app/jf) and visiting education
// (/homevisiting/app/zfjy) are stored as entered, their type codes given names from the dictionaries, listed per
// person (xyrbh), newest first, with the person's current period as the page's extra, and changed in place by
// updateByBh. A worker's drug test edit changes the stored test; leave cancellation (annualLeave) is kept on its
// leave and refused without its proof; the next sign-in period and the care recommendations (pagaTj, with why one
// does not fit) come from the seed (seed/works.json); care plans (/care/app/yryc, 一人一策) are stored as entered,
// listed per person and marked when the person has read one. Details by bh are CommonRoutes' and DrugRoutes'.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class WorksRoutes {

    private WorksRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        String[][] modules = {{"/talk/app/th/", "talks", "th", "thlx", "lg_xdry_th_lx"},
                {"/homevisiting/app/jf/", "homeVisits", "jf", "lx", "lg_xdry_jf_lx"},
                {"/homevisiting/app/zfjy/", "eduVisits", "jf", "lx", "lg_xdry_zfjy_lx"}};
        for (String[] m : modules) {
            routes.auth(m[0] + "save", r -> store.save(m[1], named(store, r.json(), m[3], m[4]), r.session.userId()).get("bh").getAsString());
            routes.auth(m[0] + "updateByBh", r -> updated(store, m[1], named(store, r.json(), m[3], m[4])));
            routes.auth(m[0] + "page", r -> {
                JsonObject page = Store.page(store.list(m[1], rec -> Store.text(rec, "xyrbh").equals(r.need("xyrbh"))), r);
                page.add("extra", extra(store, m[2], r.need("xyrbh")));
                return page;
            });
        }
        routes.auth("/check/app/jc/updateByBh", r -> updated(store, "drugTests", DrugRoutes.drugTest(store, r.json())));

        routes.auth("/talk/app/th/mb/list", r -> store.list("talkTemplates", t -> Store.text(t, "cjr").equals(r.session.userId())));
        routes.auth("/talk/app/th/mb/save", r -> {
            JsonArray rows = r.json().getAsJsonArray("list");
            if (rows == null || rows.isEmpty() || Store.text(rows.get(0).getAsJsonObject(), "mbmc").isEmpty()) {
                throw new Routes.Fail(1, "模板名称不能为空");
            }
            JsonObject template = new JsonObject();
            template.addProperty("mbmc", Store.text(rows.get(0).getAsJsonObject(), "mbmc"));
            template.add("nr", rows);
            JsonObject saved = store.save("talkTemplates", template, r.session.userId());
            JsonObject named = new JsonObject();
            named.addProperty("mbbh", saved.get("bh").getAsString());
            store.update("talkTemplates", "bh", saved.get("bh").getAsString(), named);
            return null;
        });
        routes.auth("/talk/app/th/mb/listByMbBh/*", r -> {
            JsonObject template = store.find("talkTemplates", "mbbh", r.tail);
            if (template == null) {
                throw new Routes.Fail(1, "模板不存在");
            }
            return template.get("nr");
        });

        routes.auth("/rule/app/rwzq/getNextQdzq", r -> {
            List<JsonObject> cycles = store.list("signCycles", c -> Store.text(c, "xyrbh").equals(r.need("xyrbh")));
            return cycles.isEmpty() ? null : cycles.get(0);
        });

        // a leave by the period (to-do list) or cancellation it belongs to; its bh stands for both here
        routes.auth("/leave/app/qj/getByZqBh/*", store.detailOf("leaves"));
        routes.auth("/leave/app/qj/getByXjBh/*", store.detailOf("leaves"));
        routes.auth("/leave/app/qj/annualLeave", r -> {
            JsonObject body = r.json();
            String state = r.need("xjZt");
            JsonObject changes = new JsonObject();
            JsonObject cancel = new JsonObject();
            cancel.addProperty("zt", Integer.parseInt(state));
            cancel.addProperty("wcSj", r.need("xjsj"));
            if (state.equals("0")) {
                if (!body.has("xjwj") || body.getAsJsonArray("xjwj").isEmpty()) {
                    throw new Routes.Fail(1, "请上传销假证明");
                }
                changes.add("xjwj", body.get("xjwj"));
            } else {
                changes.add("ejzt", body.get("ejzt"));
            }
            changes.add("qjXj", cancel);
            if (store.update("leaves", "bh", r.need("bh"), changes) == null) {
                throw new Routes.Fail(1, "记录不存在");
            }
            return null;
        });

        routes.auth("/care/app/pagaTj/listAppPagaTj", store.pageOf("careTui", (r, rec) -> true));
        routes.auth("/care/app/pagaTj/getPagaXq", r -> {
            JsonObject rec = store.find("careTui", "xyrbh", r.need("xyrbh"));
            if (rec == null) {
                throw new Routes.Fail(1, "记录不存在");
            }
            return rec;
        });
        routes.auth("/care/app/pagaTj/saveWfga", r -> {
            String bh = r.need("bh");
            String reason = r.need("wfgayy");
            for (JsonObject rec : store.list("careTui", c -> true)) {
                JsonArray measures = rec.getAsJsonArray("pagaTjs");
                for (JsonElement e : measures) {
                    if (Store.text(e.getAsJsonObject(), "bh").equals(bh)) {
                        e.getAsJsonObject().addProperty("wfgayy", reason);
                        if (r.json().has("wfgaFj")) {
                            e.getAsJsonObject().add("wfgaFj", r.json().get("wfgaFj"));
                        }
                        JsonObject changes = new JsonObject();
                        changes.add("pagaTjs", measures);
                        store.update("careTui", "xyrbh", Store.text(rec, "xyrbh"), changes);
                        return null;
                    }
                }
            }
            throw new Routes.Fail(1, "记录不存在");
        });

        // care plans (一人一策): the help type comes as a code of the dictionary bf_lx; a new plan gets the person's
        // status, its time and who entered it, as its list row shows them; saveYzx records the person's 我已知晓
        routes.auth("/care/app/yryc/listYrycJl", store.pageOf("carePlans", Store.byParams("xyrbh")));
        routes.auth("/care/app/yryc/getYrycXq", store.detailOf("carePlans"));
        routes.auth("/care/app/yryc/saveYryc", r -> {
            r.need("bfLx");
            JsonObject plan = named(store, r.json(), "bfLx", "bf_lx");
            JsonObject person = store.find("people", "xyrbh", r.need("xyrbh"));
            if (person != null) {
                plan.add("ryyjzt", person.get("ryyjzt"));
            }
            plan.addProperty("bfsj", Store.now());
            plan.addProperty("lrrxm", Store.text(r.user(), "yhXm"));
            return store.save("carePlans", plan, r.session.userId()).get("bh").getAsString();
        });
        routes.auth("/care/app/yryc/updateYryc", r -> {
            r.need("bfLx");
            return updated(store, "carePlans", named(store, r.json(), "bfLx", "bf_lx"));
        });
        routes.auth("/care/app/yryc/saveYzx", r -> {
            JsonObject known = new JsonObject();
            known.addProperty("yzx", "1");
            known.addProperty("yzxsj", Store.now());
            if (store.update("carePlans", "bh", r.need("bh"), known) == null) {
                throw new Routes.Fail(1, "记录不存在");
            }
            return null;
        });
    }

    /** The type comes as a code; lists and details read {code, name}. */
    private static JsonObject named(Store store, JsonObject rec, String field, String zddm) {
        String code = Store.text(rec, field);
        rec.add(field, DrugRoutes.codeName(code, DrugRoutes.dictName(store, zddm, code)));
        return rec;
    }

    private static String updated(Store store, String collection, JsonObject rec) {
        String bh = Store.text(rec, "bh");
        if (bh.isEmpty() || store.update(collection, "bh", bh, rec) == null) {
            throw new Routes.Fail(1, "记录不存在");
        }
        return bh;
    }

    /** The person's current period of the module as a page's extra {notice, startTime, endTime}. */
    private static JsonObject extra(Store store, String module, String xyrbh) {
        JsonObject extra = new JsonObject();
        for (JsonObject c : store.list("cycles", c -> Store.text(c, "mk").equals(module) && Store.text(c, "xyrbh").equals(xyrbh))) {
            extra.addProperty("notice", "本期周期：" + Store.text(c, "kssj") + "至" + Store.text(c, "jssj"));
            extra.addProperty("startTime", Store.text(c, "kssj"));
            extra.addProperty("endTime", Store.text(c, "jssj"));
        }
        return extra;
    }
}
