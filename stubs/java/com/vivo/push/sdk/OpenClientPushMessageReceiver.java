// Stand-in for the vivo push SDK (com.vivo.push; no registry serves it). No vivo push service is on this device:
// the app's push path here is the CIM client (com.farsunset.cim).
// The receiver of the service's registration id and notification taps; with no service nothing is delivered to it.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
