/*
 * Checks the permission helper on an activity where camera is granted and record audio is not. The
 * first call requests only the missing permission. A second call while it is still missing makes
 * no new request and shows a dialog instead.
 */
package com.lannelix.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class XPermissionUtilTest {

    /**
     * Screens call initPermission again from onRequestPermissionsResult while a permission is
     * missing: it asks once, then offers the settings page instead of asking in a loop.
     */
    @Test
    public void asksMissingOnceThenOffersSettings() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Only RECORD_AUDIO is left missing, so the request must hold just that one permission.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        XPermissionUtil.initPermission(screen, wanted);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);

        XPermissionUtil.initPermission(screen, wanted);
        // The same request object means the second call made no new request.
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
