// Stand-in backend (stubs/server): what the main screen's loop calls beside the tabs. The person's system notices
// (sysNotices, each with its type); the notices and questionnaires list (notices) and a questionnaire's questions
// (questionnaires) with the person's stored answers (wjCompletions), an answer marking its notice done; the
// processes the person started (processes, their steps in processSteps): those a step rejected, those still
// waiting with their executors, and both counts; the care case a notice names is seeded here (carePlans), its routes are
// WorksRoutes'.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class LoopRoutes {

    private LoopRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        routes.auth("/personinfo/app/smartHelper/sysNotice", r -> Store.page(store.list("sysNotices",
                n -> Store.text(n, "xyrbh").equals(Store.text(r.user(), "yhXdryId"))), r));

        routes.auth("/personinfo/web/xxzx/xdry/syListPage", store.pageOf("notices", (r, n) -> true));
        routes.auth("/personinfo/web/xxzx/wjdcInfo", r -> {
            String xxBh = r.need("xxBh");
            JsonObject questionnaire = store.find("questionnaires", "bh", xxBh);
            if (questionnaire == null) {
                throw new Routes.Fail(1, "问卷不存在");
            }
            JsonObject done = completion(store, xxBh, r.session.userId());
            JsonArray tms = questionnaire.getAsJsonArray("tms");
            for (JsonElement tm : tms) {
                showAnswer(tm.getAsJsonObject(), done.get("tmdas"));
            }
            JsonObject wjVO = new JsonObject();
            wjVO.add("tms", tms);
            JsonObject out = new JsonObject();
            out.addProperty("wcqkbh", Store.text(done, "bh"));
            out.add("wjVO", wjVO);
            return out;
        });
        routes.auth("/personinfo/web/xxzx/wj/wc", r -> {
            JsonObject done = store.find("wjCompletions", "bh", r.need("wcqkbh"));
            if (done == null || done.has("tmdas")) {
                throw new Routes.Fail(1, done == null ? "问卷不存在" : "问卷已填写");
            }
            JsonArray answers = r.json().getAsJsonArray("tmdas");
            for (JsonElement tm : store.find("questionnaires", "bh", Store.text(done, "xxBh")).getAsJsonArray("tms")) {
                JsonObject answer = answerOf(answers, Store.text(tm.getAsJsonObject(), "xh"));
                if (answer == null || Store.text(answer, "xzs").isEmpty() && Store.text(answer, "hd").isEmpty()) {
                    throw new Routes.Fail(1, "请回答第" + Store.text(tm.getAsJsonObject(), "xh") + "题");
                }
            }
            JsonObject changes = new JsonObject();
            changes.add("tmdas", answers);
            store.update("wjCompletions", "bh", Store.text(done, "bh"), changes);
            JsonObject answered = new JsonObject();
            answered.addProperty("zt", "1");
            store.update("notices", "bh", Store.text(done, "xxBh"), answered);
            return null;
        });

        routes.auth("/work/processInstance/rejected", r -> mine(store, r, true));
        routes.auth("/work/processInstance/getStartByMe", r -> mine(store, r, false));
        routes.auth("/work/processInstance/count", r -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("rejectedToMe", String.valueOf(mine(store, r, true).size()));
            counts.addProperty("startByMe", String.valueOf(mine(store, r, false).size()));
            return counts;
        });
    }

    /** The person's completion of a questionnaire (made on first look); tmdas once answered. */
    private static JsonObject completion(Store store, String xxBh, String userId) {
        List<JsonObject> found = store.list("wjCompletions",
                c -> Store.text(c, "xxBh").equals(xxBh) && Store.text(c, "yhId").equals(userId));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject c = new JsonObject();
        c.addProperty("xxBh", xxBh);
        c.addProperty("yhId", userId);
        return store.save("wjCompletions", c, userId);
    }

    private static JsonObject answerOf(JsonArray answers, String xh) {
        for (JsonElement a : answers == null ? new JsonArray() : answers) {
            if (Store.text(a.getAsJsonObject(), "xh").equals(xh)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** A stored answer shown on its question: das (the chosen options' numbers, or the text), qthd on a typed option. */
    private static void showAnswer(JsonObject tm, JsonElement answers) {
        JsonObject answer = answerOf(answers == null || !answers.isJsonArray() ? null : answers.getAsJsonArray(), Store.text(tm, "xh"));
        if (answer == null) {
            return;
        }
        boolean text = Store.text(tm, "lx.code").equals("3");
        tm.addProperty("das", text ? Store.text(answer, "hd") : Store.text(answer, "xzs"));
        if (!text && tm.has("xzs")) {
            for (JsonElement x : tm.getAsJsonArray("xzs")) {
                if (Store.text(x.getAsJsonObject(), "lx").equals("1")) {
                    x.getAsJsonObject().addProperty("qthd", Store.text(answer, "hd"));
                }
            }
        }
    }

    /** The processes the user started, with a step rejected (rejected) or a step still waiting (started by me). */
    private static JsonArray mine(Store store, Req r, boolean rejected) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.list("processes", p -> Store.text(p, "starterId").equals(r.session.userId()))) {
            List<JsonObject> steps = store.list("processSteps",
                    s -> Store.text(s, "processIncetance").equals(Store.text(p, "processIncetance")));
            JsonObject back = steps.stream().filter(s -> Store.text(s, "result").equals("1")).findFirst().orElse(null);
            List<JsonObject> waiting = steps.stream().filter(s -> Store.text(s, "result").equals("2")).toList();
            if (rejected ? back == null : back != null || waiting.isEmpty()) {
                continue;
            }
            p.addProperty("date", steps.isEmpty() ? "" : Store.text(steps.get(0), "time"));
            if (rejected) {
                p.addProperty("rejectDate", Store.text(back, "time"));
                p.addProperty("remark", Store.text(back, "remark"));
                p.addProperty("endPerson", Store.text(back, "name"));
                p.addProperty("endPersonPhone", phone(store, Store.text(back, "name")));
            } else {
                JsonArray executors = new JsonArray();
                for (JsonObject s : waiting) {
                    JsonObject e = new JsonObject();
                    e.addProperty("name", Store.text(s, "name"));
                    e.addProperty("phone", phone(store, Store.text(s, "name")));
                    executors.add(e);
                }
                p.addProperty("taskId", Store.text(waiting.get(0), "taskId"));
                p.add("executors", executors);
            }
            out.add(p);
        }
        return out;
    }

    private static String phone(Store store, String name) {
        JsonObject user = store.find("users", "yhXm", name);
        return user == null ? "" : Store.text(user, "yhBrdhhm");
    }
}
