// Stand-in backend (stubs/server): what the start chain's main screen calls beside its tabs. The unread badge of
// the first tab: chat messages sent to the user and not read (chatMessages), the person's system notices not read
// (sysNotices).
package stub.server;

import com.google.gson.JsonObject;

final class StartRoutes {

    private StartRoutes() {
    }

    static void add(Routes routes) {
        Store store = routes.store;
        routes.auth("/chat/app/iconUnReadCountForApp", r -> {
            String me = r.session.userId();
            JsonObject user = store.find("users", "id", me);
            String person = user == null ? "" : Store.text(user, "yhXdryId");
            JsonObject counts = new JsonObject();
            counts.addProperty("totalUnReadNumber", String.valueOf(store.count("chatMessages",
                    m -> Store.text(m, "receiver").equals(me) && !"true".equals(Store.text(m, "read")))));
            counts.addProperty("unreadSysMsgNumber", String.valueOf(person.isEmpty() ? 0 : store.count("sysNotices",
                    n -> Store.text(n, "xyrbh").equals(person) && !"1".equals(Store.text(n, "zt")))));
            return counts;
        });
    }
}
