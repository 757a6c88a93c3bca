// Stand-in for the CIM push SDK (com.farsunset:cim-android-sdk, not served): one socket to the push server
// (the stand-in in stubs/server). Wire format, one JSON object a line, UTF-8:
//   client -> server  {"key":"client_bind","account":"<user id>"}
//   server -> client  {"type":"reply","key":"client_bind","code":"200","message":"<session id>"}
//                     {"type":"message","id":..,"action":..,"sender":..,"receiver":..,"content":..,"extra":..,"timestamp":..}
// Connection events and replies go to the CIMListenerManager listeners on the main thread; a pushed message is
// broadcast to the app's own CIMEventBroadcastReceiver, which hands it on to the listeners.
package com.farsunset.cim.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class CIMPushManager {

    private static Context context;
    private static String host;
    private static int port;
    private static String account;
    private static Socket socket;
    private static boolean connecting;

    public static synchronized void connect(Context ctx, String host, int port) {
        context = ctx.getApplicationContext();
        CIMPushManager.host = host;
        CIMPushManager.port = port;
        open();
    }

    /** Binds the connection to a user; the server answers with the session id (ReplyBody.message). */
    public static synchronized void bind(Context ctx, String account) {
        CIMPushManager.account = account;
        if (socket != null) {
            sendBind();
        }
    }

    /** Connects again to the last server if the connection was lost. */
    public static synchronized void resume(Context ctx) {
        if (host != null) {
            open();
        }
    }

    /** Closes the connection and forgets the server and the bound user. */
    public static synchronized void destroy(Context ctx) {
        host = null;
        account = null;
        close(socket);
        socket = null;
    }

    public static synchronized boolean isConnected(Context ctx) {
        return socket != null;
    }

    private static void open() {
        if (socket != null || connecting) {
            return;
        }
        connecting = true;
        final String h = host;
        final int p = port;
        new Thread(() -> run(h, p), "cim-connection").start();
    }

    private static void run(String h, int p) {
        Socket s = new Socket();
        boolean autoBind;
        try {
            s.connect(new InetSocketAddress(h, p), 10000);
            synchronized (CIMPushManager.class) {
                connecting = false;
                socket = s;
                autoBind = account != null;
                if (autoBind) {
                    sendBind();
                }
            }
        } catch (Exception e) {
            synchronized (CIMPushManager.class) {
                connecting = false;
            }
            main(CIMListenerManager::notifyOnConnectFailed);
            return;
        }
        final boolean bound = autoBind;
        main(() -> CIMListenerManager.notifyOnConnectFinished(bound));
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                receive(new JSONObject(line));
            }
        } catch (Exception ignored) {
        }
        boolean lost;
        synchronized (CIMPushManager.class) {
            lost = socket == s;
            if (lost) {
                socket = null;
            }
        }
        close(s);
        if (lost) {
            main(CIMListenerManager::notifyOnConnectionClosed);
        }
    }

    private static void receive(JSONObject json) {
        if ("reply".equals(json.optString("type"))) {
            ReplyBody body = new ReplyBody();
            body.setKey(json.optString("key"));
            body.setCode(json.optString("code"));
            body.setMessage(json.optString("message"));
            main(() -> CIMListenerManager.notifyOnReplyReceived(body));
        } else if ("message".equals(json.optString("type"))) {
            Message message = new Message();
            message.setId(json.optLong("id"));
            message.setAction(json.optString("action", null));
            message.setSender(json.optString("sender", null));
            message.setReceiver(json.optString("receiver", null));
            message.setContent(json.optString("content", null));
            message.setExtra(json.optString("extra", null));
            message.setTimestamp(json.optLong("timestamp"));
            Context ctx = context;
            main(() -> ctx.sendBroadcast(new Intent(CIMEventBroadcastReceiver.ACTION_MESSAGE_RECEIVED)
                    .setPackage(ctx.getPackageName())
                    .putExtra(CIMEventBroadcastReceiver.EXTRA_MESSAGE, message)));
        }
    }

    private static void sendBind() {
        final Socket s = socket;
        final String line = "{\"key\":\"client_bind\",\"account\":" + JSONObject.quote(account) + "}\n";
        new Thread(() -> {
            try {
                synchronized (s) {
                    OutputStream out = s.getOutputStream();
                    out.write(line.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (Exception e) {
                close(s);
            }
        }, "cim-bind").start();
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void close(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (Exception ignored) {
        }
    }
}
