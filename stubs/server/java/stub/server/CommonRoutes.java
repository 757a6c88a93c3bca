// Stand-in backend (stubs/server): what the common screens call. A signature saved on its talk, home visit or
// education visit record (collections talks, homeVisits, eduVisits; each also by bh, where its screen reads the
// signature back); a propaganda content by bh (propaganda); the notice page that WebBaseUrlActivity opens
// (notices), which also marks the notice read.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class CommonRoutes {

    static void add(Routes routes) {
        Store store = routes.store;
        String[][] signed = {{"/talk/app/th/", "talks"}, {"/homevisiting/app/jf/", "homeVisits"}, {"/homevisiting/app/zfjy/", "eduVisits"}};
        for (String[] module : signed) {
            saveSignature(routes, module[0] + "saveDzqm", module[1]);
            routes.auth(module[0] + "getByBh/*", store.detailOf(module[1]));
        }
        routes.auth("/propaganda/app/xcnr/getByBh/*", store.detailOf("propaganda"));
        routes.auth("/h5/notice", r -> {
            JsonObject notice = store.find("notices", "bh", r.need("xxBh"));
            if (notice == null) {
                throw new Routes.Fail(1, "通知不存在");
            }
            JsonObject read = new JsonObject();
            read.addProperty("zt", "1");
            store.update("notices", "bh", Store.text(notice, "bh"), read);
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Store.text(notice, "bt"))
                    + "</title></head><body><h3>" + escape(Store.text(notice, "bt")) + "</h3><p>"
                    + escape(Store.text(notice, "lrrdwmc")) + " " + escape(Store.text(notice, "lrsj")) + "</p>"
                    + Store.text(notice, "nr") + "</body></html>";
            return new Routes.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        });
    }

    /** Body {bh, dzqm:{lj, mc, hz, dx, sjLy}}: the signature file becomes the record's dzqm. */
    private static void saveSignature(Routes routes, String path, String collection) {
        routes.auth(path, r -> {
            JsonObject body = r.json();
            if (!body.has("dzqm") || !body.get("dzqm").isJsonObject() || Store.text(body, "dzqm.lj").isEmpty()) {
                throw new Routes.Fail(1, "签名不能为空");
            }
            JsonObject changes = new JsonObject();
            changes.add("dzqm", body.get("dzqm"));
            if (routes.store.update(collection, "bh", r.need("bh"), changes) == null) {
                throw new Routes.Fail(1, "记录不存在");
            }
            return null;
        });
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
