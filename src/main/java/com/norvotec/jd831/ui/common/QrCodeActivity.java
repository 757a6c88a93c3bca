/*
 * Hosts a zxing CaptureFragment for QR scanning in portrait, with back and torch buttons, and asks
 * for the camera permission on Android 6.0 and later. The fragment reports decoded text through
 * onAnalyzeSuccess. Text containing dwdm opens FaceIndexActivity with the text under the extra key
 * qrcode, any other non-empty text shows a toast, and both cases close this screen.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.drug.yaowu.FaceIndexActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends AppCompatActivity implements CodeUtils.AnalyzeCallback {
    // 扫二维码Fragment
    protected CaptureFragment captureFragment;

    protected ImageView ivBack;
    protected ImageView ivLight;
    protected TextView tvQrCodeDesc;

    /**
     * Tracks the torch state locally; it starts off and flips on each tap of ivLight.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_qr_code);
        initView();
        /***
         * 中间扫描区域的布局 只能在这里添加，否则扫描动画效果无法播放
         */
        captureFragment = new CaptureFragment();
        // Puts the camera layout into the fragment arguments, which has to happen before the
        // transaction below adds the fragment.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(this);
        // 替换我们的扫描控件
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        /**
         * Android 6.0 以上进行权限动态申请
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String cameraPermission = Manifest.permission.CAMERA;
            int hasPermission = checkSelfPermission(cameraPermission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 30);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result, whatever its request code, triggers a fresh camera check; if the
        // camera is still not granted, a dialog offers the app details page in system settings.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("没有权限");
            builder.setMessage("是否去授予打开相机权限");
            //跳转setting设置
            builder.setPositiveButton("去设置", (dialogInterface, i) -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI points the settings intent at this app's own details page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            });
            builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.show();
        }
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        // An empty result is ignored and the screen stays open for another scan; every non-empty
        // result finishes the activity.
        if (!TextUtils.isEmpty(result)) {
            Log.i("qrcode", "onAnalyzeSuccess: " + result);
            // Matching is a plain substring test: any text containing dwdm is accepted and passed
            // on unchanged.
            if (result.contains("dwdm")) {
                //这边是二维码的判断规则，可以自定义
                /***
                 * 此处添加二维码扫描成功之后的数据处理
                 */
                 XIntentUtil.redirectToNextActivity(this, FaceIndexActivity.class, "qrcode", result);
            } else {
                XToastUtil.showToast(this, "无效二维码");
            }
            finish();
        }
    }

    @Override
    public void onAnalyzeFailed() {
        /***
         * 此处添加二维码扫描失败的数据处理
         */
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivLight = (ImageView) findViewById(R.id.iv_light);
        ivBack.setOnClickListener((v) -> finish());
        ivLight.setOnClickListener(v -> {
            // 闪光灯
            if (!isOpen) {
                CodeUtils.isLightEnable(true);
                isOpen = true;
            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        });
        tvQrCodeDesc = (TextView) findViewById(R.id.tv_qr_code_desc);
    }
}
