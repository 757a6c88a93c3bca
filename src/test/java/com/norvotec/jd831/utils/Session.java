package com.norvotec.jd831.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.LoginEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Test helper: the stand-in server, a logged-in user in the cache as the login screen leaves it, main-looper waits. */
final class Session {

    static void login(String username) throws Exception {
        StubServer.ensureStarted();
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        cache.putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        String host = ApiHostUtils.getHostUrl();
        String key = post(host + "/certificat/getLoginKey?randomKey=ut", null).get("data").getAsString();
        JsonObject data = post(host + "/certificat/login?randomKey=ut",
                SM2Utils.encrypt(key, "{\"username\":\"" + username + "\",\"password\":\"Abc12345\"}")).getAsJsonObject("data");
        cache.putString("auto_token", data.get("authorization").getAsString());
        cache.putString("params_token", data.get("publicKey").getAsString());
        UserInfoUtils.saveUserInfo(new com.google.gson.Gson().fromJson(data, LoginEntity.class));
    }

    /** A GET as the app sends it (query encrypted with the session key, the token in Authorization); the answer. */
    static JsonObject get(String path, String plainQuery) throws Exception {
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        return send(ApiHostUtils.getHostUrl() + path + "?query=" + SM2Utils.encrypt(cache.getString("params_token"), plainQuery),
                cache.getString("auto_token"), null);
    }

    private static JsonObject post(String url, String body) throws Exception {
        return send(url, null, body);
    }

    private static JsonObject send(String url, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/plain");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
