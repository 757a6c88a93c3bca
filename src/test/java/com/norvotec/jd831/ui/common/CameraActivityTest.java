/*
 * Takes a picture through CameraActivity with Camera shadowed by JpegCamera, whose takePicture
 * hands the JPEG callback a prepared grey 480×640 image. The test feeds the preview a surface,
 * taps take-picture, waits for the confirm view, taps it, and then decodes the file named by the
 * result's path extra. It expects the saved image to keep the 480 width, stay grey near the top,
 * and differ from grey somewhere in the lower-left region where the watermark is drawn.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import com.norvotec.jd831.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Native graphics mode makes Bitmap compress, decode and getPixel work on real pixels, and the
 * Config installs JpegCamera in place of the Camera shadow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivityTest.JpegCamera.class)
public class CameraActivityTest {

    /** The device's camera: the picture it takes is the JPEG handed in here. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static so that the test can set it before the activity opens the camera.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter and raw callbacks are ignored; only the JPEG callback fires,
            // synchronously, with null in place of the camera.
            jpeg.onPictureTaken(picture, null);
        }
    }

    @Test
    public void aPictureTakenIsSavedWithItsWatermarkAndItsPathReturned() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap grey = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // At quality 95 the decoded grey stays within the tolerance of near.
        grey.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        JpegCamera.picture = jpeg.toByteArray();

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        TextureView preview = camera.findViewById(R.id.camera_texture);
        // Robolectric does not create the preview's surface, so the listener is called by hand to
        // let the activity start its preview at 720×1280.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        camera.findViewById(R.id.camera_take_picture).performClick();
        View ok = camera.findViewById(R.id.camera_choice);
        // The confirm view becomes visible only after the picture has been handled, so the test
        // idles until then instead of tapping at once.
        ScreenKit.idleUntil(() -> ok.getVisibility() == View.VISIBLE);
        ok.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The path extra names the saved file on the local file system.
        byte[] file = Files.readAllBytes(Paths.get(shadowOf(camera).getResultIntent().getStringExtra("path")));
        Bitmap saved = BitmapFactory.decodeByteArray(file, 0, file.length);
        // A save that rotated the portrait image would report a width of 640.
        assertEquals(480, saved.getWidth());
        // Row 20 at the centre column lies above the watermark region, so it should still be near
        // grey.
        assertTrue("the top is the picture", near(saved.getPixel(240, 20), Color.GRAY));
        boolean marked = false;
        // Scans rows 520 to 639 and the left half, x 0 to 239, and stops at the first pixel that
        // is not near grey.
        for (int y = 520; y < 640 && !marked; y++) {
            for (int x = 0; x < 240 && !marked; x++) {
                marked = !near(saved.getPixel(x, y), Color.GRAY);
            }
        }
        assertTrue("the watermark is in the bottom left", marked);
        controller.pause().stop().destroy();
    }

    private static boolean near(int pixel, int color) {
        // Only red and blue are compared, each within 39 of the colour. Against Color.GRAY (136
        // per channel), a red of 175 still counts as near, while 176 does not.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }
}
