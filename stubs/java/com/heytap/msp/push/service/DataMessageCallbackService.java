// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push; no registry serves it). No HeyTap push service is on
// this device: the app's push path here is the CIM client (com.farsunset.cim).
// The service the push service hands data messages to; with no push service nothing binds to it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
