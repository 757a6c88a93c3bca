// Stand-in backend (stubs/server): what the app's shared helpers call (utils.FactoryUtils, utils.TaskApprovalFactory):
// dictionaries by type, help types, a person's data and the login record, the app version, periods, and approval
// processes (their steps, approve / reject, give up).
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class UtilsRoutes {

    static void add(Routes routes) {
        Store store = routes.store;
        // a dictionary's entries {dm, mc} by its type code zddm, in their order (rows 0: all of them)
        routes.auth("/dictionary/web/jdzd/listZdInfo", r -> {
            String zddm = r.need("zddm");
            List<JsonObject> entries = store.list("dictionaries", d -> Store.text(d, "zddm").equals(zddm));
            Collections.reverse(entries);
            return Store.page(entries, r);
        });
        // help types of the care module, of one kind bfLx (all kinds when bfLx is empty)
        routes.auth("/care/app/yryc/getBfcx", store.listOf("careHelpTypes", Store.byParams("bfLx")));
        // a supervised person's data by xyrbh
        routes.auth("/personinfo/app/xdryJbxx/querySimple", r -> {
            JsonObject person = store.find("people", "xyrbh", r.need("xyrbh"));
            if (person == null) {
                throw new Routes.Fail(1, "人员不存在");
            }
            return person;
        });
        // the app's use record (person, brand, version…) sent after each start
        routes.auth("/personinfo/app/login/saveLoginInfo", store.saveTo("loginInfos"));
        // the newest app version for the phone's brand sjpp (a version without sjpp is for every brand)
        routes.auth("/certificat/app/function/getAppBb", r -> {
            JsonObject newest = null;
            for (JsonObject v : store.list("appVersions", v -> Store.text(v, "sjpp").isEmpty()
                    || Store.text(v, "sjpp").equals(r.param("sjpp")))) {
                if (newest == null || compareVersion(Store.text(v, "appBbh"), Store.text(newest, "appBbh")) > 0) {
                    newest = v;
                }
            }
            return newest;
        });
        // a person's periods of one module (home visits, talks; drug tests' are DrugRoutes')
        for (String[] module : new String[][]{{"/homevisiting/app/jf/getCycle", "jf"}, {"/talk/app/th/getCycle", "th"}}) {
            routes.auth(module[0], r -> store.list("cycles",
                    c -> Store.text(c, "mk").equals(module[1]) && Store.text(c, "xyrbh").equals(r.need("xyrbh"))));
        }
        // the steps of an approval process {taskName, name, result (0 passed, 1 rejected, 2 pending), time, remark}
        routes.auth("/work/processInstance/getProcessProgress", r -> steps(store, r.need("processIncetance")));
        // approve (result 0) or reject (1) the pending task taskId of a process, with a remark
        routes.auth("/work/processInstance/completeTask", r -> {
            String instance = r.need("processIncetance");
            String result = r.need("result");
            if (!result.equals("0") && !result.equals("1")) {
                throw new Routes.Fail(1, "审批结果不正确");
            }
            refuseGivenUp(store, instance);
            String taskId = r.need("taskId");
            JsonObject step = null;
            for (JsonObject s : steps(store, instance)) {
                if (Store.text(s, "taskId").equals(taskId) && Store.text(s, "result").equals("2")) {
                    step = s;
                }
            }
            if (step == null) {
                throw new Routes.Fail(1, "该任务已处理或不存在");
            }
            JsonObject change = new JsonObject();
            change.addProperty("result", result);
            change.addProperty("time", Store.now());
            change.addProperty("remark", r.body != null && r.body.isJsonObject() && r.body.getAsJsonObject().has("parameters")
                    ? Store.text(r.body.getAsJsonObject(), "parameters.remark") : "");
            store.update("processSteps", "bh", Store.text(step, "bh"), change);
            return null;
        });
        // a process variable; giveUp = 1 ends the applicant's process (a second give-up, or an approval after it, is refused)
        routes.auth("/work/processInstance/processInstanceVariable", r -> {
            String instance = r.need("processInstanceId");
            String name = r.need("variableName");
            if (name.equals("giveUp")) {
                refuseGivenUp(store, instance);
            }
            JsonObject variable = new JsonObject();
            variable.addProperty("processInstanceId", instance);
            variable.addProperty("variableName", name);
            variable.addProperty("variableValue", r.need("variableValue"));
            store.save("processVariables", variable, r.session.userId());
            return null;
        });
    }

    private static List<JsonObject> steps(Store store, String instance) {
        List<JsonObject> steps = new ArrayList<>(store.list("processSteps", s -> Store.text(s, "processIncetance").equals(instance)));
        steps.sort((a, b) -> Integer.compare(Integer.parseInt(Store.text(a, "xh")), Integer.parseInt(Store.text(b, "xh"))));
        return steps;
    }

    private static void refuseGivenUp(Store store, String instance) {
        if (store.count("processVariables", v -> Store.text(v, "processInstanceId").equals(instance)
                && Store.text(v, "variableName").equals("giveUp") && Store.text(v, "variableValue").equals("1")) > 0) {
            throw new Routes.Fail(1, "该申请已放弃");
        }
    }

    /** Versions part by part as numbers ("2.10.0" is newer than "2.9.0"); positive when a is newer. */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
