/*
 * Fills the cached location that other screens read. startLocation starts an AMap client and at
 * once saves the platform's last known fix. The first successful AMap fix then stops the client
 * and saves again. save writes at once when an address is present; otherwise it reverse-geocodes
 * on a background thread and writes on the main thread. The amapSaved flag, reset on each start,
 * keeps a late platform geocode from replacing an AMap result.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lannelix.base.utils.XShareCacheUtils;

/**
 * 登录后采集设备位置：高德定位第一次成功后把地址、经纬度、区划代码存入缓存
 * （"city"、"lon"、"lat"、"code"，签到和尿检页面打开时先显示它们）。
 * 高德给出位置之前，先用系统最近一次的位置填上（高德的结果随后覆盖它）
 */
public class DeviceInfoCaiJiUtils {

    /**
     * At most one client at a time: each start destroys the previous one through onDestroy.
     */
    private static AMapLocationClient client;
    /** The AMap fix of the current start has been saved: a slower platform fallback must not overwrite it. */
    private static boolean amapSaved;

    public static void startLocation(Activity activity) {
        // Stops the old client first, so its listener can no longer write.
        onDestroy();
        Context app = activity.getApplicationContext();
        AMapLocationClient locationClient = new AMapLocationClient(app);
        client = locationClient;
        amapSaved = false;
        locationClient.setLocationOption(MapUtil.getDefaultOption());
        locationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // Stopped after the first success, so each start saves at most one AMap fix.
                locationClient.stopLocation();
                amapSaved = true;
                save(app, location.getLatitude(), location.getLongitude(), location.getAddress(), location.getAdCode(), true);
            }
        });
        locationClient.startLocation();
        Location last = LocationUtil.lastKnownLocation(app);
        if (last != null) {
            // The empty address and code send the platform fix down the geocode path.
            save(app, last.getLatitude(), last.getLongitude(), "", "", false);
        }
    }

    private static void save(Context app, double latitude, double longitude, String address, String adCode, boolean fromAmap) {
        String lon = longitude + "";
        String lat = latitude + "";
        if (!TextUtils.isEmpty(address)) {
            put(address, lon, lat, adCode);
            return;
        }
        // 没有地址（仅卫星定位、系统位置）：用系统地理编码补上
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Address found = LocationUtil.geocode(app, latitude, longitude);
            String city = "";
            if (found != null) {
                // Uses the first address line if there is one. Otherwise it joins admin area,
                // locality and sub-locality, with null parts as empty.
                city = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0)
                        : orEmpty(found.getAdminArea()) + orEmpty(found.getLocality()) + orEmpty(found.getSubLocality());
            }
            String text = city;
            main.post(() -> {
                // A platform geocode that finishes after the AMap fix was saved is dropped,
                // because amapSaved is true and fromAmap is false. An AMap fix without an address
                // still writes.
                if (fromAmap || !amapSaved) {
                    put(text, lon, lat, adCode);
                }
            });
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
