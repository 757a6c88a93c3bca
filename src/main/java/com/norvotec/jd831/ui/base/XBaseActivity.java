/*
 * Provides the main abstract activity base. onCreate locks portrait, binds the layout, registers
 * the activity in XBaseApp's list, styles the status bar and sets up the toolbar. It may request
 * the default location and phone-state permissions, checks location services and then calls
 * initView, getData and initListener. The automatic request is skipped for activities whose simple
 * class name is LoginActivity, ChangeWorkActivity or MainActivity, and when the XPermissionUtil or
 * XFileUtil checks rule it out. requestPermission first hands the permissions to a
 * PermissionUserManager chosen by class name and a cached value, then runs the XXPermissions
 * request, whose callbacks call that manager's dismissDialog on a grant or a permanent denial.
 */
package com.norvotec.jd831.ui.base;

import static androidx.core.content.PermissionChecker.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.viewbinding.ViewBinding;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;
import com.norvotec.jd831.utils.PermissionUserManager;
import com.norvotec.jd831.utils.XFileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply the binding type and the hooks; whether permissions are requested
 * automatically depends on their simple class name.
 */
public abstract class XBaseActivity<T extends ViewBinding> extends AppCompatActivity {
    protected T binding;

    /**
     * Tracks the open permission error dialog so only one is shown at a time; its callback resets
     * the field to null.
     */
    private Dialog dialog;

    protected Context mContext;

    protected XToolbar toolbar;

