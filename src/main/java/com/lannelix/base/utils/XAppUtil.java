package com.lannelix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App-level helpers: the installed package's info, the soft keyboard, the first start.
 */
public class XAppUtil {

    /** This app's PackageInfo (versionName is shown and sent to the server), or null. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Hides the soft keyboard of the activity's focused view, if any. */
    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().peekDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True the first time it is asked for the package, false ever after: the answer is recorded
     * as it is given.
     */
    public static boolean isFirstStart(Context context, String packageName) {
        SharedPreferences sp = context.getSharedPreferences("x_first_start", Context.MODE_PRIVATE);
        boolean first = sp.getBoolean(packageName, true);
        if (first) {
            sp.edit().putBoolean(packageName, false).apply();
        }
        return first;
    }
}
