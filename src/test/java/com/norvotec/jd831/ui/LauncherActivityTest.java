/*
 * Drives LauncherActivity through two starts. On a fresh cache it shows a consent dialog whose
 * policy link opens WebHtmlActivity and whose confirm button opens ChangeWorkActivity and finishes
 * the launcher. After a first start whose dialog is dismissed and with an auto_token cached, a
 * later start shows no dialog and opens MainActivity once the looper has idled.
 */
package com.norvotec.jd831.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ChangeWorkActivity;
import com.norvotec.jd831.ui.common.WebHtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher: the privacy consent on the first start, then the route by what is cached. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        XShareCacheUtils.init(app);
    }

    @Test
    public void firstStartAsksConsentWithItsPolicyThenOpensTheWorkstationChoice() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(app).getNextStartedActivity());
        consent.findViewById(R.id.tv_yinsi).performClick();
        // The policy link opens the web screen but leaves the dialog up, so its confirm button can
        // still be tapped next.
        assertEquals(WebHtmlActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        consent.findViewById(R.id.bt_sure).performClick();
        assertEquals(ChangeWorkActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Confirming also finishes the launcher, so it does not stay behind the workstation
        // choice.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterStartWithALoginOpensTheMainScreen() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The first start is run and its dialog dismissed so that the next build counts as a later
        // start.
        ShadowDialog.getLatestDialog().dismiss();
        XShareCacheUtils.getInstance().putString("auto_token", "token");
        // Resetting ShadowDialog forgets the first dialog, so getLatestDialog below reports only
        // what the second launcher shows.
        ShadowDialog.reset();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The route to MainActivity is not immediate; idling the looper for 500 ms lets the posted
        // step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
