/*
 * Robolectric tests of the application object. One checks what exists just after start-up; the
 * other sends connectivity broadcasts through the shadow ConnectivityManager and watches the
 * prompt dialog.
 */
package com.lannelix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lannelix.base.utils.XShareCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class XBaseAppTest {

    /** The manifest's application starts as XBaseApp and sets up what the screens rely on. */
    @Test
    public void appStartsAsXBaseAppWithCacheAndXUtils() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XBaseApp);
        assertSame(RuntimeEnvironment.getApplication(), XBaseApp.instance());
        assertNotNull(x.app());
        assertNotNull(x.http());
        // A fresh test run has no stored token, and the cache returns an empty string for it
        // rather than null.
        assertEquals("", XShareCacheUtils.getInstance().getString("auto_token"));
    }

    /** The receiver registered at start prompts over the open screen when the network goes, and hides it on Wi-Fi. */
    @Test
    public void networkLossPromptsAndWifiHidesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the screen in the app's activity list so the prompt has a screen to show over;
        // it is removed at the end so other tests do not see it.
        XBaseApp.getActivities().add(screen);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        setState(cm, NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued broadcast on the main looper so the dialog exists before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        setState(cm, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the same dialog instance that was shown, so the prompt is hidden rather than
        // replaced.
        assertFalse(prompt.isShowing());
        XBaseApp.getActivities().remove(screen);
    }

    /**
     * Wi-Fi takes the given state and mobile is always disconnected, so connectivity depends only
     * on the wifi argument; the detailed state is matched to it.
     */
    private static void setState(ConnectivityManager cm, NetworkInfo.State wifi) {
        NetworkInfo.DetailedState detailed = wifi == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
