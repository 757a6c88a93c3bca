// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push; no registry serves it). No HeyTap push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// A registration is answered at once with a failure code and no registration id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    /** The code a request gets when the push service is missing. */
    private static final int NO_SERVICE = -1;

    private static ICallBackResultService callback;

    public static void requestNotificationPermission() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBack) {
        callback = callBack;
        getRegister();
    }

    public static void getRegister() {
        if (callback != null) {
            callback.onRegister(NO_SERVICE, null);
        }
    }

    public static void unRegister() {
        if (callback != null) {
            callback.onUnRegister(NO_SERVICE);
        }
    }
}
