/*
 * Reads the device's last known position and turns it into a province and city name.
 * getLocationByIP runs lastKnownLocation and then geocode on a new background thread, because the
 * geocoder lookup blocks, and posts the result to the main looper. isLocServiceEnable only reports
 * whether the GPS or network provider is switched on; it does not check permissions.
 */
package com.norvotec.jd831.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 系统定位：定位服务开关、按网络位置取省市
 */
public class LocationUtil {

    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 取系统最近一次的网络（IP/基站）位置，没有时用其它来源的最近位置，反查出省、市后在主线程回调；
     * 没有位置或反查不到时回调 null
     */
    public static void getLocationByIP(Context context, OnLocationIpListener listener) {
        // The worker captures only the application context, so it keeps no reference to the
        // context passed in while it runs.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            LocationIpEntity entity = null;
            Location location = lastKnownLocation(app);
            if (location != null) {
                Address address = geocode(app, location.getLatitude(), location.getLongitude());
                if (address != null) {
                    // The city falls back to the sub-admin area when the address has no locality;
                    // either part may still be null.
                    entity = new LocationIpEntity(address.getAdminArea(),
                            address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                }
            }
            // Copied into a final local because the posted lambda can't capture entity, which is
            // reassigned above.
            LocationIpEntity result = entity;
            main.post(() -> listener.onLocation(result));
        }).start();
    }

    @SuppressLint("MissingPermission")
    static Location lastKnownLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        // Providers are tried in this order and the first non-null fix wins, whatever its age; a
        // missing permission or an unknown provider only skips that provider.
        String[] providers = {LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : providers) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 无权限或无此来源，试下一个
            }
        }
        return null;
    }

    /**
     * 经纬度反查地址，查不到返回 null（阻塞，勿在主线程调用）
     */
    static Address geocode(Context context, double lat, double lon) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for at most one match, with names in simplified Chinese; network or service
            // errors end as null.
            List<Address> list = new Geocoder(context, Locale.SIMPLIFIED_CHINESE).getFromLocation(lat, lon, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnLocationIpListener {
        void onLocation(LocationIpEntity locationIpEntity);
    }

    public static class LocationIpEntity {
        private final String province;
        private final String city;

        public LocationIpEntity(String province, String city) {
            this.province = province;
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
