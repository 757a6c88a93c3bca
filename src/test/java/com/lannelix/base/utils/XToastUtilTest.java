/*
 * Shows a toast from a plain worker thread and checks that it was shown with that text once the
 * main looper has run.
 */
package com.lannelix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XToastUtilTest {

    /** The HTTP helpers' OkHttp paths toast from a worker thread; it reaches the main thread. */
    @Test
    public void toastFromWorkerThreadShowsOnMainThread() throws InterruptedException {
        Thread worker = new Thread(() -> XToastUtil.showToast(RuntimeEnvironment.getApplication(), "连接服务超时,请检查网络"));
        worker.start();
        // Joining first makes sure the toast was posted before the looper is idled.
        worker.join();
        // The toast shows only after the work posted to the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接服务超时,请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
