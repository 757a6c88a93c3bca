/*
 * Feeds the scanning fragment of QrCodeActivity a generated code image instead of a camera frame,
 * and checks what the screen does with the decoded text. JSON text with a dwdm field must start
 * FaceIndexActivity with the raw text in the qrcode extra. Other text must bring a toast and start
 * nothing. Both cases finish the screen. Native graphics mode lets the bitmap from
 * CodeUtils.createImage hold real pixels for the decoder.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.drug.yaowu.FaceIndexActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest {

    /**
     * Finds the CaptureFragment in fl_my_container, hands it a 300 by 300 code image, then drains
     * the main looper so the decoded result reaches the activity before the caller looks.
     */
    private static ActivityController<QrCodeActivity> scan(String text) {
        ActivityController<QrCodeActivity> controller = Robolectric.buildActivity(QrCodeActivity.class).setup();
        CaptureFragment scanner = (CaptureFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        scanner.analyzeFrame(CodeUtils.createImage(text, 300, 300, null));
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void aCodeWithDwdmOpensTheFaceScreenAndAnotherIsRefused() {
        // Granted before any screen is built, since scan sets up the activity at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String code = "{\"dwdm\":\"430102001\",\"ewmnr\":\"药物维持治疗门诊\"}";
        ActivityController<QrCodeActivity> valid = scan(code);
        Intent face = shadowOf(valid.get()).getNextStartedActivity();
        assertEquals(FaceIndexActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(code, face.getStringExtra("qrcode"));
        assertTrue(valid.get().isFinishing());

        ActivityController<QrCodeActivity> other = scan("https://example.org/shop");
        // getNextStartedActivity returns null when the screen started nothing.
        assertNull(shadowOf(other.get()).getNextStartedActivity());
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(other.get().isFinishing());
        valid.pause().stop().destroy();
        other.pause().stop().destroy();
    }
}
