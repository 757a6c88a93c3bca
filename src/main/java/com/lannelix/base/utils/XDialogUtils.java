package com.lannelix.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannelix.base.R;
import com.lannelix.base.XBaseApp;

import java.util.List;

/**
 * The base library's prompts. Each button reports to the listener with a text and its index:
 * the "go" button of the permission and GPS prompts reports "" (which 1), their cancel button
 * "取消" (which 0); the login prompt's button reports "重新登录".
 */
public class XDialogUtils {

    public interface OnDialogClickListener {
        void onClick(String text, int which);
    }

    /** Asks the user to grant the labelled permissions in the settings. Not shown yet. */
    public static Dialog showPermissionsErrorDialog(Activity activity, String labels, OnDialogClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permissions_error, null);
        ((TextView) view.findViewById(R.id.title)).setText("权限申请");
        String names = labels == null ? "" : labels.replaceAll("[,，]+$", "");
        ((TextView) view.findViewById(R.id.message)).setText("应用需要" + names + "权限才能正常使用，请在设置中开启");
        return new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("去设置", (d, w) -> report(listener, "", 1))
                .setNegativeButton("取消", (d, w) -> report(listener, "取消", 0))
                .create();
    }

    /** Tells the user the login has expired. Not shown yet. */
    public static Dialog showLoginFailureDialog(Context context, OnDialogClickListener listener) {
        return new AlertDialog.Builder(dialogContext(context))
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", (d, w) -> report(listener, "重新登录", 1))
                .create();
    }

    /** Asks the user to switch the location service on; "去设置" opens its settings page. Shown. */
    public static Dialog showOpenGps(Context context, OnDialogClickListener listener) {
        Context ctx = dialogContext(context);
        Dialog dialog = new AlertDialog.Builder(ctx)
                .setTitle("提示")
                .setMessage("定位服务未开启，请打开定位服务")
                .setCancelable(false)
                .setPositiveButton("去设置", (d, w) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    if (!(ctx instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    ctx.startActivity(intent);
                    report(listener, "", 1);
                })
                .setNegativeButton("取消", (d, w) -> report(listener, "取消", 0))
                .create();
        dialog.show();
        return dialog;
    }

    private static void report(OnDialogClickListener listener, String text, int which) {
        if (listener != null) {
            listener.onClick(text, which);
        }
    }

    /** A dialog needs an activity: the given one, else the app's most recent open activity. */
    static Context dialogContext(Context context) {
        if (context instanceof Activity) {
            return context;
        }
        List<Activity> activities = XBaseApp.getActivities();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return context;
    }
}
