/*
 * Runs the app's SM2Utils, ApiHostUtils and CIM push client against StubServer. The call helper is
 * a small HTTP client: it adds an optional Authorization header, and an optional text body that
 * makes the request a POST. It parses the reply as a JSON object whether the status is a success
 * or an error. The login test chains the server's steps: it gets a key, logs in with encrypted
 * credentials, then queries with the returned public key and token. The push test connects and
 * binds a user, sends a message over HTTP and waits until the listener receives it.
 */
package com.norvotec.jd831;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Looper;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** The app's SM2Utils, ApiHostUtils and CIM client against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Before
    public void setUp() throws Exception {
        // Makes sure StubServer is running before each test.
        StubServer.ensureStarted();
        // The cache must be initialised before ApiHostUtils or the tests read or write it.
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * A null token sends no Authorization header, and a null body leaves the request a GET.
     */
    static JsonObject call(String url, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            // Turning on output makes HttpURLConnection send the request as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/plain");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For a status of 400 or above getInputStream throws, so the error stream is read instead;
        // both kinds of reply carry a JSON body.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Returns the key held in the reply's data field, as text.
     */
    static String loginKey(String host, String randomKey) throws Exception {
        return call(host + "/certificat/getLoginKey?randomKey=" + randomKey, null, null).get("data").getAsString();
    }

    @Test
    public void theLoginsTokenOpensTheSession() throws Exception {
        // Stores the base API address before getHostUrl is read.
        XShareCacheUtils.getInstance().putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        String host = ApiHostUtils.getHostUrl();
        // The same randomKey, rk3, is passed again on the login URL.
        String key = loginKey(host, "rk3");
        String url = host + "/certificat/login?randomKey=rk3";
        // The credentials are encrypted with the key fetched for rk3; the reply's data holds
        // publicKey and authorization.
        JsonObject login = call(url, null, SM2Utils.encrypt(key, "{\"username\":\"lisi\",\"password\":\"Abc12345\"}")).getAsJsonObject("data");
        // The query text is encrypted with the public key from the login reply.
        String workers = host + "/certificat/user/listNoPage?query="
                + SM2Utils.encrypt(login.get("publicKey").getAsString(), "xzqhdm=430102000000");
        JsonObject list = call(workers, login.get("authorization").getAsString(), null);
        assertEquals(0, list.get("status").getAsInt());
        JsonObject worker = list.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("李四", worker.get("yhXm").getAsString());
        // A listed worker carries no password field.
        assertFalse(worker.has("password"));
        // A token the server never issued gets status 401 in the reply body.
        assertEquals(401, call(workers, "made-up", null).get("status").getAsInt());
    }

    static class Listener implements CIMEventListener {
        /**
         * Null until onConnectFinished runs, so idleUntil can tell "not yet" apart from false.
         */
        Boolean autoBind;
        ReplyBody reply;
        Message message;
        Thread thread;

        public void onMessageReceived(Message m) {
            message = m;
            thread = Thread.currentThread();
        }

        public void onReplyReceived(ReplyBody r) {
            reply = r;
        }

        public void onConnectFinished(boolean hasAutoBind) {
            autoBind = hasAutoBind;
        }

        public void onSendFinished(SentBody s) {
        }

        public void onNetworkChanged(NetworkInfo n) {
        }

        public void onConnectFailed() {
        }

        public void onConnectionClosed() {
        }

        public int getEventDispatchOrder() {
            return 0;
        }
    }

    /**
     * Polls every 10 ms for up to 10 s and idles the main looper between checks, so callbacks
     * posted to it can run.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aPushToABoundUserReachesTheListenerOnTheMainThread() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Listener listener = new Listener();
        // Screens that earlier tests in this JVM left open still listen: each would bind its own (empty) user on this
        // connection, racing the bind below.
        Field listeners = CIMListenerManager.class.getDeclaredField("LISTENERS");
        // The field is not public, so reflection must be allowed before the list can be read and
        // cleared.
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        CIMListenerManager.registerMessageListener(listener);
        // Connects to the host and port of the first IM entry.
        CIMPushManager.connect(app, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
        idleUntil(() -> listener.autoBind != null);
        // A new connection reports that no user was bound automatically.
        assertFalse(listener.autoBind);
        CIMPushManager.bind(app, "U0001");
        idleUntil(() -> listener.reply != null);
        // The bind gets a reply with a non-empty message.
        assertFalse(listener.reply.getMessage().isEmpty());

        JsonObject sent = call(ApiHostUtils.COMPUTER_HOST + "/api/message/send", null,
                "receiver=U0001&sender=U0002&action=0&content=%E4%BD%A0%E5%A5%BD");
        // The send reply's data is 1.
        assertEquals(1, sent.get("data").getAsInt());
        idleUntil(() -> listener.message != null);
        assertEquals("你好", listener.message.getContent());
        assertEquals("U0002", listener.message.getSender());
        // The listener must be called on the main looper's thread, not the thread that reads the
        // socket.
        assertSame(Looper.getMainLooper().getThread(), listener.thread);
        // Disconnects and removes the listener, so later tests in this JVM do not receive its
        // events.
        CIMPushManager.destroy(app);
        CIMListenerManager.removeMessageListener(listener);
        assertNotNull(listener.message.getAction());
    }
}
