// Stand-in for the vivo push SDK (com.vivo.push; no registry serves it). No vivo push service is on this device:
// the app's push path here is the CIM client (com.farsunset.cim).
// Alias requests reach no service and change nothing.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
    }
}
