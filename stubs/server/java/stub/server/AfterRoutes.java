// Stand-in backend (stubs/server): the supervised person's quarterly thought reports (/personinfo/app/jdhb) and
// medication records (/personinfo/app/ywwczl/fyjl), listed by person (xyrbh), newest first, and found by bh; and
// the map key of /certificat/getApiKey. A report is stored as the app sends it, waiting for approval; the app
// reads a report's bh as a number, so a new one gets a numeric bh. Medication records and the map key come from
// the seed (seed/after.json).
package stub.server;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicLong;

final class AfterRoutes {

    private static final AtomicLong REPORT_NUMBER = new AtomicLong(System.currentTimeMillis());

    private AfterRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        routes.auth("/personinfo/app/jdhb/list", store.pageOf("quarterlyReports", Store.byParams("xyrbh")));
        routes.auth("/personinfo/app/jdhb/get", store.detailOf("quarterlyReports"));
        routes.auth("/personinfo/app/jdhb/save", r -> {
            JsonObject report = r.json();
            for (String field : new String[]{"xyrbh", "nian", "jd", "hbrq", "nr"}) {
                if (Store.text(report, field).isEmpty()) {
                    throw new Routes.Fail(1, field + "不能为空");
                }
            }
            report.addProperty("bh", String.valueOf(REPORT_NUMBER.incrementAndGet()));
            report.addProperty("approval", "2");
            return store.save("quarterlyReports", report, r.session.userId()).get("bh").getAsString();
        });

        routes.auth("/personinfo/app/ywwczl/fyjl/xyr/page", store.pageOf("medicationRecords", Store.byParams("xyrbh")));
        routes.auth("/personinfo/app/ywwczl/fyjl/xq", store.detailOf("medicationRecords"));

        routes.open("/certificat/getApiKey", r -> {
            JsonObject key = store.find("apiKeys", "type", r.need("type"));
            if (key == null) {
                throw new Routes.Fail(1, "没有该类型的Key");
            }
            return Store.text(key, "key");
        });
    }
}
