/*
 * Picks the first screen after launch from cached values, then finishes itself so Back never
 * returns here. On a first start it shows the showYinSiXieYi dialog, and its click handler chooses
 * LoginActivity when a "baseApi" value is cached, otherwise ChangeWorkActivity. On later starts it
 * waits 500 ms, then goes to MainActivity when "auto_token" is cached, otherwise to the same
 * baseApi-based choice.
 */
package com.norvotec.jd831.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ChangeWorkActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.utils.DialogUtils;

public class LauncherActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ImmersionBar styling is applied before super.onCreate; the activity never sets a layout,
        // it only routes.
        createStatusBarConfig();
        super.onCreate(savedInstanceState);
        // On first start nothing happens until the user clicks in the dialog; no timer runs on
        // this path.
        if (XAppUtil.isFirstStart(this, getPackageName())) {
            DialogUtils.showYinSiXieYi(this, (dialog, which) -> {
                if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("baseApi"))) {
                    XIntentUtil.redirectToNextActivity(this, LoginActivity.class);
                } else {
                    XIntentUtil.redirectToNextActivity(this, ChangeWorkActivity.class);
                }
                finish();
            });
        } else {
            //非第一次进入App
            new Handler().postDelayed(() -> {
                // A cached auto_token outranks baseApi: with a token the login screen is skipped
                // entirely.
                if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token"))) {
                    XIntentUtil.redirectToNextActivity(this, MainActivity.class);
                    finish();
                } else {
                    // Without a token, a non-empty baseApi goes to login; an empty or missing one
                    // goes to ChangeWorkActivity.
                    if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("baseApi"))) {
                        XIntentUtil.redirectToNextActivity(this, LoginActivity.class);
                        finish();
                    } else {
                        XIntentUtil.redirectToNextActivity(this, ChangeWorkActivity.class);
                        finish();
                    }
                }
            }, 500);
        }
    }


    protected void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

}
