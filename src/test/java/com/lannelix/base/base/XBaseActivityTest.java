/*
 * Robolectric tests of XBase1Activity's start-up and permission flow through Screen, a subclass
 * that counts its three setup hooks and records onPermissionOpenAll. One test follows a grant to
 * that callback and checks the activity list on destroy; the other denies both permissions and
 * follows the dialog to the settings page.
 */
package com.lannelix.base.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lannelix.base.XBaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class XBaseActivityTest {

    public static class Screen extends XBase1Activity<ViewBinding> {
        int hooks;
        boolean allGranted;

        @Override
        protected ViewBinding getViewBinding() {
            FrameLayout root = new FrameLayout(this);
            // ViewBinding's only abstract method is getRoot, so a lambda can return the root view.
            return () -> root;
        }

        @Override
        protected void initView() {
            hooks++;
        }

        @Override
        protected void getData() {
            hooks++;
        }

        @Override
        protected void initListener() {
            hooks++;
        }

        @Override
        protected void onPermissionOpenAll() {
            allGranted = true;
        }
    }

    /**
     * The permissions the screen is expected to request first; assertArrayEquals also checks their
     * order.
     */
    private static final String[] DEFAULTS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void startAsksPlatformAndGrantReachesScreen() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // 3 means each of initView, getData and initListener ran once.
        assertEquals(3, screen.hooks);
        assertTrue(XBaseApp.getActivities().contains(screen));
        assertArrayEquals(DEFAULTS, shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // Marks the permissions granted in the shadow application too, so the platform state
        // agrees with the GRANTED results passed next.
        shadowOf(screen.getApplication()).grantPermissions(DEFAULTS);
        // Reuses the request code the screen chose, so the result matches its own request.
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        screen.onRequestPermissionsResult(code, DEFAULTS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.allGranted);

        // Destroying the activity must take it out of the app's activity list.
        controller.pause().stop().destroy();
        assertFalse(XBaseApp.getActivities().contains(screen));
    }

    @Test
    public void deniedForGoodOffersTheSettingsPage() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        // Both denied with no grant in the shadow, the case this test treats as denied for good.
        screen.onRequestPermissionsResult(code, DEFAULTS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The positive button must open the app-details settings page, as the next started intent
        // shows.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(screen.allGranted);
    }
}
