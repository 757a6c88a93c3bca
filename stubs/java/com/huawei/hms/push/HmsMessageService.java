// Stand-in for Huawei Mobile Services push (com.huawei.hms; no registry serves it). No HMS is on this device: the
// app's push path here is the CIM client (com.farsunset.cim).
// The service HMS hands new tokens and messages to; with no HMS nothing binds to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
