/*
 * Receives CIM push events and forwards each non-null incoming message to the listeners registered
 * with CIMListenerManager.
 */
package com.norvotec.jd831.service;

import android.content.Intent;

import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;

public final class CIMPushMessageReceiver extends CIMEventBroadcastReceiver {

    @Override
    public void onMessageReceived(Message message, Intent intent) {
        // Null messages are dropped without notifying anyone.
        if (message != null) {
            CIMListenerManager.notifyOnMessageReceived(message);
        }
    }
}
