/*
 * Runs as a foreground service from the moment it is created, and then starts InnerService.
 * Returning START_STICKY asks the system to recreate the service after it kills the process. It
 * supports no binding.
 */
package com.norvotec.jd831.service.keepappalive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.norvotec.jd831.R;
import com.norvotec.jd831.service.InnerService;

/**
 * The keeper service: it runs in the foreground, and InnerService takes the same notification (id 1) down
 * again, so no notification stays.
 */
public class DaemonService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification must name a channel; creating a channel whose id
            // already exists does not make a second one.
            manager.createNotificationChannel(new NotificationChannel("channel_831", "系统消息", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(this, "channel_831");
        } else {
            builder = new Notification.Builder(this);
        }
        // The notification needs a small icon or the system rejects it; id 1 is the id under which
        // this notification is posted.
        startForeground(1, builder.setSmallIcon(R.mipmap.ic_system_msg).build());
        startService(new Intent(this, InnerService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system restart the service after killing it, calling this again
        // with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
