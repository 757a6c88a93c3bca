package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lannelix.base.utils.XShareCacheUtils;

/**
 * 登录后采集设备位置：第一次定位成功后把地址、经纬度、区划代码存入缓存
 * （"city"、"lon"、"lat"、"code"，签到和尿检页面打开时先显示它们）
 */
public class DeviceInfoCaiJiUtils {

    private static AMapLocationClient client;

    public static void startLocation(Activity activity) {
        onDestroy();
        Context app = activity.getApplicationContext();
        AMapLocationClient locationClient = new AMapLocationClient(app);
        client = locationClient;
        locationClient.setLocationOption(MapUtil.getDefaultOption());
        locationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                locationClient.stopLocation();
                save(app, location);
            }
        });
        locationClient.startLocation();
    }

    private static void save(Context app, AMapLocation location) {
        String lon = location.getLongitude() + "";
        String lat = location.getLatitude() + "";
        if (!TextUtils.isEmpty(location.getAddress())) {
            put(location.getAddress(), lon, lat, location.getAdCode());
            return;
        }
        // 仅有卫星定位时没有地址：用系统地理编码补上
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Address address = LocationUtil.geocode(app, location.getLatitude(), location.getLongitude());
            String city = "";
            if (address != null) {
                city = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0)
                        : orEmpty(address.getAdminArea()) + orEmpty(address.getLocality()) + orEmpty(address.getSubLocality());
            }
            String text = city;
            main.post(() -> put(text, lon, lat, location.getAdCode()));
        }).start();
    }

    private static void put(String city, String lon, String lat, String code) {
        XShareCacheUtils.getInstance().putString("city", city);
        XShareCacheUtils.getInstance().putString("lon", lon);
        XShareCacheUtils.getInstance().putString("lat", lat);
        XShareCacheUtils.getInstance().putString("code", orEmpty(code));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public static void onDestroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
