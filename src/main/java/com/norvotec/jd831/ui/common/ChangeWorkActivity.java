/*
 * Lets the user pick a work area, either from a picker dialog or from a location-based guess, and
 * then asks the server for the API base addresses tied to that area. A login key fetched from
 * /certificat/getLoginKey with a cached random key is the shared state: it is passed to
 * SM2Utils.encrypt for every later query, and getLoad and getAreaid cannot proceed until it has
 * arrived. A chosen area is saved under check_work and check_work_area_id so the next visit skips
 * locating. The returned base addresses go into the shared cache before the activity closes, and
 * it moves on to LoginActivity only when no "from" extra was given.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ChangeWorkEntity;
import com.norvotec.jd831.databinding.ActivityChangeWorkBinding;
import com.norvotec.jd831.ui.AmapKeyManager;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.LocationUtil;
import com.norvotec.jd831.utils.MapUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.AreaPickerView1Dialog;

import java.util.UUID;

import org.xutils.http.RequestParams;

public class ChangeWorkActivity extends XBase1Activity<ActivityChangeWorkBinding> implements View.OnClickListener {

    /**
     * Server id of the chosen area. It is set by the picker (its last id), by getAreaid from a
     * location, or restored from the cache. An empty value blocks submission.
     */
    private String areaIds;
    private String from;
    /**
     * Key returned by getLoginKeyData; null until that request succeeds with non-empty data. It is
     * used with SM2Utils.encrypt on each query string and is handed to the area picker.
     */
    private String loginKey;

    @Override
    protected ActivityChangeWorkBinding getViewBinding() {
        return ActivityChangeWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The random key is created once and kept across launches: a UUID with its dashes removed,
        // so 32 hex characters. Every server call here sends it, so it must exist before
        // getLoginKeyData runs.
        if (TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("randomKey"))) {
            String uuid = UUID.randomUUID().toString();
            XShareCacheUtils.getInstance().putString("randomKey", uuid.replace("-", ""));
        }
        from = getIntent().getStringExtra("from");
        // Without a "from" extra the close button is hidden, and a successful submit continues to
        // LoginActivity instead of only closing.
        if (TextUtils.isEmpty(from)) {
            binding.btChange.setVisibility(View.GONE);
        } else {
            binding.btChange.setVisibility(View.VISIBLE);
        }
        // The callback is empty; the request is made so that loginKey gets filled in as a side
        // effect.
        getLoginKeyData((jsonKey, loginKeyStr) -> {

        });
        // A saved area is restored and no locating is done. Otherwise the IP lookup runs only when
        // location services are off and fine-location permission is not granted.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("check_work"))) {
            binding.tvArea.setText(XShareCacheUtils.getInstance().getString("check_work"));
            areaIds = XShareCacheUtils.getInstance().getString("check_work_area_id");
        } else {
            boolean isPosEnable = LocationUtil.isLocServiceEnable(this);
            if (!isPosEnable && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
    }

    @Override
    protected void initListener() {
        binding.tvArea.setOnClickListener(this);
        binding.btLoginLogin.setOnClickListener(this);
        binding.btChange.setOnClickListener(this);
    }

    private void getLocation() {
        LocationUtil.getLocationByIP(this, locationIpEntity -> {
            if (locationIpEntity != null) {
                showAddress(locationIpEntity.getProvince(), locationIpEntity.getCity(), "");
            }
        });
    }

    /**
     * Set to true once the AMap client delivers a fix with error code 0.
     */
    private boolean isLocation = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_area) {
            if (ButtonUtils.isFastClick()) {
                show();
            }
        } else if (v.getId() == R.id.bt_login_login) {
            Log.i("ppp", "onCreate: " + areaIds + " api:" + binding.tvArea.getText().toString());
            // Both the shown text and the id are required. A location fix sets the text before
            // getAreaid returns, so submitting before that lookup finishes is rejected here.
            if (TextUtils.isEmpty(binding.tvArea.getText().toString()) || TextUtils.isEmpty(areaIds)) {
                XToastUtil.showToast(ChangeWorkActivity.this, "请选择工作站");
                return;
            }
            // The choice is cached before the request, so it stays saved even if the server
            // rejects it.
            if (!TextUtils.isEmpty(areaIds)) {
                XShareCacheUtils.getInstance().putString("check_work", binding.tvArea.getText().toString());
                XShareCacheUtils.getInstance().putString("check_work_area_id", areaIds);
            }
            getLoad();

        } else if (v.getId() == R.id.bt_change) {
            finish();
        }
    }

    private void show() {
        // The picker receives loginKey as it is at this moment, which is null if the key request
        // has not finished yet.
        AreaPickerView1Dialog dialog = new AreaPickerView1Dialog(this, "999999", loginKey, 3);
        dialog.show();
        dialog.setAreaPickerViewCallback((areaList, areaIdList) -> {
            // Only the last id in the list is kept, while the text shows all picked names joined
            // by StrUtils.listToStringText.
            areaIds = areaIdList.get(areaIdList.size() - 1);
            binding.tvArea.setText(StrUtils.listToStringText(areaList));
        });
    }

    private void getLoad() {
        // When the key is missing it is fetched first and getLoad runs again from the callback. If
        // the key request fails or returns empty data, the callback never fires and nothing
        // further happens.
        if (TextUtils.isEmpty(loginKey)) {
            getLoginKeyData((jsonKey, loginKeyStr) -> getLoad());
            return;
        }
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        // The area id is encrypted with loginKey and sent in the URL next to the plain randomKey
        // that was used to obtain that key.
        String params = SM2Utils.encrypt(loginKey, "areaId=" + areaIds);
        RequestParams param = new RequestParams(ApiHostUtils.COMPUTER_HOST + "/certificat/getAddr?query=" + params + "&randomKey=" + randomKey);
        param.addHeader("Content-Type", "application/x-www-form-urlencoded");
        param.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.submiting));
        XHttpUtils.getNoToken(this, param, dialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String string) {
                Gson gson = new Gson();
                XResultData<ChangeWorkEntity> xResultData = gson.fromJson(string, new TypeToken<XResultData<ChangeWorkEntity>>() {
                }.getType());
                // Status 0 with data replaces the change-work state with four base addresses,
                // re-initialises the AMap key and closes. Status 0 without data leaves the screen
                // open with no message, and any other status shows the server's errorInfo.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        UserInfoUtils.clearChangeWork();
                        XShareCacheUtils.getInstance().putString("baseApi", xResultData.getData().getBaseApi());
                        XShareCacheUtils.getInstance().putString("commonBaseApi", xResultData.getData().getCommonBaseApi());
                        XShareCacheUtils.getInstance().putString("staticBaseApi", xResultData.getData().getStaticBaseApi());
                        XShareCacheUtils.getInstance().putString("faceBaseApi", xResultData.getData().getFaceBaseApi());
                        AmapKeyManager.initializeWithDynamicKey(getApplicationContext());
                        if (TextUtils.isEmpty(from)) {
                            XIntentUtil.redirectToNextActivity(ChangeWorkActivity.this, LoginActivity.class);
                        }
                        finish();
                    }

                } else {
                    XToastUtil.showToast(ChangeWorkActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Forwards to getAreaid. The IP path passes an empty district, so only province and city are
     * sent in that case.
     */
    private void showAddress(String sProvince, String sCity, String sDistricts) {

        getAreaid(sProvince, sCity, sDistricts);
    }


    /**
     * Posts randomKey as a body parameter. On status 0 with non-empty data it stores loginKey,
     * then calls onResult with that value as both arguments. Failures and empty data never call
     * onResult, so a caller waiting on it is not resumed.
     */
    protected void getLoginKeyData(DialogUtils.OnResult onResult) {
        RequestParams params = new RequestParams(ApiHostUtils.COMPUTER_HOST + "/certificat/getLoginKey");
        params.addBodyParameter("randomKey", XShareCacheUtils.getInstance().getString("randomKey"));
        XHttpUtils.getNoToken(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<String> xResultData = gson.fromJson(s, new TypeToken<XResultData<String>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(xResultData.getData())) {
                        loginKey = xResultData.getData();
                        onResult.onSuccess(xResultData.getData(), xResultData.getData());
                    }
                } else {
                    XToastUtil.showToast(ChangeWorkActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantRes) {
        super.onRequestPermissionsResult(requestCode, permissions, grantRes);
        // With fine-location permission the AMap client is started. Without it, the IP lookup
        // runs. Both run only while no workstation is saved.
        for (int i = 0; i < permissions.length; i++) {
            // Each pass re-checks the same permission, so the chosen lookup runs once per entry in
            // permissions.
            int afl = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (afl == PackageManager.PERMISSION_GRANTED) {
                if (TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("check_work"))) {
                    Log.i("kkk", "onRequestPermissionsResult: ");
                    location();
                }
            } else {
                if (TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("check_work"))) {
                    getLocation();
                }
            }
        }
    }

    /**
     * The client is kept in a field and released in onDestroy. It stops itself after the first
     * successful fix. On an error code it keeps running.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Any earlier client is destroyed before a new one is built, so only one client listens at a
     * time. The listener writes province, city and district into tvArea and asks getAreaid for the
     * matching id.
     */
    private void location() {
        AMapLocationClientOption option = MapUtil.getDefaultOption();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        mLocationClient.setLocationOption(option);
        // 设置定位监听
        mLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // 解析定位结果
                    isLocation = true;
                    // A fix with an empty province still stops the client, but leaves the area
                    // text and id untouched.
                    if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                        // For these four names the province is cut to its first two characters
                        // before the lookup, so a three-character name keeps two. The displayed
                        // text still uses the full name.
                        if (aMapLocation.getProvince().equals("重庆市") || aMapLocation.getProvince().equals("北京市")
                                || aMapLocation.getProvince().equals("天津市") || aMapLocation.getProvince().equals("上海市")) {
                            binding.tvArea.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                            showAddress(aMapLocation.getProvince().substring(0, 2), aMapLocation.getCity(), aMapLocation.getDistrict());
                        } else {
                            binding.tvArea.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                            showAddress(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                        }
                    }

                    mLocationClient.stopLocation();
                }
            }
        });
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 根据省、市、区名称获取areaId
     */
    private void getAreaid(String nowProvince, String nowCity, String nowArea) {
        // Returns silently without loginKey, province or city, so a fix that arrives before the
        // key leaves areaIds unset.
        if (TextUtils.isEmpty(loginKey) || TextUtils.isEmpty(nowProvince) || TextUtils.isEmpty(nowCity)) {
            return;
        }
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String params;
        // The district parameter quXzqh is added only when a district is known.
        if (TextUtils.isEmpty(nowArea)) {
            params = SM2Utils.encrypt(loginKey, "shengXzqh=" + nowProvince + "&shiXzqh=" + nowCity);
        } else {
            params = SM2Utils.encrypt(loginKey, "shengXzqh=" + nowProvince + "&shiXzqh=" + nowCity + "&quXzqh=" + nowArea);
        }
        String url = ApiHostUtils.COMPUTER_HOST + "/organize/xzqh/getXzqhdmByName?query=" + params + "&randomKey=" + randomKey;
        RequestParams param = new RequestParams(url);
        XHttpUtils.getNoToken(this, param, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<String> xResultData = gson.fromJson(s, new TypeToken<XResultData<String>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(xResultData.getData())) {
                        // Only non-empty data replaces areaIds. The text already shown in tvArea
                        // is not changed here.
                        areaIds = xResultData.getData();
                        Log.i("kkk", "areaId: " + areaIds);
                    }
                } else {
                    XToastUtil.showToast(ChangeWorkActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the client and clears the field, so a later location() call starts
        // from nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void getData() {

    }
}
