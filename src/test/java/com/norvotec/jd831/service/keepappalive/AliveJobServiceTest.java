/*
 * Exercises the keep-alive job service in two ways. One test builds MainActivity and reads the
 * JobScheduler's pending jobs to confirm that the first one targets AliveJobService. The other
 * calls onStartJob directly and inspects which activity, if any, the application started. It first
 * leaves ActivityManager's process list as Robolectric's default, then replaces it with a list
 * naming only a different process.
 */
package com.norvotec.jd831.service.keepappalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.service.keepappalive.service.AliveJobService;
import com.norvotec.jd831.service.keepappalive.utils.JobSchedulerManager;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.ScreenKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.util.Collections;

/** The keep-alive job: the main screen schedules it; it opens the main screen again only when the app's process is gone. */
@RunWith(RobolectricTestRunner.class)
public class AliveJobServiceTest {

    @Test
    public void theMainScreenSchedulesTheKeepAliveJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(JobSchedulerManager.class, "mJobManager", null); // another test's application
        // The service's static instance is cleared too, so scheduling does not start from a
        // service cached by another test.
        ReflectionHelpers.setStaticField(AliveJobService.class, "mKeepAliveService", null);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the first pending job is checked, so this holds only while no other job is
        // scheduled ahead of the keep-alive one.
        assertEquals(AliveJobService.class.getName(), scheduler.getAllPendingJobs().get(0).getService().getClassName());
    }

    @Test
    public void jobStartsTheMainScreenOnlyWhenTheAppIsNotRunning() {
        Application app = RuntimeEnvironment.getApplication();
        AliveJobService job = Robolectric.buildService(AliveJobService.class).create().get();
        // Null parameters are passed; the assertions depend only on what onStartJob starts.
        job.onStartJob(null);
        // Idling the main looper runs any work the job posted there before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // With Robolectric's default process list, the job starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.android.systemui";
        // A single entry whose name is not the app's makes the app look not running, so the second
        // run must start MainActivity.
        shadowOf(manager).setProcesses(Collections.singletonList(other));
        job.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The start is made from a service context rather than an activity, so the intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
