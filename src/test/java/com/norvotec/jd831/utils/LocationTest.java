/*
 * Checks LocationUtil.getLocationByIP and DeviceInfoCaiJiUtils.startLocation when the only
 * position is LocationManager's last known fix, set through Robolectric's location shadow. The
 * AnyGeocoder shadow replaces Geocoder, so any instance reverse-geocodes to the one address built
 * in setUp. The tests check the province and city handed back, and the city string and coordinates
 * written to XShareCacheUtils.
 */
package com.norvotec.jd831.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.lannelix.base.utils.XShareCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Positions from the platform's location (set here through Robolectric) where AMap gives no fix. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.AnyGeocoder.class)
public class LocationTest {

    /** Every Geocoder answers the test's addresses (Robolectric's own shadow answers per instance). */
    @Implements(Geocoder.class)
    public static class AnyGeocoder {
        /**
         * This field is static and reassigned in setUp, so each test starts with one fresh
         * address. getFromLocation returns this same list whatever coordinates or maxResults it is
         * given.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting present lets code that checks Geocoder.isPresent() go on to
            // reverse-geocode.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private LocationManager lm;

    @Before
    public void setUp() {
        XShareCacheUtils.init(app);
        // Both location permissions are granted so the location look-ups pass Robolectric's
        // permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The three parts are joined in the order admin area, locality, sub-locality: 湖南省 + 长沙市 +
        // 芙蓉区 gives the cached city string 湖南省长沙市芙蓉区.
        Address address = new Address(Locale.SIMPLIFIED_CHINESE);
        address.setAdminArea("湖南省");
        address.setLocality("长沙市");
        address.setSubLocality("芙蓉区");
        AnyGeocoder.addresses = new ArrayList<>(List.of(address));
    }

    private static Location fix(String provider) {
        Location location = new Location(provider);
        // These coordinates come back as strings in the cache: 112.98 under lon and 28.19 under
        // lat.
        location.setLatitude(28.19);
        location.setLongitude(112.98);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void ipLocationGivesProvinceAndCityOfTheNetworkFixOrNull() throws Exception {
        LocationUtil.LocationIpEntity[] got = new LocationUtil.LocationIpEntity[1];
        boolean[] done = new boolean[1];
        LocationUtil.getLocationByIP(app, e -> {
            got[0] = e;
            done[0] = true;
        });
        // With no network fix set, the callback still fires, but with null. That is why done is
        // tracked apart from got.
        Session.idleUntil(() -> done[0]);
        assertNull(got[0]);

        // Only a NETWORK_PROVIDER fix is set. The second call turns it into a province and city
        // through the Geocoder shadow.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER));
        // done is reset so the next wait is for the second callback, not the first.
        done[0] = false;
        LocationUtil.getLocationByIP(app, e -> {
            got[0] = e;
            done[0] = true;
        });
        Session.idleUntil(() -> done[0]);
        assertEquals("湖南省", got[0].getProvince());
        assertEquals("长沙市", got[0].getCity());
    }

    @Test
    public void loginLocationCachesThePlatformFixWhileAMapHasNone() throws Exception {
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER));
        // startLocation takes an Activity, so a fully set-up one is built.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfoCaiJiUtils.startLocation(activity);
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        // getString gives an empty string before anything is written, so the wait ends once the
        // location result has been cached.
        Session.idleUntil(() -> !cache.getString("city").isEmpty());
        // Whatever startLocation started is torn down before the cache is checked.
        DeviceInfoCaiJiUtils.onDestroy();
        assertEquals("湖南省长沙市芙蓉区", cache.getString("city"));
        assertEquals("112.98", cache.getString("lon"));
        assertEquals("28.19", cache.getString("lat"));
    }
}
