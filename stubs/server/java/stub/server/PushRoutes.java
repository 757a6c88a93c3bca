// Stand-in backend (stubs/server): the push server's send API, as the business server calls it: a message
// (action, sender, content, extra) to a bound user; answers how many of the user's connections got it.
package stub.server;

import com.google.gson.JsonObject;

final class PushRoutes {

    static void add(Routes routes) {
        routes.open("/api/message/send", r -> {
            JsonObject message = new JsonObject();
            for (String field : new String[]{"action", "sender", "content", "extra"}) {
                message.addProperty(field, r.param(field));
            }
            return routes.server.push.send(r.need("receiver"), message);
        });
    }
}
