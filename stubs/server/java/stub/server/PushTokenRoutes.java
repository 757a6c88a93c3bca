// Stand-in backend (stubs/server): the vendor push tokens the app uploads after its login (PushUtil.bindToken).
// One token per user and app type (pushTokens): a new upload replaces the user's token and phone type.
package stub.server;

import com.google.gson.JsonObject;

final class PushTokenRoutes {

    static void add(Routes routes) {
        Store store = routes.store;
        routes.auth("/msg/app/user/saveOrUpdateToken", r -> {
            JsonObject token = r.json();
            String userId = r.need("userId");
            r.need("token");
            r.need("phoneType");
            JsonObject known = store.list("pushTokens", t -> Store.text(t, "userId").equals(userId)
                    && Store.text(t, "appType").equals(Store.text(token, "appType"))).stream().findFirst().orElse(null);
            return known == null ? store.save("pushTokens", token, r.session.userId())
                    : store.update("pushTokens", "bh", Store.text(known, "bh"), token);
        });
    }
}
