/*
 * Builds AMap location settings and opens an address in the Gaode or Baidu map app. Each map is
 * reached through a deep-link intent bound to that app's package, and a hint is toasted when the
 * app isn't installed.
 */
package com.norvotec.jd831.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClientOption;

/**
 * 定位参数和外部地图导航
 */
public class MapUtil {

    /**
     * 默认定位参数：高精度、需要地址、连续定位（2秒一次）
     */
    public static AMapLocationClientOption getDefaultOption() {
        // A new option object is built on every call, so callers such as MapUtils can change it
        // without affecting anyone else.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * 打开高德地图导航到该地址
     */
    public static void openGaoDe(Context context, String address) {
        // The address is Uri-encoded so that characters such as spaces or & stay inside the
        // keyword parameter.
        Uri uri = Uri.parse("androidamap://keywordNavi?sourceApplication=" + context.getPackageName()
                + "&keyword=" + Uri.encode(address) + "&style=2");
        openMap(context, uri, "com.autonavi.minimap", "请先安装高德地图");
    }

    /**
     * 打开百度地图搜索该地址
     */
    public static void goToBaiduMap(Context context, String address) {
        Uri uri = Uri.parse("baidumap://map/geocoder?src=" + context.getPackageName()
                + "&address=" + Uri.encode(address));
        openMap(context, uri, "com.baidu.BaiduMap", "请先安装百度地图");
    }

    private static void openMap(Context context, Uri uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With the package set, only that app may take the intent; if it is absent, startActivity
        // throws ActivityNotFoundException and the toast is shown instead.
        intent.setPackage(packageName);
        // Needed because context may be a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
