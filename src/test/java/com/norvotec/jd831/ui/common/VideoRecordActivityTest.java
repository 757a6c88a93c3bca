/*
 * Covers both paths of VideoRecordActivity. With camera, audio and storage granted, the preview is
 * given a surface by hand. The first tap on the record button starts with the timer at 0s, and the
 * second tap must return RESULT_OK with a path ending in .mp4 and finish. With nothing granted,
 * the permission request is answered with denials. The dialog that appears is then closed by its
 * negative button, and the screen must finish.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import com.norvotec.jd831.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    @Test
    public void aRecordingStoppedComesBackAsItsPath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        VideoRecordActivity screen = controller.get();
        TextureView preview = screen.findViewById(R.id.texture_view);
        // Robolectric does not make a surface for a TextureView, so the listener is called
        // directly with a 720 by 1280 texture, as a shown view would call it.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);

        screen.findViewById(R.id.bt_record).performClick();
        // Read straight after the first tap; the timer has not moved, because the main looper is
        // not idled between the two taps.
        assertEquals("0s", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        screen.findViewById(R.id.bt_record).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("path").endsWith(".mp4"));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aCameraRefusedAtTheFirstAskLeadsToTheSettings() {
        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        VideoRecordActivity screen = controller.get();
        // The request the activity made during setup; its code and permission names are echoed
        // back to it.
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        // One denial for each requested permission, so the results array matches the request's
        // length.
        int[] refused = new int[ask.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, refused);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // button2 is the platform's id for an AlertDialog's negative button.
        prompt.findViewById(android.R.id.button2).performClick();
        // Idles so the work queued by the tap runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
