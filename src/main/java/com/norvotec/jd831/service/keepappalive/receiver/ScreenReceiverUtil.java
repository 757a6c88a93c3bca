/*
 * Turns the system broadcasts for screen on, screen off and user unlock into calls on one
 * listener. setScreenReceiverListener stores the listener and registers the receiver, and
 * stopScreenReceiverListener unregisters it and clears the listener. The two calls must pair:
 * calling stop without a prior set, or twice, makes unregisterReceiver throw
 * IllegalArgumentException.
 */
package com.norvotec.jd831.service.keepappalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens for the screen going on and off and for the user unlocking it, and hands each to the listener.
 */
public class ScreenReceiverUtil {

    public interface SreenStateListener {
        void onUserPresent();

        void onSreenOn();

        void onSreenOff();
    }

    private final Context mContext;
    private SreenStateListener mStateListener;

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against a broadcast that arrives while no listener is set.
            if (mStateListener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mStateListener.onSreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mStateListener.onSreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mStateListener.onUserPresent();
            }
        }
    };

    public ScreenReceiverUtil(Context context) {
        mContext = context;
    }

    public void setScreenReceiverListener(SreenStateListener listener) {
        mStateListener = listener;
        // These screen actions are delivered only to receivers registered at runtime, not to ones
        // declared in the manifest, so the filter is built in code.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void stopScreenReceiverListener() {
        // Unregistering comes first, so no broadcast reaches the receiver after the listener is
        // cleared.
        mContext.unregisterReceiver(mScreenReceiver);
        mStateListener = null;
    }
}
