/*
 * Lets the user pick a place from the device's position or from a typed address, using Android's
 * LocationManager and Geocoder. Geocoding runs on a plain thread, and the results come back on the
 * UI thread to showPlaces. showPlaces refills places and the adapter in the same order, so a list
 * position indexes places directly. Tapping a row posts that entity on EventBus and finishes;
 * onDestroy stops any pending location updates.
 */
package com.norvotec.jd831.ui.common.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.databinding.ActivityMapPickerBinding;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择位置
 * Lists places found from the device's current position or from a typed address; tapping one
 * posts it as a MapChoiceEntity on EventBus and closes the screen. No map is drawn.
 */
public class MapPickerActivity extends XBaseActivity<ActivityMapPickerBinding> {

    /**
     * Parallel to the adapter's rows; the item click reads it by position.
     */
    private final List<MapChoiceEntity> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removes the listener from every provider after the first fix, so one position is
            // handled once.
            locationManager.removeUpdates(this);
            showPlaceAt(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected ActivityMapPickerBinding getViewBinding() {
        return ActivityMapPickerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.common_map_title));
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.listPlace.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        locate();
    }

    @Override
    protected void initListener() {
        binding.btLocate.setOnClickListener(v -> locate());
        binding.btSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString().trim()));
        binding.listPlace.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().post(places.get(position));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Stops location requests that locate may have started and that no fix has answered yet.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /** The last known position if there is one, else the next fix of the gps or network provider. */
    private void locate() {
        // Without fine location permission, nothing is looked up and the list stays as it is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS is tried before network, and the first cached position found is used with no new
        // request.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                showPlaceAt(last);
                return;
            }
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // Asks every enabled provider for fixes every second or more with no minimum
                // distance; the first answer ends them all.
                locationManager.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
            }
        }
    }

    private void showPlaceAt(Location location) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Geocoder does network work and blocks, so it runs off the main thread.
        new Thread(() -> {
            List<MapChoiceEntity> found = new ArrayList<>();
            try {
                // Asks for at most one address for the point.
                List<Address> addresses = new Geocoder(this, Locale.SIMPLIFIED_CHINESE).getFromLocation(lat, lon, 1);
                for (Address address : addresses != null ? addresses : new ArrayList<Address>()) {
                    found.add(new MapChoiceEntity(addressText(address), lat, lon, null));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (found.isEmpty()) {
                // Without an address, the coordinates themselves become the label, e.g. lat 30.5
                // and lon 114.3 give "30.5,114.3".
                found.add(new MapChoiceEntity(lat + "," + lon, lat, lon, null));
            }
            runOnUiThread(() -> showPlaces(found));
        }).start();
    }

    private void search(String text) {
        // Empty input shows a hint and starts no lookup.
        if (TextUtils.isEmpty(text)) {
            XToastUtil.showToast(this, getString(R.string.common_map_hint));
            return;
        }
        new Thread(() -> {
            List<MapChoiceEntity> found = new ArrayList<>();
            try {
                // Asks for up to 10 matches; those without coordinates are skipped.
                List<Address> addresses = new Geocoder(this, Locale.SIMPLIFIED_CHINESE).getFromLocationName(text, 10);
                for (Address address : addresses != null ? addresses : new ArrayList<Address>()) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        found.add(new MapChoiceEntity(addressText(address), address.getLatitude(), address.getLongitude(), null));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs on the UI thread because it changes the adapter, and it shows the "none"
            // message when the list is empty.
            runOnUiThread(() -> {
                showPlaces(found);
                if (found.isEmpty()) {
                    XToastUtil.showToast(this, getString(R.string.common_map_none));
                }
            });
        }).start();
    }

    private void showPlaces(List<MapChoiceEntity> found) {
        // The previous results are replaced, not appended.
        places.clear();
        places.addAll(found);
        adapter.clear();
        for (MapChoiceEntity place : found) {
            adapter.add(place.getAddress());
        }
    }

    private static String addressText(Address address) {
        StringBuilder text = new StringBuilder();
        // getMaxAddressLineIndex is -1 when there are no lines, so the loop does not run and the
        // feature name is used.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            text.append(address.getAddressLine(i));
        }
        return text.length() > 0 ? text.toString() : address.getFeatureName();
    }
}
