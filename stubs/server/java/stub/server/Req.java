// Stand-in backend (stubs/server): one request, its parameters already decrypted.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** A logged-in user: the token, the user's id and the key pair of the session. */
    public record Session(String token, String userId, Sm2.Keys keys) {
    }

    /** An uploaded file part: the part's name, the file's name, its bytes. */
    public record Upload(String name, String fileName, byte[] bytes) {
    }

    public final StubServer server;
    public final String method;
    /** The path without the workstation prefix. */
    public final String path;
    /** The workstation whose base address was called ("" for the central host). */
    public final String station;
    /** What follows the route of a "…/*" route, e.g. the bh of /x/getByBh/<bh>. */
    public String tail = "";
    /** Query, form and decrypted "query" parameters. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** A JSON body (decrypted when it came encrypted), or null. */
    public JsonElement body;
    public final List<Upload> files = new ArrayList<>();
    public Session session;

    Req(StubServer server, String method, String path, String station) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.station = station;
    }

    /** A parameter from the query, the form or the JSON body's top level; null when absent. */
    public String param(String key) {
        String value = params.get(key);
        if (value == null && body != null && body.isJsonObject()) {
            JsonElement e = body.getAsJsonObject().get(key);
            if (e != null && !e.isJsonNull()) {
                value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return value;
    }

    /** A parameter that must be given; else the request is refused. */
    public String need(String key) {
        String value = param(key);
        if (value == null || value.isEmpty()) {
            throw new Routes.Fail(1, key + "不能为空");
        }
        return value;
    }

    public int intParam(String key, int def) {
        try {
            return Integer.parseInt(param(key));
        } catch (Exception e) {
            return def;
        }
    }

    /** The request as one object: the JSON body, or the parameters. */
    public JsonObject json() {
        if (body != null && body.isJsonObject()) {
            return body.getAsJsonObject().deepCopy();
        }
        JsonObject o = new JsonObject();
        params.forEach(o::addProperty);
        return o;
    }

    /** The logged-in user's record (routes that need a login only). */
    public JsonObject user() {
        return server.store.find("users", "id", session.userId());
    }
}
