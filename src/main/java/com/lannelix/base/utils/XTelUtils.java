/*
 * Both methods stop with a toast when the number is null or empty. callPhoneDialog asks first, and
 * its "拨打" button calls callPhone, which hands a tel: URI to the dialer.
 */
package com.lannelix.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone calls: opens the dialer with the number (no call permission needed).
 */
public class XTelUtils {

    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(context, "暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks first, then dials. */
    public static void callPhoneDialog(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(context, "暂无联系电话");
            return;
        }
        // The dialog is built on an activity from dialogContext, while the dial itself still uses
        // the caller's context.
        new AlertDialog.Builder(XDialogUtils.dialogContext(context))
                .setMessage("拨打电话 " + phone + "？")
                .setPositiveButton("拨打", (d, w) -> callPhone(context, phone))
                .setNegativeButton("取消", null)
                .show();
    }
}
