/*
 * Base class for view-binding screens. onCreate obtains the binding from the subclass and makes
 * its root the content view. It then locks the screen to portrait, adds the activity to the
 * app-wide list from XBaseApp, styles the status bar and wires an optional toolbar with a back
 * arrow. Next it asks for location and phone-state permissions and calls initView, getData and
 * initListener in that order. onDestroy hides the soft keyboard and removes the activity from the
 * shared list again. Permission results lead to onPermissionOpenAll, a second request for whatever
 * is still missing, or a dialog that points to the settings page.
 */
package com.lannelix.base.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.R;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.XToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the binding type the subclass returns from getViewBinding; its root becomes the content
 * view, so subclasses need not call setContentView themselves.
 */
public abstract class XBaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Stays null when getViewBinding returns null; then no content view is set and the toolbar
     * lookup below finds nothing.
     */
    protected T binding;
    protected Context mContext;
    protected XToolbar toolbar;
    /**
     * Holds the permission-error dialog while it is open; a non-null value stops a second dialog
     * from stacking on top, and the dialog's own callback clears it.
     */
    private Dialog dialog;
    /**
     * Passed to ActivityCompat.requestPermissions when some permissions are asked for again, so
     * permission results can be matched to that request.
     */
    protected final int PERMISSION_REQUEST_CODE = 2097;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before findViewById below, because the toolbar can only be found once the
        // binding's root is the content view.
        binding = getViewBinding();
        if (binding != null)
            setContentView(binding.getRoot());
        //设置全局竖屏，屏蔽传感器横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with the removal in onDestroy, so the shared list holds only activities that have
        // not been destroyed.
        XBaseApp.getActivities().add(this);
        if (isStatusBarEnabled()) {
            createStatusBarConfig();
        }
        // Works only if the layout contains an XToolbar with id toolbar; otherwise the result is
        // null and the action-bar setup is skipped.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            Drawable upArrow = this.getResources().getDrawable(R.drawable.ic_black_back);
            // getSupportActionBar is non-null here because setSupportActionBar has just installed
            // the toolbar; the back arrow enabled here is handled in onOptionsItemSelected.
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //申请权限
        requestPermission(permissions);
        // The three subclass hooks run in this fixed order on every onCreate, after the permission
        // request has been started.
        initView();
        getData();
        initListener();
    }

    /**
     * The default set requested by every activity; subclasses may call requestPermission with
     * their own array.
     */
    private String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

    /**
     * 请求权限
     */
    protected void requestPermission(String[] permissions) {
        // Inside the callback, the name permissions refers to this method's parameter, not to the
        // field of the same name.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        Log.i("hhh", "onGranted11: " + all);
                        // all is true only when every requested permission was granted; only then
                        // is the subclass hook called.
                        if (all) {
                            //开启全部权限
                            onPermissionOpenAll();
                        } else {
                            // Builds the denied list from the requested array, not from the
                            // granted list. For example, if location and phone state were asked
                            // for and only location was granted, the list holds just phone state.
                            List<String> deniedList = new ArrayList();
                            for (String permission : permissions) {
                                int permissionCheck = PermissionChecker.checkSelfPermission(XBaseActivity.this, permission);
                                if (permissionCheck != PermissionChecker.PERMISSION_GRANTED) {
                                    deniedList.add(permission);
                                }
                            }
                            int deniceSize = deniedList.size();
                            if (deniceSize > 0) {
                                // Asks again only for the still-missing permissions, tagged with
                                // PERMISSION_REQUEST_CODE.
                                ActivityCompat.requestPermissions(XBaseActivity.this, deniedList.toArray(new String[deniceSize]), PERMISSION_REQUEST_CODE);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedList, boolean never) {
                        //被永久拒绝后走这里
                        if (never) {
                            // Each denied entry adds one label plus a trailing comma; a camera and
                            // a location denial give two labels, each ending in a comma. Names
                            // that match none of the checks add nothing, so the string can stay
                            // empty.
                            StringBuffer sb = new StringBuffer();
                            if (deniedList != null && deniedList.size() > 0) {
                                for (int i = 0; i < deniedList.size(); i++) {
                                    if (deniedList.get(i).contains("ACCESS_FINE_LOCATION")) {
                                        sb.append("定位,");
                                    }
                                    if (deniedList.get(i).contains("READ_PHONE_STATE")) {
                                        sb.append("手机状态,");
                                    }

                                    if (deniedList.get(i).contains("RECORD_AUDIO")) {
                                        sb.append("录音,");
                                    }
                                    if (deniedList.get(i).contains("WRITE_EXTERNAL_STORAGE") || deniedList.get(i).contains("READ_EXTERNAL_STORAGE")) {
                                        sb.append("存储,");
                                    }
                                    if (deniedList.get(i).contains("CAMERA")) {
                                        sb.append("相机,");
                                    }
                                }
                                // Shows at most one dialog; a further permanent denial while it is
                                // open is ignored.
                                if (dialog == null) {
                                    dialog = XDialogUtils.showPermissionsErrorDialog(XBaseActivity.this, TextUtils.isEmpty(sb.toString()) ? "" : sb.toString(), (text, pos) -> {
                                        // An empty text from the dialog opens the system
                                        // permission page for the denied list; in every case the
                                        // field is cleared so a later denial can show the dialog
                                        // again.
                                        if (TextUtils.isEmpty(text)) {
                                            XXPermissions.startPermissionActivity(XBaseActivity.this, deniedList);
                                        }
                                        dialog = null;
                                    });
                                    dialog.show();
                                }

                            } else {
                                // Reached only for a permanent denial that arrives with a null or
                                // empty list, so there is nothing to name.
                                XToastUtil.showToast(XBaseActivity.this, "获取应用权限失败");
                            }
                        }
                    }
                });
    }

    /**
     * 获取到全部权限了
     */
    protected void onPermissionOpenAll() {

    }

    protected void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体是深色
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体变色
                .init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the back arrow enabled in onCreate, so pressing it closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /*
     * 检测网络
     * */
    private void checkNet() {
        //Android 10 使用NetworkCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                //注册网络监听的回调方法
                connectivityManager.registerNetworkCallback(
                        //注册网络监听的请求条件
                        new NetworkRequest.Builder()
                                //设置添加网络功能，该条件表示要监听带有互联网功能的变化状态
                                .addCapability(
                                        //网络支持有Internet功能
                                        NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .build(),
                        new ConnectivityManager.NetworkCallback() {
                            @Override
                            //网络可用
                            public void onAvailable(@NonNull Network network) {
                                super.onAvailable(network);
                            }

                            @Override
                            //网络丢失
                            public void onLost(@NonNull Network network) {
                                super.onLost(network);
                                XNetworkUtil.show(XBaseActivity.this);
                            }
                        }
                );
            }
        }
    }

    private void checkTrafficMode() {
        //检测省流模式
        PowerManager trafficPower = (PowerManager) getSystemService(POWER_SERVICE);
        if (trafficPower != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean mPowerSave = trafficPower.isPowerSaveMode();
                if (mPowerSave) {
                    XToastUtil.showToast(this, "互助家园已被加入省流量模式中，将影响App的使用，请在设置中解除");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard after super.onDestroy, so it does not stay open over the next screen.
        XAppUtil.closeSoftInput(this);
        XBaseApp.getActivities().remove(this);
    }


    /**
     * 获取ViewBinding
     * 因为在方法里已setContentView
     */
    protected abstract T getViewBinding();

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 获取数据
     */
    protected abstract void getData();

    /**
     * 添加点击事件
     */
    protected abstract void initListener();

    /**
     * 是否配置状态栏，默认是true，可重写改为false
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }
}
