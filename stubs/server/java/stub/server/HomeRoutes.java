// Stand-in backend (stubs/server): what the main screen's four tabs and the chat call. The function centre's
// groups (seed functions) and the IM configuration (the push server of this machine, from the setting); the home
// screen's recent contacts, notice summary and notices (read once the person opens the system notices); the
// propaganda lists (articles, videos, propaganda); the agreement progress (seed agreements); the care assistant's questions and answers (careQuestions, careAnswers)
// and the person's assistance cases with their steps (careCases, careProgress); the control cycles' tasks of the
// person's overview, from the stored sign-ins and drug tests and the seed's test cycles; the to-do tasks (tasks,
// done when a sign-in, leave or test of the period is stored) and the completion of the person's forms
// (formProgress). Chat messages (chatMessages) are stored and pushed to their receiver;
// the /chat/webrtc/* calls become pushes 900-909 to the other user. A party that is a task's bh is the task's worker (gzrybh).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        routes.auth("/certificat/app/function/getGnzx", r -> groups(store));
        routes.auth("/certificat/app/function/getGnzxV2", r -> {
            JsonObject im = new JsonObject();
            im.addProperty("im", StubServer.setting("server.host"));
            im.addProperty("imPort", routes.server.push.port());
            JsonArray ims = new JsonArray();
            ims.add(im);
            JsonObject config = new JsonObject();
            config.add("IM", ims);
            return config;
        });

        routes.auth("/chat/app/recentContacts", r -> contacts(store, r.session.userId()));
        routes.auth("/chat/app/listHostory", r -> {
            String me = r.session.userId(), other = party(store, r.need("otherId"));
            JsonObject page = new JsonObject();
            JsonArray records = new JsonArray();
            store.list("chatMessages", m -> between(m, me, other)).forEach(records::add);
            page.add("records", records);
            page.addProperty("totalPage", records.isEmpty() ? 0 : 1);
            return page;
        });
        routes.auth("/chat/app/unReadToReadForLookChatRecord", r -> {
            JsonObject read = new JsonObject();
            read.addProperty("read", true);
            for (JsonObject m : store.list("chatMessages", m -> unread(m, r.session.userId(), party(store, r.need("otherId"))))) {
                store.update("chatMessages", "bh", Store.text(m, "bh"), read);
            }
            if (r.need("otherId").equals("-313543244729694")) { // the system notices' sender (SystemMsgActivity)
                JsonObject seen = new JsonObject();
                seen.addProperty("zt", "1");
                String person = Store.text(r.user(), "yhXdryId");
                store.list("sysNotices", n -> Store.text(n, "xyrbh").equals(person))
                        .forEach(n -> store.update("sysNotices", "bh", Store.text(n, "bh"), seen));
            }
            return null;
        });
        routes.auth("/chat/app/sendMsg", r -> {
            JsonObject m = r.json();
            String receiver = party(store, Store.text(m, "receiver"));
            if (receiver.isEmpty() || Store.text(m, "content").isEmpty()) {
                throw new Routes.Fail(1, "消息不能为空");
            }
            m.addProperty("receiver", receiver);
            m.addProperty("sender", r.session.userId());
            m.add("contentType", m.remove("action"));
            m.addProperty("date", Store.now());
            m.addProperty("read", false);
            JsonObject saved = store.save("chatMessages", m, r.session.userId());
            return routes.server.push.send(receiver, message(Store.text(saved, "contentType"), r.session.userId(),
                    Store.text(saved, "content"), who(m)));
        });

        // calls: the HTTP signalling becomes pushes to the other user
        routes.auth("/chat/webrtc/voice", r -> call(routes, r, "900"));
        routes.auth("/chat/webrtc/video", r -> call(routes, r, "901"));
        routes.auth("/chat/webrtc/accept", r -> relay(routes, r, "902", "", session(r.param("sessionId"))));
        routes.auth("/chat/webrtc/hangup", r -> end(routes, r, "903"));
        routes.auth("/chat/webrtc/cancel", r -> end(routes, r, "905"));
        routes.auth("/chat/webrtc/reject", r -> end(routes, r, "906"));
        routes.auth("/chat/webrtc/transmit/ice", r -> relay(routes, r, "907", r.need("content"), ""));
        routes.auth("/chat/webrtc/transmit/offer", r -> relay(routes, r, "908", r.need("content"), session(r.param("sessionId"))));
        routes.auth("/chat/webrtc/transmit/answer", r -> relay(routes, r, "909", r.need("content"), ""));

        routes.auth("/personinfo/app/smartHelper/getTodoNotice", r -> {
            List<JsonObject> mine = store.list("sysNotices", n -> Store.text(n, "xyrbh").equals(r.need("rybh")));
            JsonObject summary = new JsonObject();
            if (!mine.isEmpty()) {
                JsonObject last = mine.get(mine.size() - 1);
                summary.addProperty("time", Store.text(last, "time"));
                summary.addProperty("notice", Store.text(last, "noticeMsg"));
            }
            summary.addProperty("unReadCount", mine.stream().filter(n -> !"1".equals(Store.text(n, "zt"))).count());
            return summary;
        });
        routes.auth("/personinfo/web/xxzx/xdry/syList", r -> {
            List<JsonObject> notices = store.list("notices", n -> true);
            JsonObject home = new JsonObject();
            home.addProperty("sfHd", notices.stream().allMatch(n -> "1".equals(Store.text(n, "zt"))) ? 1 : 0);
            JsonArray list = new JsonArray();
            notices.forEach(list::add);
            home.add("syVOList", list);
            return home;
        });

        routes.auth("/wsdatas/app/article/articleListApp.do", store.pageOf("articles", (r, a) -> true));
        routes.auth("/wsdatas/app/article/wxDyListApp.do", store.pageOf("videos", (r, a) -> true));
        routes.auth("/propaganda/app/xcnr/page", store.pageOf("propaganda", (r, a) -> true));

        // the care assistant: questions by type, answered one after another; the person's assistance cases
        routes.auth("/care/app/xxsj/findLargeType", r -> {
            String xyrbh = r.need("xyrbh");
            JsonArray types = new JsonArray();
            store.list("careTypes", t -> nextQuestion(store, xyrbh, Store.text(t, "code")) != null).forEach(types::add);
            JsonObject out = new JsonObject();
            out.add("largeType", types);
            return out;
        });
        routes.auth("/care/app/xxsj/findSurplus", r -> nextQuestion(store, r.need("xyrbh"), r.need("tmlx")));
        routes.auth("/care/app/xxsj/addDa", r -> {
            JsonObject answer = r.json();
            r.need("daBh");
            store.save("careAnswers", answer, r.session.userId());
            return nextQuestion(store, r.need("xyrbh"), r.need("tmlx"));
        });
        routes.auth("/care/app/pagaTj/xtblzList", r -> {
            JsonArray cases = new JsonArray();
            for (JsonObject c : store.list("careCases", c -> Store.text(c, "xyrbh").equals(r.need("xyrbh")))) {
                JsonObject type = new JsonObject();
                type.addProperty("code", Store.text(c, "gaBh"));
                type.addProperty("name", Store.text(c, "name"));
                cases.add(type);
            }
            JsonObject out = new JsonObject();
            out.add("largeType", cases);
            return out;
        });
        routes.auth("/care/app/pagaTj/pagaJdList", store.listOf("careProgress", Store.byParams("gaBh")));

        // the person's to-do tasks (seed tasks): done when a record of the task's type falls in its period
        routes.auth("/personinfo/app/smartHelper/getNums", r -> {
            String xyrbh = r.need("xyrbh");
            JsonObject nums = new JsonObject();
            nums.addProperty("dwcrw", String.valueOf(tasks(store, xyrbh, false).size()));
            nums.addProperty("yqrw", String.valueOf(tasks(store, xyrbh, true).size()));
            return nums;
        });
        routes.auth("/personinfo/app/smartHelper/listTodo", r -> {
            String xyrbh = r.need("xyrBh");
            JsonObject out = new JsonObject();
            JsonObject forms = store.find("formProgress", "xyrbh", xyrbh);
            if (forms != null) {
                out.add("informationPercent", forms);
            }
            JsonObject page = Store.page(tasks(store, xyrbh, false), r);
            out.add("ywList", page.get("records"));
            out.add("totalPage", page.get("totalPage"));
            return out;
        });
        routes.auth("/personinfo/app/smartHelper/listOverdue", r -> {
            List<JsonObject> overdue = tasks(store, r.need("xyrBh"), true);
            JsonObject person = store.find("people", "xyrbh", r.need("xyrBh"));
            for (JsonObject t : overdue) {
                t.addProperty("surplusDay", -ChronoUnit.DAYS.between(LocalDate.parse(Store.text(t, "jssj")), LocalDate.now()));
                t.addProperty("xm", person == null ? "" : Store.text(person, "xm"));
                t.add("rwRwlx", t.get("rwRwlxEnum")); // an overdue row reads the task's type as code and name
                if (person != null) {
                    t.add("ryyjzt", person.get("ryyjzt"));
                }
            }
            return Store.page(overdue, r);
        });

        // the control cycles of the person's overview (quanxi): sign-ins (rwlx 11) or drug tests by cycle (0, 1)
        routes.auth("/personinfo/app/xdryJbxx/smgkzq", r -> Store.page(cycleTasks(store, r.need("xyrbh"), r.need("rwlx").contains("11")), r));

        routes.auth("/personinfo/app/xdryJbxx/getXyjd", r -> progress(agreement(store, r)));
        routes.auth("/personinfo/app/xdryJbxx/getjzts", r -> {
            // the days until the licence can be applied for: until all stages of the agreement are done
            JsonObject a = agreement(store, r);
            long total = 0;
            for (JsonElement days : a.getAsJsonArray("jd")) {
                total += days.getAsInt();
            }
            return String.valueOf(Math.max(0, total - days(a)));
        });
    }

    /** The functions by group, in the order of the seed: [{gnfl, appFunctionVOS:[{gnbsf, gnmc}]}]. */
    private static JsonArray groups(Store store) {
        Map<String, JsonArray> byGroup = new LinkedHashMap<>();
        for (JsonObject f : store.list("functions", f -> true)) {
            JsonObject function = new JsonObject();
            function.addProperty("gnbsf", Store.text(f, "gnbsf"));
            function.addProperty("gnmc", Store.text(f, "gnmc"));
            byGroup.computeIfAbsent(Store.text(f, "gnfl"), k -> new JsonArray()).add(function);
        }
        JsonArray out = new JsonArray();
        byGroup.forEach((group, functions) -> {
            JsonObject g = new JsonObject();
            g.addProperty("gnfl", group);
            g.add("appFunctionVOS", functions);
            out.add(g);
        });
        return out;
    }

    /** The users the user has messages with, the latest conversation first, each with its last message. */
    private static JsonArray contacts(Store store, String me) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : store.list("chatMessages", m -> Store.text(m, "sender").equals(me) || Store.text(m, "receiver").equals(me))) {
            String other = Store.text(m, "sender").equals(me) ? Store.text(m, "receiver") : Store.text(m, "sender");
            last.remove(other);
            last.put(other, m);
        }
        List<String> others = new ArrayList<>(last.keySet());
        JsonArray out = new JsonArray();
        for (int i = others.size() - 1; i >= 0; i--) {
            String other = others.get(i);
            JsonObject m = last.get(other);
            JsonObject user = store.find("users", "id", other);
            JsonObject c = new JsonObject();
            c.addProperty("id", other);
            c.addProperty("name", user == null ? other : Store.text(user, "yhXm"));
            c.addProperty("img", user == null ? "" : Store.text(user, "xp"));
            c.addProperty("date", Store.text(m, "date"));
            c.addProperty("contentType", Store.text(m, "contentType"));
            c.addProperty("content", Store.text(m, "content"));
            c.addProperty("unReadCount", store.count("chatMessages", x -> unread(x, me, other)));
            out.add(c);
        }
        return out;
    }

    /** The user a chat party stands for: a to-do task's bh (its row's contact button) is the task's worker. */
    private static String party(Store store, String id) {
        JsonObject task = store.find("tasks", "bh", id);
        return task == null ? id : Store.text(task, "gzrybh");
    }

    private static boolean between(JsonObject m, String a, String b) {
        String s = Store.text(m, "sender"), t = Store.text(m, "receiver");
        return s.equals(a) && t.equals(b) || s.equals(b) && t.equals(a);
    }

    private static boolean unread(JsonObject m, String me, String from) {
        return Store.text(m, "receiver").equals(me) && Store.text(m, "sender").equals(from) && !"true".equals(Store.text(m, "read"));
    }

    /** The users in a call (invited, ringing or talking), each with the other party. */
    private static final Map<String, String> CALLS = new java.util.concurrent.ConcurrentHashMap<>();

    /** An invitation to the target: the caller's id, name and photo; a target already in a call answers busy (904). */
    private static int call(Routes routes, Req r, String action) {
        String me = r.session.userId(), target = party(routes.store, r.need("targetId"));
        if (CALLS.containsKey(target) && !me.equals(CALLS.get(target))) {
            return routes.server.push.send(me, message("904", target, "", ""));
        }
        CALLS.put(me, target);
        CALLS.put(target, me);
        return routes.server.push.send(target, message(action, me, "", who(r.json())));
    }

    /** Hang-up, cancel or refusal: the call is over for both users. */
    private static int end(Routes routes, Req r, String action) {
        String me = r.session.userId(), target = party(routes.store, r.need("targetId"));
        CALLS.remove(me, target);
        CALLS.remove(target, me);
        return relay(routes, r, action, "", "");
    }

    /** A signal to the target (targetId) from the user. */
    private static int relay(Routes routes, Req r, String action, String content, String extra) {
        return routes.server.push.send(party(routes.store, r.need("targetId")), message(action, r.session.userId(), content, extra));
    }

    private static String session(String sessionId) {
        JsonObject extra = new JsonObject();
        extra.addProperty("sessionId", sessionId);
        return extra.toString();
    }

    private static String who(JsonObject sent) {
        JsonObject extra = new JsonObject();
        extra.addProperty("senderName", Store.text(sent, "senderName"));
        extra.addProperty("senderImg", Store.text(sent, "senderImg"));
        return extra.toString();
    }

    private static JsonObject message(String action, String sender, String content, String extra) {
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        message.addProperty("sender", sender);
        message.addProperty("content", content);
        message.addProperty("extra", extra);
        return message;
    }

    /** The first question of the type that the person has not answered, with a new bh; null when none is left. */
    private static JsonObject nextQuestion(Store store, String xyrbh, String tmlx) {
        for (JsonObject q : store.list("careQuestions", q -> Store.text(q, "tmlx").equals(tmlx))) {
            if (store.count("careAnswers", a -> Store.text(a, "xyrbh").equals(xyrbh) && Store.text(a, "tmBh").equals(Store.text(q, "tmBh"))) == 0) {
                q.remove("tmlx");
                q.addProperty("bh", Store.newId());
                return q;
            }
        }
        return null;
    }

    /** The person's tasks not done: still open (overdue false) or past their end (overdue true). */
    private static List<JsonObject> tasks(Store store, String xyrbh, boolean overdue) {
        String today = LocalDate.now().toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.list("tasks", t -> Store.text(t, "xyrbh").equals(xyrbh))) {
            String type = Store.text(t, "rwRwlx");
            String collection = type.equals("11") ? "signIns" : type.equals("5") ? "leaves" : "drugTests";
            boolean done = store.count(collection, x -> Store.text(x, "xyrbh").equals(xyrbh)
                    && Store.text(x, "cjsj").substring(0, 10).compareTo(Store.text(t, "kssj")) >= 0
                    && Store.text(x, "cjsj").substring(0, 10).compareTo(Store.text(t, "jssj")) <= 0) > 0;
            if (!done && today.compareTo(Store.text(t, "jssj")) > 0 == overdue) {
                out.add(t);
            }
        }
        return out;
    }

    /** Sign-ins, each done; or each test cycle with its test: done (1), done late (2), missed (3) or open (0). */
    private static List<JsonObject> cycleTasks(Store store, String xyrbh, boolean signIns) {
        List<JsonObject> out = new ArrayList<>();
        if (signIns) {
            for (JsonObject sign : store.list("signIns", x -> Store.text(x, "xyrbh").equals(xyrbh))) {
                out.add(task("11", "签到", Store.text(sign, "cjsj"), 1, sign, Store.text(sign, "xyrxm")));
            }
            return out;
        }
        String today = LocalDate.now().toString();
        for (JsonObject cycle : store.list("checkCycles", c -> Store.text(c, "xyrbh").equals(xyrbh))) {
            String period = Store.text(cycle, "kssj") + " 至 " + Store.text(cycle, "jssj");
            List<JsonObject> tests = store.list("drugTests", t -> Store.text(t, "zqBh").equals(Store.text(cycle, "bh")));
            if (tests.isEmpty()) {
                out.add(task("0", "正常检测", period, today.compareTo(Store.text(cycle, "jssj")) > 0 ? 3 : 0, null, ""));
            } else {
                JsonObject test = tests.get(tests.size() - 1);
                boolean late = Store.text(test, "cjsj").substring(0, 10).compareTo(Store.text(cycle, "jssj")) > 0;
                out.add(task(Store.text(test, "lx.code"), Store.text(test, "lx.name"), period, late ? 2 : 1, test, Store.text(test, "xyrxm")));
            }
        }
        return out;
    }

    private static JsonObject task(String code, String name, String content, int wclx, JsonObject record, String by) {
        JsonObject rwlx = new JsonObject();
        rwlx.addProperty("code", code);
        rwlx.addProperty("name", name);
        JsonObject t = new JsonObject();
        t.add("rwlx", rwlx);
        t.addProperty("content", content);
        t.addProperty("wclx", wclx);
        t.addProperty("tjsj", record == null ? "" : Store.text(record, "cjsj"));
        t.addProperty("tjrxm", by);
        t.addProperty("ckxq", record == null ? 0 : 1);
        t.addProperty("ywbbh", record == null ? "" : Store.text(record, "bh"));
        return t;
    }

    /** The person's agreement: its start (ksrq) and stages (jd: days of each stage). */
    private static JsonObject agreement(Store store, Req r) {
        JsonObject a = store.find("agreements", "xyrbh", r.need("xyrbh"));
        if (a == null) {
            throw new Routes.Fail(1, "无协议信息");
        }
        return a;
    }

    private static long days(JsonObject agreement) {
        return ChronoUnit.DAYS.between(LocalDate.parse(Store.text(agreement, "ksrq")), LocalDate.now());
    }

    /** Days done (yzxts), days left of the current stage (jdsyts), the stages (xyjdxqs: [{ts}]). */
    private static JsonObject progress(JsonObject agreement) {
        long done = days(agreement), end = 0, left = 0;
        JsonArray stages = new JsonArray();
        for (JsonElement days : agreement.getAsJsonArray("jd")) {
            end += days.getAsInt();
            if (left == 0 && done < end) {
                left = end - done;
            }
            JsonObject stage = new JsonObject();
            stage.addProperty("ts", days.getAsInt());
            stages.add(stage);
        }
        JsonObject out = new JsonObject();
        out.addProperty("yzxts", done);
        out.addProperty("jdsyts", String.valueOf(left));
        out.add("xyjdxqs", stages);
        return out;
    }
}
