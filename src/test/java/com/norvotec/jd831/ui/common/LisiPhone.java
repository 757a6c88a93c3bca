package com.norvotec.jd831.ui.common;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The worker lisi's phone in the chat tests: a plain connection to the push server, bound as U0002, with what it got;
 * his requests are sent as his app sends them (his own login), the logged-in person's session kept.
 */
public final class LisiPhone implements AutoCloseable {

    public final List<JSONObject> got = new CopyOnWriteArrayList<>();
    private final Socket socket;

    public LisiPhone() throws Exception {
        socket = new Socket(ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        socket.getOutputStream().write("{\"key\":\"client_bind\",\"account\":\"U0002\"}\n".getBytes(StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    got.add(new JSONObject(line));
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    /** The first push of this action, once it has come. */
    public JSONObject awaits(String action) throws Exception {
        idleUntil(() -> got.stream().anyMatch(m -> action.equals(m.optString("action"))));
        return got.stream().filter(m -> action.equals(m.optString("action"))).findFirst().get();
    }

    /** A request of lisi's app; a page's records (else empty). */
    public static JsonArray request(String path, String plainQuery) throws Exception {
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        String token = cache.getString("auto_token"), key = cache.getString("params_token"), user = cache.getString("USER_INFO");
        ScreenKit.login("lisi");
        JsonElement data = ScreenKit.call(path + SM2Utils.encrypt(cache.getString("params_token"), plainQuery), null).get("data");
        cache.putString("auto_token", token);
        cache.putString("params_token", key);
        cache.putString("USER_INFO", user);
        return data != null && data.isJsonObject() && data.getAsJsonObject().has("records")
                ? data.getAsJsonObject().getAsJsonArray("records") : new JsonArray();
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
