// Stand-in for the Honor push SDK (com.hihonor.push.sdk; no registry serves it). No Honor push service is on this
// device: the app's push path here is the CIM client (com.farsunset.cim).
// The service the push service hands new tokens and messages to; with no push service nothing binds to it.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }
}