    /**
     * Request code for the follow-up platform request made after a partial grant.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = getViewBinding();
        if (binding != null) {
            // Content is set before the toolbar lookup below, which otherwise finds nothing.
            setContentView(binding.getRoot());
        }
        // Portrait is requested for every subclass, right after the content is set.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        // Paired with the removal in onDestroy.
        XBaseApp.getActivities().add(this);
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable drawable = getResources().getDrawable(com.lannelix.base.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // flag stays true unless the simple class name is in the list. The name comes from
        // getClass, so it is the concrete subclass; for example, a subclass named MainActivity
        // gets false and no automatic request.
        boolean flag = true;
        try {
             // 获取当前Activity的名称
             String currentActivityName = getClass().getSimpleName();
             String[] specialActivities = {"LoginActivity","ChangeWorkActivity","MainActivity"};
             List<String> ActivityList = Arrays.asList(specialActivities);
             if (ActivityList.contains(currentActivityName)) {
                flag = false;
             }
         }catch (Exception exception){
             // On any exception flag keeps its default true, so the request is not suppressed.
             exception.printStackTrace();
         }
        // All three conditions must hold. The permissions field is already set because field
        // initializers run at construction, before onCreate.
        if (XPermissionUtil.isAllowedToCheckPermission()&&!XFileUtil.isShenHeAccount()&&flag){
            requestPermission(permissions);
        }
        // The location-service prompt does not depend on the permission request above.
        isOpenGps();
        // The hooks run last, in this order, so data loading and listeners can rely on views set
        // up by initView.
        initView();
        getData();
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's back arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the push client resumes each time the activity returns to the
        // foreground.
        CIMPushManager.resume(this);
    }

    protected abstract T getViewBinding();

    protected abstract void initView();

    protected abstract void getData();

    protected abstract void initListener();

    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 权限申请对象
     */
    protected String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_PHONE_STATE};

    /**
     * Initialized at construction from the permissions array declared just above, and this textual
     * order matters because a field declared later would still be null here. requestPermission
     * replaces the manager on each call.
     */
    private PermissionUserManager permissionUserManager = new PermissionUserManager(this, Arrays.asList(permissions));

    /**
     * 动态申请权限
     *
     * @param strings
     */
    protected void requestPermission(String[] strings) {
        try {
            // The manager is rebuilt on each call to match the array being requested; each later
            // assignment below overrides the earlier one.
            permissionUserManager = new PermissionUserManager(this, Arrays.asList(strings));
            // strings == permissions compares references, so this variant is used only when the
            // caller passes the permissions field itself and the cached ZHANG_HA0 value is empty;
            // an equal but separate array takes the plain path.
            if (strings == permissions && XShareCacheUtils.getInstance().getString("ZHANG_HA0").isEmpty()) {
                permissionUserManager = new PermissionUserManager(this, Arrays.asList(strings), "站点区域自动选择");
            }
            // 获取当前Activity的名称
            String currentActivityName = getClass().getSimpleName();
            String[] specialActivities = {"MainActivity"};
            List<String> ActivityList = Arrays.asList(specialActivities);
            // Checked last, so for a subclass named MainActivity this variant wins over the one
            // above. onCreate never calls this for MainActivity, so it applies only when that
            // subclass calls requestPermission itself.
            if (ActivityList.contains(currentActivityName)) {

                permissionUserManager = new PermissionUserManager(this, Arrays.asList(strings), "个性化推荐平安关爱服务");
            }

            permissionUserManager.requestPermissions(strings);
        } catch (Exception e) {
            // A failure while preparing the manager only prints a stack trace; the XXPermissions
            // request below runs either way.
            e.printStackTrace();
        }



        // The strings array is captured and rechecked in onGranted. The callbacks read
        // permissionUserManager when they run, so they use whichever manager the block above left
        // in the field.
        XXPermissions.with(this).permission(strings).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                Log.i("hhh", "onGranted11: " + all);
                // Both grant paths call dismissDialog on the manager before continuing.
                if (all) {//申请权限全部通过
                    permissionUserManager.dismissDialog();
                    onPermissionOpenAll();
                } else {
                    permissionUserManager.dismissDialog();
                    List<String> deniedPermissions = new ArrayList<>();
                    // After a partial grant, each requested permission is checked again and only
                    // those still not granted go into a second platform request. If the recheck
                    // finds none missing, nothing is sent and onPermissionOpenAll is not called.
                    for (String each : strings) {
                        int permissionCheck = PermissionChecker.checkSelfPermission(XBaseActivity.this, each);
                        // 权限是否已经 授权 GRANTED---授权  DENIED---拒绝
                        //在拒绝或者被禁掉的时候走此方法

                        if (permissionCheck != PERMISSION_GRANTED) {
                            deniedPermissions.add(each);
                        }

                    }
                    //申请权限
                    int size = deniedPermissions.size();
                    if (size > 0) {
                        ActivityCompat.requestPermissions(XBaseActivity.this, deniedPermissions.toArray(new String[size]), PERMISSION_REQUEST_CODE);
                    }

                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean never) {
                Log.i("hhh", "onGrantednever: " + never);
                // Only permanent denials (never true) dismiss the manager's dialog and continue;
                // with never false this callback only logs.
                if (never) {//申请的权限 失败
                    permissionUserManager.dismissDialog();
                    // onDeniedAll receives the raw list before any dialog is built.
                    onDeniedAll(deniedList);
                    StringBuffer stringBuffer = new StringBuffer();
                    if (deniedList != null && deniedList.size() > 0) {
                        for (int i = 0; i < deniedList.size(); i++) {
                            // Labels are appended by substring match on each denied name, in list
                            // order, each ending with a comma: denied fine location and phone
                            // state give the location label, then the phone-state label. Coarse
                            // location adds none, and read plus write storage add the storage
                            // label twice.
                            if (deniedList.get(i).contains("ACCESS_FINE_LOCATION")) {
                                stringBuffer.append("定位,");
                            }
                            if (deniedList.get(i).contains("READ_PHONE_STATE")) {
                                stringBuffer.append("手机状态,");
                            }
                            if (deniedList.get(i).contains("RECORD_AUDIO")) {
                                stringBuffer.append("录音,");
                            }
                            if (deniedList.get(i).contains("WRITE_EXTERNAL_STORAGE") || deniedList.get(i).contains("READ_EXTERNAL_STORAGE")) {
                                stringBuffer.append("存储,");
                            }
                            if (deniedList.get(i).contains("CAMERA")) {
                                stringBuffer.append("相机,");
                            }
                        }

                        //未开启授权
                        if (dialog == null) {
                            // Shown only when no dialog is open and at least one label matched;
                            // otherwise this denial shows nothing further.
                            if (stringBuffer.length() > 0) {
                                dialog = XDialogUtils.showPermissionsErrorDialog(XBaseActivity.this, stringBuffer.toString(), (text, which) -> {
                                    // Empty text is treated as the choice to open the system
                                    // permission page for the denied list. The field is cleared
                                    // either way, so a later denial can show the dialog again.
                                    if (TextUtils.isEmpty(text)) {//去授权
                                        XXPermissions.startPermissionActivity(XBaseActivity.this, deniedList);
                                    }
                                    dialog = null;
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        // Reached when the denial is permanent but the list is null or empty.
                        permissionUserManager.dismissDialog();
                        XToastUtil.showToast(XBaseActivity.this, "获取应用权限失败");

                    }
                }
            }
        });
    }

    /**
     * 权限全部开启
     */
    protected void onPermissionOpenAll() {
    }

    /**
     * 权限拒绝
     */
    protected void onDeniedAll(List<String> list) {
    }

    protected void createStatusBarConfig() {
        // Sets a transparent status bar with dark icons and a white navigation bar via
        // ImmersionBar; skipped when isStatusBarEnabled returns false.
        ImmersionBar.with(this)
                //全透明状态栏
                .transparentStatusBar()
                //深色字体
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f)
                .init();
    }

    protected void isOpenGps() {
        // Prompts only when location services are off; the empty callback means nothing follows
        // here after the prompt.
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            XDialogUtils.showOpenGps(this, (text, which) -> {
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and removes the activity from the list it joined in onCreate.
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }
}
