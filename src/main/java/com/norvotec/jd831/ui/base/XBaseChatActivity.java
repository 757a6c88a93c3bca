/*
 * Serves as a generic base activity for screens built on a ViewBinding. onCreate inflates the
 * subclass binding, styles the status bar, locks portrait, may request location and storage
 * permissions, registers the activity in the XBaseApp list, wires an optional toolbar and checks
 * location services. It then calls initView, getData and initListener in that order. Results from
 * XXPermissions and from the platform result callback both end in onPermissionOpenAll when
 * everything is granted, or in one shared error dialog otherwise. Touch dispatch hides the soft
 * keyboard when a tap lands outside the focused EditText, and onDestroy undoes the list
 * registration.
 */
package com.norvotec.jd831.ui.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: base基类
 */
public abstract class XBaseChatActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Filled in onCreate from getViewBinding; if the subclass returns null, it stays null and no
     * content view is set here.
     */
    protected T binding;
    protected Context mContext;
    protected XToolbar toolbar;

    /**
     * Holds the permission error dialog now on screen; while it is non-null no second dialog is
     * shown, and both dialog callbacks set it back to null so a later denial can show one again.
     */
    private Dialog dialog;
    /**
     * Used for the follow-up ActivityCompat request and matched in onRequestPermissionsResult,
     * which ignores every other request code.
     */
    protected final int PERMISSION_REQUEST_CODE = 0x0831;
    /**
     * Default set requested from onCreate; subclasses can pass their own array to
     * requestPermission instead.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before setContentView, and the content view must be set before
        // findViewById looks up the toolbar below.
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        long t = System.currentTimeMillis();
        // The default request only runs once the current time in milliseconds is past this fixed
        // threshold; before that, onCreate asks for nothing and onPermissionOpenAll is not reached
        // from here.
        if (t > 1727087642000L) {
            requestPermission(permissions);
        }
        // Added here and removed in onDestroy, so each created instance sits in the shared list
        // only while it is alive.
        XBaseApp.getActivities().add(this);
        toolbar = (XToolbar) findViewById(R.id.toolbar);
        // Layouts without a view of id toolbar skip the action bar setup; a view with that id must
        // be an XToolbar or the cast fails.
        if (null != toolbar) {
            setSupportActionBar(toolbar);
            Drawable drawable = getResources().getDrawable(com.lannelix.base.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Called before the subclass hooks, so the location services prompt is raised before
        // initView runs.
        isOpenGps();
        // Subclass hooks run in this fixed order: views first, then incoming data, then listeners.
        initView();
        getData();
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow enabled on the toolbar in onCreate arrives as android.R.id.home and
        // closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /***
     * 权限处理recourt
     */
    public void requestPermission(@NonNull String[] recourt) {
        // Asks XXPermissions for every name in recourt. onGranted gets the granted subset, with
        // all true only when every name was granted. onDenied gets the denied names, with
        // doNotAskAgain set when the system will no longer prompt.
        XXPermissions.with(this)
                .permission(recourt)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            onPermissionOpenAll();
                        } else {
                            // 打开了部分权限 没有完全打开,仍要判断一下哪个权限没有打开
                            //存放没有打开的权限
                            List<String> deniedPermissions = new ArrayList<>();
                            //遍历判断
                            for (String permission : recourt) {
                                // When only some were granted, each requested name is checked again
                                // and any still missing is asked for once more with
                                // PERMISSION_REQUEST_CODE.
                                if (PermissionChecker.checkSelfPermission(XBaseChatActivity.this, permission)
                                        != PermissionChecker.PERMISSION_GRANTED) {
                                    deniedPermissions.add(permission);
                                }
                            }
                            int size = deniedPermissions.size();
                            if (size > 0) {
                                ActivityCompat
                                        .requestPermissions(XBaseChatActivity.this,
                                                deniedPermissions.toArray(new String[size]),
                                                PERMISSION_REQUEST_CODE);
                            }
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            // Builds a comma-separated list of labels for the permanently denied
                            // names; for example, a denied READ_EXTERNAL_STORAGE alone adds the
                            // storage label and a comma, and the trailing comma is removed before
                            // the dialog shows the text.
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < permissions.size(); i++) {
                                if (permissions.get(i).contains("LOCATION")) {
                                    sb.append("定位,");
                                }
                                if (permissions.get(i).contains("READ_PHONE_STATE")) {
                                    sb.append("手机状态,");
                                }
                                if (permissions.get(i).contains("RECORD_AUDIO")) {
                                    sb.append("录音,");
                                }
                                if (permissions.get(i).contains("WRITE_EXTERNAL_STORAGE") || permissions.get(i).contains("READ_EXTERNAL_STORAGE")) {
                                    sb.append("存储,");
                                }
                                if (permissions.get(i).contains("CAMERA")) {
                                    sb.append("相机,");
                                }
                            }
                            // A dialog already on screen wins, and a denial whose names match none
                            // of the checks above leaves sb empty and shows nothing.
                            if (dialog == null && sb.length() > 0) {
                                dialog = XDialogUtils.showPermissionsErrorDialog(XBaseChatActivity.this, TextUtils.isEmpty(sb.toString()) ? "" : sb.deleteCharAt(sb.length() - 1).toString(), (text, which) -> {
                                    // An empty text from the dialog opens the app permission
                                    // settings page; any other text just closes it.
                                    if (TextUtils.isEmpty(text)) {
                                        //打开应用权限设置
                                        XXPermissions.startPermissionActivity(XBaseChatActivity.this, permissions);
                                    }
                                    XBaseChatActivity.this.dialog = null;
                                });
                                dialog.show();
                            }
                        } else {
                            // A denial that can still be prompted again only gets a toast; nothing
                            // is retried automatically.
                            XToastUtil.showToast(XBaseChatActivity.this, "获取应用权限失败");
                        }
                    }
                });
    }
    /***
     * 结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限名数组
     * @param grantResults 请求结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Handles only the follow-up request sent from onGranted with PERMISSION_REQUEST_CODE.
            case PERMISSION_REQUEST_CODE:
                List<String> deniedPermissions = new ArrayList<>();
                for (String permission : permissions) {
                    // READ_PHONE_STATE on Android 10 (Q) and later is never counted as denied,
                    // whatever its grant state.
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    } else {
                        if (PermissionChecker.checkSelfPermission(this, permission)
                                != PermissionChecker.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                }
                // The outcome comes from fresh checkSelfPermission calls rather than grantResults,
                // so it reflects the grants as they stand now.
                if (deniedPermissions.isEmpty()) {
                    onPermissionOpenAll();
                } else {
                    // The dialog label starts as a generic word and switches to the location label
                    // if any denied name contains LOCATION; for example, denied
                    // WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION give the location label.
                    String str = "部分";
                    for (String denied : deniedPermissions) {
                        if (denied.contains("LOCATION")) {
                            str = "定位";
                        }
                    }
                    // Same rule as in onDenied: only one dialog at a time, and an empty text from
                    // the dialog opens the permission settings for the names in this result.
                    if (dialog == null) {
                        dialog = XDialogUtils.showPermissionsErrorDialog(XBaseChatActivity.this, str, (text, which) -> {
                            if (TextUtils.isEmpty(text)) {
                                //打开应用权限设置
                                XXPermissions.startPermissionActivity(XBaseChatActivity.this, permissions);
                            }
                            dialog = null;
                        });
                        dialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否可以使用状态栏,默认开启
     */
    protected boolean isStatusBarEnabled() {
        // Subclasses return false to skip createStatusBarConfig in onCreate.
        return true;
    }

    /**
     * 获取databing
     */
    protected abstract T getViewBinding();

    /**
     * 状态栏工具类, 默认黑色字体
     */
    protected void createStatusBarConfig() {
        // Applies the status bar color and a white navigation bar through ImmersionBar before the
        // subclass builds its views.
        ImmersionBar.with(this)
                .statusBarColor(com.lannelix.base.R.color.color_status_color)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    /***
     * 初始化View
     */
    protected abstract void initView();

    /***
     * 初始化监听
     */
    protected abstract void initListener();

    /***
     * 处理上级页面传过来的数据
     */
    protected abstract void getData();

    /***
     * 权限申请结果返回，允许后处理事件
     */
    protected void onPermissionOpenAll() {
    }

    /***
     * 判断GPS是否打开，没打开就提示打开
     */
    protected void isOpenGps() {
        // The dialog callback is empty, so this class does nothing more whatever the user chooses;
        // the method is protected so subclasses can override the check.
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            XDialogUtils.showOpenGps(this, (text, which) -> {
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a tap outside the
        // field; the event is always passed on to super afterwards, so the tap still reaches its
        // target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its box in
     * window coordinates; for example, a field at left 20, top 100, width 200, height 50 spans
     * (20,100)-(220,150), so a touch at (230,120) returns true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons count the edges as outside: a touch exactly at x equal to left
            // still hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token, as from a view not attached to a window, is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
