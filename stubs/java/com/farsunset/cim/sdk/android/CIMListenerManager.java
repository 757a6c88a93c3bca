// Stand-in for the CIM push SDK (com.farsunset:cim-android-sdk, not served): the registered listeners.
package com.farsunset.cim.sdk.android;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;

import java.util.ArrayList;
import java.util.List;

public class CIMListenerManager {

    private static final List<CIMEventListener> LISTENERS = new ArrayList<>();

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
            LISTENERS.sort((a, b) -> Integer.compare(b.getEventDispatchOrder(), a.getEventDispatchOrder()));
        }
    }

    public static synchronized void removeMessageListener(CIMEventListener listener) {
        LISTENERS.remove(listener);
    }

    private static synchronized List<CIMEventListener> listeners() {
        return new ArrayList<>(LISTENERS);
    }

    public static void notifyOnMessageReceived(Message message) {
        for (CIMEventListener l : listeners()) {
            l.onMessageReceived(message);
        }
    }

    static void notifyOnReplyReceived(ReplyBody body) {
        for (CIMEventListener l : listeners()) {
            l.onReplyReceived(body);
        }
    }

    static void notifyOnConnectFinished(boolean hasAutoBind) {
        for (CIMEventListener l : listeners()) {
            l.onConnectFinished(hasAutoBind);
        }
    }

    static void notifyOnConnectFailed() {
        for (CIMEventListener l : listeners()) {
            l.onConnectFailed();
        }
    }

    static void notifyOnConnectionClosed() {
        for (CIMEventListener l : listeners()) {
            l.onConnectionClosed();
        }
    }
}
