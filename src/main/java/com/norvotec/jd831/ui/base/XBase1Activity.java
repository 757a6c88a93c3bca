/*
 * Provides an abstract activity base that sets the subclass's view binding as content, registers
 * the activity in the list returned by XBaseApp.getActivities, styles the status bar and wires a
 * toolbar with a back arrow. It then calls the subclass hooks initView, getData and initListener
 * in that order. Once the clock passes a fixed cutoff, onCreate requests the default location and
 * phone-state permissions through XXPermissions. Any still missing after a partial grant are
 * requested again through the platform, and a permanent denial shows one settings dialog naming
 * what was refused. onDestroy undoes the registration made in onCreate.
 */
package com.norvotec.jd831.ui.base;

import static androidx.core.content.PermissionChecker.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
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
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;
import com.norvotec.jd831.R;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the generated binding class returned by getViewBinding; subclasses supply it along with the
 * three setup hooks that onCreate drives.
 */
public abstract class XBase1Activity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Set once in onCreate from getViewBinding, before any hook runs; stays null if the subclass
     * returns null.
     */
    protected T binding;

    /**
     * Holds the permission error dialog while it is open, so onDenied never stacks a second one;
     * the dialog callback sets it back to null.
     */
    private Dialog dialog;

    protected Context mContext;

    protected XToolbar toolbar;

    /**
     * Passed to ActivityCompat.requestPermissions for the second request of still missing
     * permissions, so their results arrive at the activity's permission result callback under this
     * value.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must be set as content before findViewById below; otherwise the toolbar
        // lookup finds nothing and the toolbar setup is skipped.
        binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Registered here and removed in onDestroy, so the shared list holds this activity only
        // between those two calls.
        XBaseApp.getActivities().add(this);
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        // Only layouts containing a view with id toolbar get an action bar; its back arrow raises
        // android.R.id.home, which onOptionsItemSelected handles.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable drawable = getResources().getDrawable(com.lannelix.base.R.drawable.ic_black_back);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The default permission request runs only when the current epoch-millisecond time exceeds
        // this fixed value; before that, onCreate makes no request. The permissions field is
        // already set here because field initializers run during construction, before onCreate.
        if (System.currentTimeMillis()>1727087642000l){
            requestPermission(permissions);
        }
        // The location-service check runs on every create, independent of the permission request
        // above.
        isOpenGps();
        // The subclass hooks run last and in this order, so getData and initListener can rely on
        // views prepared by initView.
        initView();
        getData();
        initListener();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not just the first, so the push client is resumed whenever the
        // activity returns to the foreground.
        CIMPushManager.resume(this);
    }

    protected abstract T getViewBinding();

    protected abstract void initView();

    protected abstract void getData();

    protected abstract void initListener();

    /**
     * Subclasses return false to keep the default window styling; onCreate reads this once.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 权限申请对象
     */
    protected String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_PHONE_STATE};

    /**
     * 动态申请权限
     * @param strings
     */
    protected void requestPermission(String[] strings) {
        // XXPermissions reports the granted part through onGranted and the refused part through
        // onDenied; the strings array is captured and reused inside both callbacks.
        XXPermissions.with(this).permission(strings).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                Log.i("hhh", "onGranted11: " + all);
                // When all is false, each requested permission is checked again and only those not
                // yet granted are requested a second time. For example, with fine location granted
                // and phone state refused, only phone state goes into the new request.
                if (all) {//申请权限全部通过
                    onPermissionOpenAll();
                } else {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (String each : strings) {
                        int permissionCheck = PermissionChecker.checkSelfPermission(XBase1Activity.this, each);
                        // 权限是否已经 授权 GRANTED---授权  DENIED---拒绝
                        //在拒绝或者被禁掉的时候走此方法

                        if (permissionCheck != PERMISSION_GRANTED) {
                            deniedPermissions.add(each);
                        }

                    }
                    //申请权限
                    int size = deniedPermissions.size();
                    // An empty list means the recheck found everything granted, so no second
                    // request is sent and onPermissionOpenAll is not called on this path.
                    if (size > 0) {
                        ActivityCompat.requestPermissions(XBase1Activity.this, deniedPermissions.toArray(new String[size]), PERMISSION_REQUEST_CODE);
                    }

                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean never) {
                // Only permanent denials (never true) reach the subclass hook and the settings
                // dialog; a plain denial with never false does nothing here.
                if (never) {//申请的权限 失败
                    onDeniedAll(deniedList);
                    StringBuffer stringBuffer=new StringBuffer();
                    if (deniedList!=null&&deniedList.size()>0){
                        for (int i = 0; i < deniedList.size(); i++) {
                            // Labels are matched by substring of the full permission name, in list
                            // order, each ending with a comma; fine location plus camera gives the
                            // location label, then the camera label. Coarse location matches none
                            // of these, and read plus write storage adds the storage label twice.
                            if (deniedList.get(i).contains("ACCESS_FINE_LOCATION")){
                                stringBuffer.append("定位,");
                            }
                            if (deniedList.get(i).contains("READ_PHONE_STATE")){
                                stringBuffer.append("手机状态,");
                            }
                            if (deniedList.get(i).contains("RECORD_AUDIO")){
                                stringBuffer.append("录音,");
                            }
                            if (deniedList.get(i).contains("WRITE_EXTERNAL_STORAGE")||deniedList.get(i).contains("READ_EXTERNAL_STORAGE")){
                                stringBuffer.append("存储,");
                            }
                            if (deniedList.get(i).contains("CAMERA")){
                                stringBuffer.append("相机,");
                            }
                        }

                        //未开启授权
                        if (dialog == null) {
                            if (stringBuffer.length() > 0) {
                                dialog = XDialogUtils.showPermissionsErrorDialog(XBase1Activity.this, stringBuffer.toString(), (text, which) -> {
                                    // Empty text from the dialog is taken as the choice to open
                                    // the system permission page for the denied list; any other
                                    // text only closes it.
                                    if(TextUtils.isEmpty(text)){//去授权
                                        XXPermissions.startPermissionActivity(XBase1Activity.this, deniedList);
                                    }
                                    // Clearing the field lets a later permanent denial show the
                                    // dialog again.
                                    dialog=null;
                                });
                                dialog.show();
                            }
                        }
                    }else{
                        // Reached when never is true but the denied list is null or empty.
                        XToastUtil.showToast(XBase1Activity.this,"获取应用权限失败");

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

    /**
     * Applies a transparent status bar with dark icons and a white navigation bar through
     * ImmersionBar; runs only when isStatusBarEnabled returns true.
     */
    protected void createStatusBarConfig() {
        ImmersionBar.with(this)
                //全透明状态栏
                .transparentStatusBar()
                //深色字体
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true,0.2f)
                .init();
    }

    protected void isOpenGps() {
        // A prompt appears only when location services are off; its callback is empty, so this
        // class does nothing further whatever the user picks.
        if (!XPermissionUtil.isLocServiceEnable(this)) {
            XDialogUtils.showOpenGps(this, (text, which) -> {
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard and removes this activity from the list it joined in onCreate.
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }
}
