/*
 * Briefly makes itself a foreground service: onCreate posts notification id 1 on channel_831, then
 * 100 ms later drops the foreground state, cancels id 1 and stops itself. onBind returns null, so
 * the service can only be started, not bound.
 */
package com.norvotec.jd831.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

/**
 * 功能描述：InnerService，这服务里调用了startForeground与stopForeground，去给自己搞一个前台服务通知，这样就让自己变成前台服务了
 */
public class InnerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // With no manager the service returns early, so it never enters the foreground and never
        // calls stopSelf.
        if (mNotificationManager == null) {
            return;
        }
        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            channel = new NotificationChannel("channel_831","系统消息",NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            mBuilder = new Notification.Builder(this, "channel_831");
        } else {
            mBuilder = new Notification.Builder(this);
        }
        startForeground(1, mBuilder.build());
        // Handler() attaches to the main looper because onCreate runs on the main thread, so the
        // delayed task runs there too.
        new Handler().postDelayed(() -> {
            stopForeground(true);
            NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (mManager != null) {
                // stopForeground(true) already removes the notification; cancel(1) also clears id
                // 1 if it is still shown.
                mManager.cancel(1);
            }
            stopSelf();
        }, 100);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
