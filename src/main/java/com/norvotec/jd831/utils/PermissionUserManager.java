/*
 * Shows a banner at the top of the screen explaining why the app wants permissions it hasn't been
 * granted yet. requestPermissions keeps only the given permissions that are ungranted and were
 * named at construction, maps each to a fixed Chinese line through describe, and shows the lines
 * in one dialog. It does not ask the system for anything itself. dismissDialog closes the banner,
 * and each new call replaces any earlier one.
 */
package com.norvotec.jd831.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvotec.jd831.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限用途说明：系统申请框弹出时，在屏幕顶部说明这些权限的用途（尚未授予的才说明）
 */
public class PermissionUserManager {

    private final Activity activity;
    private final List<String> permissions;
    /**
     * 定位权限的使用场景，为空时用默认说明
     */
    private final String sceneText;
    private Dialog dialog;

    public PermissionUserManager(Activity activity, List<String> permissions) {
        this(activity, permissions, "");
    }

    public PermissionUserManager(Activity activity, List<String> permissions, String sceneText) {
        this.activity = activity;
        // Copied, so later changes to the caller's list don't change which permissions get
        // explained.
        this.permissions = new ArrayList<>(permissions);
        this.sceneText = sceneText;
    }

    public void requestPermissions(String[] strings) {
        // An ordered set: fine and coarse location give the same line, which then appears once.
        // For example, [FINE, COARSE, CAMERA], all ungranted, yields two lines.
        Set<String> lines = new LinkedHashSet<>();
        for (String permission : strings) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                    || !permissions.contains(permission)) {
                continue;
            }
            String line = describe(permission);
            if (line != null) {
                lines.add(line);
            }
        }
        // Returns when there is nothing to explain, or when the activity is already finishing and
        // showing a new window would fail.
        if (lines.isEmpty() || activity.isFinishing()) {
            return;
        }
        // Only one banner exists at a time; the old one is closed before its reference is
        // overwritten.
        dismissDialog();
        dialog = new Dialog(activity, R.style.dialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_user, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.TOP);
        // The screen under the banner stays undimmed.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        ((TextView) view.findViewById(R.id.tv_info)).setText(TextUtils.join("\n", lines));
        dialog.show();
    }

    private String describe(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                // sceneText replaces only the purpose after 用于; a null or empty value keeps the
                // default wording.
                return "位置信息：用于" + (TextUtils.isEmpty(sceneText) ? "签到、检测等业务的定位" : sceneText);
            case Manifest.permission.READ_PHONE_STATE:
                return "电话状态：用于识别设备，保障账号安全";
            case Manifest.permission.CAMERA:
                return "相机：用于拍照、录像上传材料";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风：用于录像和语音、视频通话";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储：用于选择和保存图片、视频、文件";
            default:
                return null;
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
