// Stand-in backend (stubs/server): areas (xzqh, a tree under the root code 999999), their workstations and units.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class AreaRoutes {

    static void add(Routes routes) {
        StubServer server = routes.server;
        Store store = routes.store;
        // the workstation serving an area or the nearest area above it; its base address is the server's
        // address with the station's path
        routes.open("/certificat/getAddr", r -> {
            for (JsonObject area : chain(store, r.need("areaId"))) {
                JsonObject station = store.find("stations", "xzqhdm", Store.text(area, "xzqhdm"));
                if (station != null) {
                    String base = server.url() + "/" + Store.text(station, "path");
                    JsonObject out = new JsonObject();
                    out.addProperty("baseApi", base);
                    out.addProperty("commonBaseApi", base);
                    out.addProperty("staticBaseApi", base + "/certificat/file");
                    out.addProperty("faceBaseApi", base);
                    return out;
                }
            }
            throw new Routes.Fail(1, "该地区暂未开通服务");
        });
        // province and city (and district) names, as a location gives them, to the deepest area code found
        routes.open("/organize/xzqh/getXzqhdmByName", r -> {
            JsonObject province = child(store, "999999", r.need("shengXzqh"));
            JsonObject city = province == null ? null : child(store, Store.text(province, "xzqhdm"), r.need("shiXzqh"));
            if (city == null) {
                throw new Routes.Fail(1, "未找到该地区");
            }
            String district = r.param("quXzqh");
            JsonObject found = district == null || district.isEmpty() ? null : child(store, Store.text(city, "xzqhdm"), district);
            return Store.text(found == null ? city : found, "xzqhdm");
        });
        // the areas right under one (the pickers' levels; 999999 gives the provinces)
        routes.open("/organize/xzqh/getChildren", r -> store.list("areas", a -> Store.text(a, "sjxzqhdm").equals(r.need("xzqhdm"))));
        // the area and those above it, from the top down
        routes.auth("/organize/xzqh/getWholeAreaName", r -> {
            List<JsonObject> areas = chain(store, r.need("xzqhdm"));
            Collections.reverse(areas);
            return areas;
        });
        routes.open("/organize/dwxx/getDwByxzqh", store.listOf("units", Store.byParams("xzqhdm", "dwlx")));
        routes.auth("/organize/dwxx/getDwxx", r -> store.find("units", "dwdm", r.need("dwdm")));
    }

    /** The area and each one above it, from the area up. */
    private static List<JsonObject> chain(Store store, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a = store.find("areas", "xzqhdm", code); a != null; a = store.find("areas", "xzqhdm", Store.text(a, "sjxzqhdm"))) {
            out.add(a);
        }
        return out;
    }

    /** The area under parent whose name starts with the name given ("重庆" finds "重庆市"). */
    private static JsonObject child(Store store, String parent, String name) {
        return store.list("areas", a -> Store.text(a, "sjxzqhdm").equals(parent) && Store.text(a, "xzqhmc").startsWith(name))
                .stream().findFirst().orElse(null);
    }
}
