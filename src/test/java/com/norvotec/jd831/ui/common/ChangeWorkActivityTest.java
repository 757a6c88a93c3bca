/*
 * Drives ChangeWorkActivity against StubServer. choose waits for the screen's loginKey, picks a
 * province, a city and a district in the area dialog, and taps the login button. Started normally,
 * the screen then caches baseApi as COMPUTER_HOST plus /cs, finishes and opens LoginActivity.
 * Started with a from extra, it caches the same value and finishes without opening another screen
 * of the app. nextScreen skips started intents that have no component.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.utils.ButtonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import stub.server.StubServer;

/** The workstation choice against the stand-in server: the area picked names the workstation whose hosts are kept. */
@RunWith(RobolectricTestRunner.class)
public class ChangeWorkActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        // The click time is reset so the first tap in each test is not held within ButtonUtils'
        // interval from a tap in an earlier test.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
    }

    @Test
    public void aChosenWorkstationKeepsItsHostsThenOpensTheLogin() throws Exception {
        ChangeWorkActivity work = Robolectric.buildActivity(ChangeWorkActivity.class).setup().get();
        work.findViewById(R.id.bt_login_login).performClick();
        // A tap before any area is chosen only shows this toast and starts nothing.
        assertEquals("请选择工作站", ShadowToast.getTextOfLatestToast());

        choose(work);
        // The workstation's hosts come back from the server asynchronously, so the test waits for
        // the screen to finish rather than checking right after the tap.
        ScreenKit.idleUntil(work::isFinishing);
        assertEquals(ApiHostUtils.COMPUTER_HOST + "/cs", XShareCacheUtils.getInstance().getString("baseApi"));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void openedFromTheLoginItOnlyReturns() throws Exception {
        Intent intent = new Intent(app, ChangeWorkActivity.class).putExtra("from", "from");
        ChangeWorkActivity work = Robolectric.buildActivity(ChangeWorkActivity.class, intent).setup().get();
        choose(work);
        ScreenKit.idleUntil(work::isFinishing);
        assertEquals(ApiHostUtils.COMPUTER_HOST + "/cs", XShareCacheUtils.getInstance().getString("baseApi"));
        // Here the screen only finishes, and no screen of the app is started.
        assertNull(nextScreen());
    }

    /** Picks 湖南省 长沙市 芙蓉区 once the screen holds its key, and goes on. */
    private static void choose(ChangeWorkActivity work) throws Exception {
        // The area tap is made only once the private loginKey field is set, which happens
        // asynchronously after the screen opens.
        ScreenKit.idleUntil(() -> ReflectionHelpers.getField(work, "loginKey") != null);
        work.findViewById(R.id.tv_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String area : new String[]{"湖南省", "长沙市", "芙蓉区"}) {
            // Each pickArea call chooses one level in the same dialog: province, then city, then
            // district.
            ScreenKit.pickArea(picker, area);
        }
        // This tap happens only after all three levels are picked, so it is the submit path and
        // not the toast path.
        work.findViewById(R.id.bt_login_login).performClick();
    }

    /** The next screen of the app started (the system's permission requests are none), or null. */
    private Intent nextScreen() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Intents without a component, such as the system's permission requests, are skipped. The
        // loop ends at the first intent that has a component, or returns null when none are left.
        while (started != null && started.getComponent() == null) {
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
