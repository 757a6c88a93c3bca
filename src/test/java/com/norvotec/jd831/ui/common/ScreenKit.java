package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** For the screens' tests: what they post on EventBus, a bounded wait, a logged-in session, and a user's taps in dialogs. */
public class ScreenKit {

    public final List<Object> posted = new ArrayList<>();

    public ScreenKit() {
        EventBus.getDefault().register(this);
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(MapChoiceEntity e) {
        posted.add(e);
    }

    @Subscribe
    public void on(InputEntity e) {
        posted.add(e);
    }

    @Subscribe
    public void on(ZiDianEventEntity e) {
        posted.add(e);
    }

    @Subscribe
    public void on(SignQzBean e) {
        posted.add(e);
    }

    /** Idles the main looper until done, at most 10 s of real time (other threads do their work meanwhile). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Presses the latest dialog's button by id (the wheel pickers), once the dialog shows it. */
    public static void sure(int id) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Presses the latest dialog's button by its word (the date picker). */
    public static void sure(String word) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word).performClick();
    }

    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the area of that name in the area picker's list, once the list holds it. */
    public static void pickArea(Dialog dialog, String name) throws InterruptedException {
        ListView list = dialog.findViewById(R.id.lv_area);
        idleUntil(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    /** Lays a view out at a phone's size. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Logs zhangsan in at the stand-in's workstation "cs" and caches what LoginActivity caches. */
    public static void login() throws Exception {
        login("zhangsan");
    }

    /** Logs a seeded user in at the stand-in's workstation "cs" and caches what LoginActivity caches. */
    public static void login(String username) throws Exception {
        StubServer.ensureStarted();
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        cache.putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        String key = call("/certificat/getLoginKey?randomKey=kit", null).get("data").getAsString();
        JsonObject user = call("/certificat/login?randomKey=kit",
                SM2Utils.encrypt(key, "{\"username\":\"" + username + "\",\"password\":\"Abc12345\"}")).getAsJsonObject("data");
        cache.putString("auto_token", user.get("authorization").getAsString());
        cache.putString("params_token", user.get("publicKey").getAsString());
        cache.putString("USER_INFO", user.toString());
    }

    /** The workstation's answer to a path (with the session's token); body non-null makes it a POST. */
    public static JsonObject call(String path, String body) throws Exception {
        return JsonParser.parseString(text(ApiHostUtils.getHostUrl() + path, body, true)).getAsJsonObject();
    }

    /** The text at url; withToken sends the session's token as the app's requests do (a web view does not). */
    public static String text(String url, String body, boolean withToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String token = XShareCacheUtils.getInstance().getString("auto_token");
        if (withToken && !token.isEmpty()) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
