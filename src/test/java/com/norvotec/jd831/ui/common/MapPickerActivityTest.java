/*
 * Feeds Robolectric's LocationManager a fixed GPS position, grants fine location, opens
 * MapPickerActivity, and waits until its place list holds exactly one entry. Tapping that entry is
 * expected to post a MapChoiceEntity on EventBus and to finish the screen. The entity must carry
 * the fix's latitude and longitude, and the listed item as its address.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapPickerActivityTest {

    @Test
    public void theCurrentPositionIsListedAndPickingItPostsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granted before setup, so the activity is allowed to read the last known location when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.19);
        fix.setLongitude(112.98);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ScreenKit events = new ScreenKit();
        ActivityController<MapPickerActivity> controller = Robolectric.buildActivity(MapPickerActivity.class).setup();
        MapPickerActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list_place);
        // The list is filled asynchronously, so the main looper is idled until exactly one place
        // is listed, or the test fails after 10 s.
        ScreenKit.idleUntil(() -> list.getAdapter().getCount() == 1);

        shadowOf(list).performItemClick(0);
        events.close();
        MapChoiceEntity chosen = (MapChoiceEntity) events.posted.get(0);
        // The 1e-9 tolerance means the coordinates must come back as given, e.g. 28.19 and not a
        // rounded 28.2.
        assertEquals(28.19, chosen.getLat(), 1e-9);
        assertEquals(112.98, chosen.getLon(), 1e-9);
        // The address must equal the object that the adapter holds at row 0.
        assertEquals(list.getAdapter().getItem(0), chosen.getAddress());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
