// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk; no registry serves it). No Xiaomi push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// Registering, unregistering and setting an alias reach no service, so no register result is ever received.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }
}
