// Stand-in for the Honor push SDK (com.hihonor.push.sdk; no registry serves it). No Honor push service is on this
// device: the app's push path here is the CIM client (com.farsunset.cim).
// Token requests are answered with a failure, as no service can issue or delete a token.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    private static final int NO_SERVICE = -1;
    private static final String NO_SERVICE_TEXT = "no Honor push service on this device";
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(NO_SERVICE, NO_SERVICE_TEXT);
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        callback.onFailure(NO_SERVICE, NO_SERVICE_TEXT);
    }
}
