// Stand-in backend (stubs/server): what the common screens call. A signature saved on its talk (th), home
// visit (jf) or education visit (zfjy) record; a propaganda content (xcnr) by bh; the notice page (xxzx)
// that WebBaseUrlActivity opens, which also marks the notice read.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class CommonRoutes {

    static void add(Routes routes) {
        Store store = routes.store;
        saveSignature(routes, "/talk/app/th/saveDzqm", "th");
        saveSignature(routes, "/homevisiting/app/jf/saveDzqm", "jf");
        saveSignature(routes, "/homevisiting/app/zfjy/saveDzqm", "zfjy");
        routes.auth("/propaganda/app/xcnr/getByBh/*", store.detailOf("xcnr"));
        routes.auth("/h5/notice", r -> {
            JsonObject notice = store.find("xxzx", "bh", r.need("xxBh"));
            if (notice == null) {
                throw new Routes.Fail(1, "通知不存在");
            }
            JsonObject read = new JsonObject();
            read.addProperty("zt", "1");
            store.update("xxzx", "bh", Store.text(notice, "bh"), read);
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
