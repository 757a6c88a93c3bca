// Stand-in backend (stubs/server): the supervised person's information forms, care needs, error reports and
// off-site requests. The base information is kept on the person (people), the general situation and the drug-use
// history per person (generalInfos, drugHistories); a saved step's codes are stored as {code, name} from the
// dictionaries, and the completeness figures the to-do centre reads (formProgress) are the shares of each form's
// required fields now filled. The care needs, their questions and answers come from the seed (seed/forms.json);
// answers (careNeedAnswers), finished needs (careNeeds), error reports (careInfoErrors) and requests to change the
// place of supervision (offsiteRequests, waiting for approval) are stored.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class FormsRoutes {

    /** Each form's dictionary fields and their dictionaries. */
    private static final Map<String, String> BASE_DICTS = Map.of("mzdm", "mzdm", "xldm", "xldm", "hyzkdm", "hyzkdm",
            "xdryjyfsdm", "jyqk", "zzmm", "zzmm", "mqzt", "jyqk", "lydpzlDpsczldm", "lydpzl_dpsczldm", "jn", "jntc");
    private static final List<String> GENERAL_DICTS = List.of("gkxxYsrqk", "gkxxWffzqk", "gkxxDqzk", "gkxxStzk",
            "gkxxShbzqk", "gkxxJybzqk", "gkxxJtqk");
    private static final List<String> HISTORY_DICTS = List.of("gkxxLjjdsj", "gkxxZjxdcs", "gkxxXdgsDst", "gkxxXdgsDjt",
            "gkxxXdgsDsh", "gkxxXdfs", "gkxxDply", "gkxxXdcs", "gkxxXdfw", "gkxxCcxdyy", "gkxxXdzjly", "gkxxJdhfmqxyy",
            "gkxxDpfxyyXlys", "gkxxDpfxyyStys", "gkxxDpfxyyShys");

    /** Each form's required fields (what its steps refuse to leave empty). */
    private static final List<String> BASE_REQUIRED = List.of("mzdm", "xldm", "hyzkdm", "xdryjyfsdm", "sfYfmjz", "hjdzDzmc",
            "sjjzdDzmc", "lydpzlDpsczldm", "zzmm", "jggjdqdm", "bmch", "sg", "csrq", "mqzt", "gzdwDwmc", "jn");
    private static final List<String> GENERAL_REQUIRED = List.of("jtgx", "gkxxYsrqk", "gkxxStzk", "gkxxWffzqk", "gkxxDqzk",
            "sfDxjz", "jwxdrs", "gkxxShbzqk", "gkxxJybzqk", "gkxxJtqk");
    private static final List<String> HISTORY_REQUIRED = List.of("cjxdsj", "cjxdbchsj", "qkqk", "gkxxXdgsDst", "gkxxXdgsDjt",
            "gkxxXdgsDsh", "gkxxXdfs", "gkxxDply", "gkxxXdcs", "gkxxXdfw", "gkxxCcxdyy", "gkxxXdzjly", "gkxxJdhfmqxyy");

    private FormsRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        // the base information: the person's record, with the warning state as its code
        routes.auth("/personinfo/app/xdryJbxx/query", r -> {
            JsonObject person = person(store, r.need("xyrbh"));
            person.addProperty("ryyjzt", Store.text(person, "ryyjzt.code"));
            return person;
        });
        routes.auth("/personinfo/app/xdryJbxx/updateBaseInfo", r -> {
            String xyrbh = r.need("bh");
            JsonObject changes = named(store, r.json(), BASE_DICTS);
            for (String key : new String[]{"bh", "ryyjzt", "sjLy"}) {
                changes.remove(key);
            }
            person(store, xyrbh);
            progress(store, xyrbh, "jbxxPercent", store.update("people", "xyrbh", xyrbh, changes), BASE_REQUIRED);
            return null;
        });
        // a form not saved yet is no record (null)
        routes.auth("/personinfo/app/xdryJbxx/queryYbqk", r -> store.find("generalInfos", "xyrbh", r.need("xyrbh")));
        routes.auth("/personinfo/app/xdryJbxx/updateYbqk",
                r -> saveForm(store, "generalInfos", r, GENERAL_DICTS, "ybqkPercent", GENERAL_REQUIRED));
        routes.auth("/personinfo/app/xdryJbxx/queryXdqk", r -> store.find("drugHistories", "xyrbh", r.need("xyrbh")));
        routes.auth("/personinfo/app/xdryJbxx/updateXdqk",
                r -> saveForm(store, "drugHistories", r, HISTORY_DICTS, "xdqkPercent", HISTORY_REQUIRED));

        // care needs: the groups of needs; a need's questions one after another; the finished feedback
        routes.auth("/care/app/xqfk/findXqfkType", r -> store.list("careNeedGroups", g -> true));
        routes.auth("/care/app/xqfk/findTm", r -> question(store, r.need("lx"), null));
        routes.auth("/care/app/xqfk/addXqfkDa", r -> {
            JsonObject asked = store.find("careNeedQuestions", "bh", r.need("tmBh"));
            if (asked == null) {
                throw new Routes.Fail(1, "题目不存在");
            }
            r.need("daBh");
            r.need("xyrbh");
            store.save("careNeedAnswers", r.json(), r.session.userId());
            return question(store, Store.text(asked, "lx"), Store.text(asked, "bh"));
        });
        routes.auth("/care/app/xqfk/addXqfk", r -> {
            JsonObject need = r.json();
            String lx = r.need("lx");
            r.need("xyrbh");
            for (JsonObject g : store.list("careNeedGroups", g -> true)) {
                for (JsonElement n : g.getAsJsonArray("bfcxList")) {
                    if (Store.text(n.getAsJsonObject(), "code").equals(lx)) {
                        need.addProperty("name", Store.text(n.getAsJsonObject(), "name"));
                    }
                }
            }
            need.add("answers", answers(store, need));
            return store.save("careNeeds", need, r.session.userId()).get("bh").getAsString();
        });

        // a report that the care information is wrong: its type (dictionary yw_lx) and description are required
        routes.auth("/care/app/yryc/saveXxyw", r -> {
            JsonObject report = r.json();
            String type = Store.text(report, "ywLx");
            if (type.isEmpty()) {
                throw new Routes.Fail(1, "请选择信息有误类型");
            }
            r.need("ywSm");
            report.add("ywLx", DrugRoutes.codeName(type, DrugRoutes.dictName(store, "yw_lx", type)));
            return store.save("careInfoErrors", report, r.session.userId()).get("bh").getAsString();
        });

        // requests to change the place of supervision: both kinds of photos are required; a new one waits for approval
        routes.auth("/personinfo/app/ryejzt/listCR", store.pageOf("offsiteRequests", Store.byParams("xyrbh")));
        routes.auth("/personinfo/app/ryejzt/changeRequest", r -> {
            JsonObject rec = r.json();
            r.need("xyrbh");
            if (!filled(rec, "bgzmtj")) {
                throw new Routes.Fail(1, "请上传变更证明材料");
            }
            if (!filled(rec, "grsqs")) {
                throw new Routes.Fail(1, "请上传个人申请书");
            }
            rec.addProperty("tlscStr", DrugRoutes.dictName(store, "ydgklx", Store.text(rec, "tlsc")));
            rec.addProperty("bgtjStr", DrugRoutes.dictName(store, "zxdbg_bgtj", Store.text(rec, "bgtj")));
            StringBuilder place = new StringBuilder();
            for (String level : new String[]{"Shen", "Shi", "Qx", "Xz", "Sq"}) {
                JsonObject area = store.find("areas", "xzqhdm", Store.text(rec, "zxd" + level + "Qhdm"));
                place.append(area == null ? "" : Store.text(area, "xzqhmc"));
            }
            rec.addProperty("bghzxd", place.toString());
            rec.addProperty("sqsj", Store.now());
            rec.addProperty("sfTg", "2");
            return store.save("offsiteRequests", rec, r.session.userId()).get("bh").getAsString();
        });
    }

    private static JsonObject person(Store store, String xyrbh) {
        JsonObject person = store.find("people", "xyrbh", xyrbh);
        if (person == null) {
            throw new Routes.Fail(1, "人员不存在");
        }
        return person;
    }

    /** Stores one step of a form on the person's record of it (made by the first step saved). */
    private static Object saveForm(Store store, String collection, Req r, List<String> dicts, String percent, List<String> required) {
        String xyrbh = r.need("xyrbh");
        JsonObject changes = named(store, r.json(), dicts.stream().collect(java.util.stream.Collectors.toMap(f -> f,
                f -> f.replaceAll("([A-Z])", "_$1").toLowerCase())));
        changes.remove("sjLy");
        JsonObject rec = store.update(collection, "xyrbh", xyrbh, changes);
        progress(store, xyrbh, percent, rec != null ? rec : store.save(collection, changes, r.session.userId()), required);
        return null;
    }

    /** The fields of dicts given as codes (a code or a list of codes) become {code, name} (or a list of them). */
    private static JsonObject named(Store store, JsonObject rec, Map<String, String> dicts) {
        dicts.forEach((field, zddm) -> {
            JsonElement value = rec.get(field);
            if (value == null || value.isJsonNull()) {
                return;
            }
            if (value.isJsonArray()) {
                JsonArray names = new JsonArray();
                value.getAsJsonArray().forEach(c -> names.add(DrugRoutes.codeName(c.getAsString(), DrugRoutes.dictName(store, zddm, c.getAsString()))));
                rec.add(field, names);
            } else {
                rec.add(field, DrugRoutes.codeName(value.getAsString(), DrugRoutes.dictName(store, zddm, value.getAsString())));
            }
        });
        return rec;
    }

    /** Sets the form's completeness figure ("87.50%") from its required fields filled in rec. */
    private static void progress(Store store, String xyrbh, String figure, JsonObject rec, List<String> required) {
        long done = required.stream().filter(f -> filled(rec, f)).count();
        JsonObject change = new JsonObject();
        change.addProperty("xyrbh", xyrbh);
        change.addProperty(figure, String.format("%.2f%%", 100.0 * done / required.size()));
        if (store.update("formProgress", "xyrbh", xyrbh, change) == null) {
            store.save("formProgress", change, null);
        }
    }

    private static boolean filled(JsonObject rec, String field) {
        JsonElement e = rec.get(field);
        return e != null && !e.isJsonNull() && !(e.isJsonArray() && e.getAsJsonArray().isEmpty())
                && !(e.isJsonPrimitive() && e.getAsString().isEmpty())
                && !(e.isJsonObject() && Store.text(e.getAsJsonObject(), "code").isEmpty());
    }

    /** The need's first question, or the one after the question bh; null when there is none. */
    private static JsonObject question(Store store, String lx, String after) {
        List<JsonObject> questions = store.list("careNeedQuestions", q -> Store.text(q, "lx").equals(lx));
        int next = 0;
        for (int i = 0; after != null && i < questions.size(); i++) {
            if (Store.text(questions.get(i), "bh").equals(after)) {
                next = i + 1;
            }
        }
        return next < questions.size() ? questions.get(next) : null;
    }

    /** The answers the person gave to the need's questions (by the need's zbCode). */
    private static JsonArray answers(Store store, JsonObject need) {
        JsonArray out = new JsonArray();
        store.list("careNeedAnswers", a -> Store.text(a, "xyrbh").equals(Store.text(need, "xyrbh"))
                && Store.text(a, "zbCode").equals(Store.text(need, "zbCode"))).forEach(out::add);
        return out;
    }
}
