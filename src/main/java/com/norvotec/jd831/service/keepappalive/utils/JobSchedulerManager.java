/*
 * Keeps one shared manager that schedules AliveJobService with JobScheduler every fifteen minutes.
 * getJobSchedulerInstance creates the manager lazily under a lock and keeps the application
 * context. startJobScheduler checks whether the job service already runs and schedules the
 * periodic job only if it does not.
 */
package com.norvotec.jd831.service.keepappalive.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.norvotec.jd831.service.keepappalive.service.AliveJobService;

/**
 * Schedules AliveJobService as a periodic job (unless it already runs).
 */
public class JobSchedulerManager {

    private static final int JOB_ID = 1;
    /**
     * 15 * 60 * 1000 = 900,000 ms, which is fifteen minutes, the shortest period JobScheduler
     * allows for periodic jobs.
     */
    private static final long INTERVAL = 15 * 60 * 1000L;

    private static JobSchedulerManager mJobManager;

    private final Context mContext;

    private JobSchedulerManager(Context context) {
        // The application context lets the static instance outlive any activity that passed its
        // own context.
        mContext = context.getApplicationContext();
    }

    public static synchronized JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (mJobManager == null) {
            mJobManager = new JobSchedulerManager(context);
        }
        return mJobManager;
    }

    /**
     * startJobScheduler does not check the version itself; JobScheduler exists only from Lollipop
     * (API 21).
     */
    public static boolean isBelowLOLLIPOP() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public void startJobScheduler() {
        if (AliveJobService.isJobServiceAlive()) {
            return;
        }
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(INTERVAL)
                .build();
        JobScheduler scheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling again with the same JOB_ID replaces any pending job with that id rather than
        // adding a second one.
        scheduler.schedule(job);
    }
}
