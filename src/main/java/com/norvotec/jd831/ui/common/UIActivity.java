/*
 * Base screen without view binding that requests runtime permissions and sends the user to the
 * app's system settings page when they are refused. requestPermission asks only for what is still
 * missing, under PERMISSION_REQUEST_CODE. Subclasses handle the answer in
 * onRequestPermissionsResult and call go2setting to show a dialog that can also close the screen.
 */
package com.norvotec.jd831.ui.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 不带 ViewBinding 的页面基类：申请权限，权限被拒时引导去设置
 */
public class UIActivity extends AppCompatActivity {

    protected static final int PERMISSION_REQUEST_CODE = 2097;

    /**
     * 只申请还未授予的权限
     */
    protected void requestPermission(String[] permissions) {
        // Collects only the permissions not yet granted, so the system dialog lists just those.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // If everything is already granted, no request is made, so onRequestPermissionsResult is
        // not called either.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 提示去应用设置页开权限；finish 为 true 时无论去不去设置都关闭本页
     */
    protected void go2setting(String message, boolean finish) {
        // The dialog cannot be cancelled, so the user must press one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("权限提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("设置", (dialog, which) -> {
                    // The package URI opens this app's own details page, where its permissions can
                    // be switched on.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                    if (finish) {
                        finish();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (finish) {
                        finish();
                    }
                })
                .show();
    }
}
