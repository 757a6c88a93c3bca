/*
 * Follows a talk record from display to the person's signature and back. The test resets EventBus
 * and xUtils, grants storage permissions, logs in, and opens the record by id. It waits for the
 * summary, taps the signer label to start the signature screen, draws one stroke on the pad, and
 * confirms. Then it checks that the reloaded record shows an image in place of the label, and asks
 * the server directly for the saved signature's type.
 */
package com.norvotec.jd831.ui.drug.talk;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.common.SignatureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** A talk record that the worker keeps, seen and signed by the person, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TalkSignTest {

    @Test
    public void aSignedTalkRecordShowsTheSignature() throws Exception {
        // A null defaultInstance makes getDefault build a new bus, so no subscriber from an
        // earlier test receives events here.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        // Storage permissions are granted on the application shadow, so the screens' permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScreenKit.login();
        TalkInfoActivity talk = Robolectric.buildActivity(TalkInfoActivity.class, new Intent().putExtra("id", "TH0001")).setup().get();
        // The summary text comes from the server, so it marks the point at which the record has
        // loaded.
        idleUntil(() -> "了解近期生活和工作情况。".equals(((TextView) talk.findViewById(R.id.tv_gai_yao)).getText().toString()));
        // While the record has no signature, tapping this label starts SignatureActivity.
        talk.findViewById(R.id.tv_lxr).performClick();
        Intent sign = shadowOf(talk).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), sign.getComponent().getClassName());

        // visible() attaches the activity to a window so the pad is laid out and can receive touch
        // events.
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class, sign).setup().visible().get();
        View signQz = pad.findViewById(R.id.sign_qz);
        // Every event shares t as its down time, with event times 10 and 20 ms later, giving one
        // stroke from (10,10) to (60,40).
        long t = SystemClock.uptimeMillis();
        signQz.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signQz.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signQz.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        // Confirming saves the drawing; the pad finishes once the save is done.
        pad.findViewById(R.id.bt_sure).performClick();
        idleUntil(pad::isFinishing);

        // the record reloads with its signature: the image instead of the label
        idleUntil(() -> talk.findViewById(R.id.tv_lxr).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, talk.findViewById(R.id.iv_lyr_qz).getVisibility());
        // The server is queried directly so the test checks the stored signature and not only what
        // the screen shows.
        assertEquals("png", ScreenKit.call("/talk/app/th/getByBh/TH0001", null).getAsJsonObject("data").getAsJsonObject("dzqm").get("hz").getAsString());
    }
}
