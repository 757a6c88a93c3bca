package com.norvotec.jd831.utils;

import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.ui.common.ScreenKit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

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
        String key = ScreenKit.call("/certificat/getLoginKey?randomKey=ut", null).get("data").getAsString();
        JsonObject data = ScreenKit.call("/certificat/login?randomKey=ut",
                SM2Utils.encrypt(key, "{\"username\":\"" + username + "\",\"password\":\"Abc12345\"}")).getAsJsonObject("data");
        cache.putString("auto_token", data.get("authorization").getAsString());
        cache.putString("params_token", data.get("publicKey").getAsString());
        UserInfoUtils.saveUserInfo(new com.google.gson.Gson().fromJson(data, LoginEntity.class));
    }

    /** A GET as the app sends it (query encrypted with the session key, the token in Authorization); the answer. */
    static JsonObject get(String path, String plainQuery) throws Exception {
        return ScreenKit.call(path + "?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), plainQuery), null);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        ScreenKit.idleUntil(done);
    }
}
