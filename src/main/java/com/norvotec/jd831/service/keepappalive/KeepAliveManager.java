/*
 * Keeps the app process running by starting two services, starting a screen-management activity
 * when the screen turns off and finishing it when the screen turns on, and scheduling a job on
 * Android 5.0 and above. Callers get the singleton with getInstance, which replaces the shared
 * static context on every call. They then call init before startKeeper, because init creates the
 * ScreenManager that the screen callbacks use. stopScreenListenerOnDestroy unregisters the screen
 * receiver that init created.
 */
package com.norvotec.jd831.service.keepappalive;

import android.content.Context;
import android.content.Intent;

import com.norvotec.jd831.service.keepappalive.receiver.ScreenReceiverUtil;
import com.norvotec.jd831.service.keepappalive.service.DaemonService;
import com.norvotec.jd831.service.keepappalive.service.PlayerMusicService;
import com.norvotec.jd831.service.keepappalive.utils.JobSchedulerManager;
import com.norvotec.jd831.service.keepappalive.utils.ScreenManager;

public class KeepAliveManager {


    /**
     * This field is static and getInstance overwrites it on every call, so each service start or
     * stop uses the context passed most recently.
     */
    private static Context context;

    public interface KeepAliveManagerStatusListener {
        /*
         * 用户解锁屏幕时回调
         */
        void onUserPresent();
    }

    private ScreenReceiverUtil mScreenListener;

    private ScreenManager mScreenManager;

    private JobSchedulerManager mJobManager;

    /**
     * This field is static, so each init call replaces the listener set by an earlier caller. Null
     * is allowed and only skips the unlock callback.
     */
    private static KeepAliveManagerStatusListener listener;

    private static volatile KeepAliveManager instance;

    private KeepAliveManager() {
    }

    /**
     * Double-checked locking on the volatile field creates at most one manager. The context
     * assignment sits outside the lock and runs on every call.
     */
    public static KeepAliveManager getInstance(Context mContext) {
        context = mContext;
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes unlock events to the optional listener and drives ScreenManager. The screen on and
     * off callbacks need init to have set mScreenManager already.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {

        @Override
        public void onUserPresent() {
            if (listener != null) {
                listener.onUserPresent();
            }
        }

        @Override
        public void onSreenOn() {
            // 亮屏时关闭屏幕管理的Activity
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            // 息屏时启动屏幕管理的Activity
            mScreenManager.startActivity();
        }
    };

    private void startDaemonService() {
        Intent intent = new Intent(context, DaemonService.class);
        context.startService(intent);
    }

    private void startPlayMusicService() {
        Intent intent = new Intent(context, PlayerMusicService.class);
        context.startService(intent);
    }

    private void stopDaemonService() {
        Intent intent = new Intent(context, DaemonService.class);
        context.stopService(intent);
    }

    private void stopPlayMusicService() {
        Intent intent = new Intent(context, PlayerMusicService.class);
        context.stopService(intent);
    }


    /**
     * Sets up screen handling and the job exactly as init(null) does, with no unlock callback.
     */
    public void init() {
        init(null);
    }

    /**
     * Starts both services with the shared context. They keep running until stopKeeper is called
     * or the system stops them.
     */
    public void startKeeper() {
        startDaemonService();
        startPlayMusicService();
    }


    public void stopKeeper() {
        stopDaemonService();
        stopPlayMusicService();
    }

    public void stopScreenListenerOnDestroy() {
        if (mScreenListener != null)
            mScreenListener.stopScreenReceiverListener();
    }

    /**
     * Each call builds a new ScreenReceiverUtil and stores it in mScreenListener.
     * stopScreenListenerOnDestroy acts on whichever one is stored.
     */
    public void init(KeepAliveManagerStatusListener mListener) {

        this.listener = mListener;

        mScreenListener = new ScreenReceiverUtil(context);
        mScreenManager = ScreenManager.getScreenManagerInstance(context);

        mScreenListener.setScreenReceiverListener(mScreenListenerer);
        // This path is skipped below 5.0, and mJobManager then stays null.
        if (!JobSchedulerManager.isBelowLOLLIPOP()) {//5.0及以上使用JobScheduler
            mJobManager = JobSchedulerManager.getJobSchedulerInstance(context);
            mJobManager.startJobScheduler();
        }
    }
}
