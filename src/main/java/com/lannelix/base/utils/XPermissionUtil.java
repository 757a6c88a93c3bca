package com.lannelix.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Permission helpers.
 */
public class XPermissionUtil {
    /** Permission prompts on screen start begin after this moment (2024-09-23 10:34:02 UTC). */
    private static final long CHECK_PERMISSION_FROM = 1727087642000L;
    private static final int REQUEST_CODE = 2098;
    private static final Set<String> asked = new HashSet<>();
    private static Dialog settingsDialog;

    /** Whether screens may ask for their permissions when they start. */
    public static boolean isAllowedToCheckPermission() {
        return System.currentTimeMillis() > CHECK_PERMISSION_FROM;
    }

    /**
     * Whether the permission-dependent start-up (push, chat connection) runs: the same moment as
     * {@link #isAllowedToCheckPermission()}.
     */
    public static boolean isDeniedToCheckPermission() {
        return System.currentTimeMillis() > CHECK_PERMISSION_FROM;
    }

    /** Whether the GPS or the network location provider is on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Asks the platform for those of the permissions not granted yet. One that was asked before
     * and may not be asked again (denied for good) is not asked again: a prompt offers the
     * settings page instead, so callers that call this from onRequestPermissionsResult do not
     * loop.
     */
    public static void initPermission(Activity activity, String[] permissions) {
        List<String> toAsk = new ArrayList<>();
        boolean deniedForGood = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (asked.contains(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                deniedForGood = true;
            } else {
                toAsk.add(p);
            }
        }
        if (!toAsk.isEmpty()) {
            asked.addAll(toAsk);
            ActivityCompat.requestPermissions(activity, toAsk.toArray(new String[0]), REQUEST_CODE);
        } else if (deniedForGood && (settingsDialog == null || !settingsDialog.isShowing())) {
            List<String> denied = XXPermissions.getDenied(activity, permissions);
            settingsDialog = XDialogUtils.showPermissionsErrorDialog(activity, "", (text, which) -> {
                if (which == 1) {
                    XXPermissions.startPermissionActivity(activity, denied);
                }
                settingsDialog = null;
            });
            settingsDialog.show();
        }
    }
}
