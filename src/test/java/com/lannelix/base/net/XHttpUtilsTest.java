/*
 * Tests the HTTP helper against a loopback HTTP server that each test starts and stops. The first
 * test checks that a GET sends the cached token in the Authorization header and passes the reply
 * body on to the callback. The second checks that a 401 body clears the session keys, shows a
 * prompt and then opens the login screen. The server handler runs on its own thread pool and
 * writes the last Authorization header into a shared field, which the test thread reads after
 * waitFor returns.
 */
package com.lannelix.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lannelix.base.utils.XShareCacheUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class XHttpUtilsTest {
    private HttpServer server;
    private String base;
    /**
     * Volatile because the server's pool threads write it and the test thread reads it.
     */
    private volatile String authorization;

    /** Records what the callback is told. */
    static class Recorder implements XHttpResponseCallBack {
        String body;
        int failedCode;
        boolean finished;

        @Override
        public void onSuccess(String result) {
            body = result;
        }

        @Override
        public void onFailed(int code, String msg) {
            failedCode = code;
        }

        @Override
        public void onFinished() {
            finished = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Clears the application that x.Ext holds statically before init, so each test registers
        // its own Robolectric application.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        // Any path other than /expired gets HTTP 200 with {"status":0}; /expired gets HTTP 401
        // with a status-401 body.
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            boolean expired = exchange.getRequestURI().getPath().equals("/expired");
            byte[] out = (expired ? "{\"status\":401,\"errorInfo\":\"登录失效\"}" : "{\"status\":0}").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so the multibyte text
            // in the 401 body is sent whole.
            exchange.sendResponseHeaders(expired ? 401 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls every 10 ms for up to 10 s and fails with "no reply" if onFinished is never called; it
     * idles the main looper between polls so work posted to it can run.
     */
    private static void waitFor(Recorder r) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!r.finished) {
            if (System.currentTimeMillis() > deadline) fail("no reply");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getSendsCachedTokenAndHandsOnReply() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        XShareCacheUtils.getInstance().putString("auto_token", "tok-1");
        Recorder r = new Recorder();
        // The reply body must reach onSuccess unchanged, and the token stored under auto_token
        // must reach the server as the Authorization header.
        XHttpUtils.get(screen, new RequestParams(base + "/list"), null, r);
        waitFor(r);
        assertEquals("{\"status\":0}", r.body);
        assertEquals("tok-1", authorization);
    }

    /** A 401 body ends the session: tokens and user cleared, one prompt, then the login screen. */
    @Test
    public void expiredLoginClearsSessionAndLeadsToLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        // baseApi is stored too, to show that the session reset does not touch it.
        for (String key : new String[]{"login_key", "USER_INFO", "auto_token", "params_token", "baseApi"}) {
            cache.putString(key, "v");
        }
        Recorder r = new Recorder();
        XHttpUtils.get(screen, new RequestParams(base + "/expired"), null, r);
        waitFor(r);
        // The callback is given code -1, not the HTTP status 401.
        assertEquals(-1, r.failedCode);
        for (String key : new String[]{"login_key", "USER_INFO", "auto_token", "params_token"}) {
            assertEquals(key, "", cache.getString(key));
        }
        assertEquals("v", cache.getString("baseApi"));

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt is what starts the login screen, which then carries the extra
        // "back" set to "back".
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.norvotec.jd831.ui.user.LoginActivity", next.getComponent().getClassName());
        assertEquals("back", next.getStringExtra("back"));
    }
}
