/*
 * Runs as a scheduled job that posts a check to a Handler. The check looks for a process named
 * after the app package among the running processes and launches MainActivity in a new task if it
 * is missing. It then reports the job finished without asking for a retry. A static reference
 * records the live instance so that isJobServiceAlive can report it.
 */
package com.norvotec.jd831.service.keepappalive.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.norvotec.jd831.service.keepappalive.utils.Contants;
import com.norvotec.jd831.service.keepappalive.utils.SystemUtils;
import com.norvotec.jd831.ui.MainActivity;

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {

    private static final String TAG = "KeepAliveService";

    private static final int MESSAGE_ID_TASK = 1;

    /**
     * 用来标识已经启动的 JobService
     */
    private static volatile Service mKeepAliveService = null;

    /**
     * The message's obj carries the JobParameters that jobFinished needs once the check is done.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!SystemUtils.isAPPALive(getApplicationContext(), Contants.PACKAGE_NAME)) {

                Intent showi = new Intent(AliveJobService.this.getApplicationContext(), MainActivity.class);
                showi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(showi);
            }
            // Passing false to jobFinished tells the scheduler not to reschedule this run.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });

    /**
     * Returning true marks the work as still running after this method returns. The queued message
     * completes it through jobFinished.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {

        mKeepAliveService = this;
        // 具体的业务逻辑
        Message msg = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(msg);

        //告诉系统需要继续执行服务
        return true;
    }

    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }

    /**
     * Drops a check that is still pending once the system stops the job. Returning false asks the
     * scheduler not to reschedule.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        mHandler.removeMessages(MESSAGE_ID_TASK);
        return false;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // instance's reference survives.
        if (mKeepAliveService == this) {
            mKeepAliveService = null;
        }
        super.onDestroy();
    }

}
