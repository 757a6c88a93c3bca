// Stand-in for the CIM push SDK (com.farsunset:cim-android-sdk, not served): the app's receiver of pushed messages.
// CIMPushManager broadcasts each pushed message to the app's own package; the subclass hands it on.
package com.farsunset.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.farsunset.cim.sdk.android.model.Message;

public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "com.farsunset.cim.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            onMessageReceived((Message) intent.getSerializableExtra(EXTRA_MESSAGE), intent);
        }
    }

    public abstract void onMessageReceived(Message message, Intent intent);
}
