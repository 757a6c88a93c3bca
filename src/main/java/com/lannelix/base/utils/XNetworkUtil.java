package com.lannelix.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannelix.base.XBaseApp;

/**
 * Network state, and one app-wide "no network" prompt.
 */
public class XNetworkUtil {
    private static Dialog noNetworkDialog;

    /** Whether a connected network is there. A null context asks with the application's. */
    public static boolean isNetworkAvailable(Context context) {
        Context ctx = context != null ? context : XBaseApp.instance();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the prompt over the most recent open activity (a toast when there is none). Shown at
     * most once at a time.
     */
    public static void show(Context context) {
        if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
            return;
        }
        Context ctx = XDialogUtils.dialogContext(context);
        if (!(ctx instanceof Activity)) {
            XToastUtil.showToast(ctx, "当前网络不可用,请检查网络");
            return;
        }
        noNetworkDialog = new AlertDialog.Builder(ctx)
                .setTitle("提示")
                .setMessage("当前网络不可用,请检查网络")
                .setPositiveButton("知道了", null)
                .create();
        noNetworkDialog.show();
    }

    public static void dismiss() {
        if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
            noNetworkDialog.dismiss();
        }
        noNetworkDialog = null;
    }
}
