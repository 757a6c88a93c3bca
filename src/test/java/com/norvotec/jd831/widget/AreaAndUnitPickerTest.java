/*
 * Drives the area picker dialogs and UnitDialog through Robolectric against the StubServer, with
 * xUtils and XShareCacheUtils set up first. The pickers load one level of areas at a time, and a
 * tap on a ListView row starts loading the next level. pick waits until the list's first entry
 * shows that level has arrived before it taps. When the asked number of levels is picked, or an
 * area has no children, the callback gets matching lists of names and codes. The unit dialog loads
 * units into a WheelUnitView, either from an area code or, after login, from a query string.
 */
package com.norvotec.jd831.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.utils.SM2Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** The area pickers walk the stand-in backend's areas level by level; the unit picker loads an area's units. */
@RunWith(RobolectricTestRunner.class)
public class AreaAndUnitPickerTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // x.Ext keeps the application in a static field that outlives a test, so the field is
        // cleared before init binds this test's Application.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.getInstance().putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        // This value is the randomKey sent by both the login-key request and the login request.
        XShareCacheUtils.getInstance().putString("randomKey", "rk-widgets");
        // The login key is fetched over plain HTTP and cached here; login() reads it back from the
        // cache.
        XShareCacheUtils.getInstance().putString("login_key", loginKey(ApiHostUtils.getHostUrl()));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the data field of getLoginKey's JSON answer. The host is a parameter because the
     * central-host picker needs a key from COMPUTER_HOST rather than from getHostUrl.
     */
    static String loginKey(String host) throws Exception {
        try (InputStream in = new URL(host + "/certificat/getLoginKey?randomKey=rk-widgets").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
        }
    }

    /** Logs the worker lisi in as LoginActivity does and caches the session as it does. */
    static void login() throws Exception {
        String key = XShareCacheUtils.getInstance().getString("login_key");
        HttpURLConnection c = (HttpURLConnection) new URL(ApiHostUtils.getHostUrl() + "/certificat/login?randomKey=rk-widgets").openConnection();
        c.setDoOutput(true);
        // setDoOutput makes this a POST. The credentials JSON is SM2-encrypted with the cached
        // login key and sent as the body.
        c.getOutputStream().write(SM2Utils.encrypt(key, "{\"username\":\"lisi\",\"password\":\"Abc12345\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JsonObject data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
            // The tokens go under the same cache keys that Session.login uses.
            XShareCacheUtils.getInstance().putString("auto_token", data.get("authorization").getAsString());
            XShareCacheUtils.getInstance().putString("params_token", data.get("publicKey").getAsString());
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The wait fails after 10 seconds. Each round idles the main looper so posted callbacks
        // run, then sleeps 10 ms so network threads can progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the level whose first area is firstName, then taps the area named name. */
    static void pick(AreaPickerViewDialog dialog, String firstName, String name) throws InterruptedException {
        ListView list = dialog.findViewById(R.id.lv_area);
        // Checking the first entry tells one level from the next, since the count alone stays
        // above zero between levels.
        idleUntil(() -> list.getCount() > 0 && firstName.equals(list.getItemAtPosition(0)));
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // The view is null, so the dialog's item listener has to go by position alone.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when the level has no area with that name.
        fail(name + " not offered");
    }

    @Test
    public void areaPickerWalksDownToTheLevelsAskedAndHandsBackNamesAndCodes() throws Exception {
        // The dialog is asked for 3 levels, so the third pick completes it and closes it.
        AreaPickerViewDialog dialog = new AreaPickerViewDialog(activity, "999999", 3);
        AtomicReference<List<List<String>>> result = new AtomicReference<>();
        dialog.show();
        // Setting the callback after show still works because no pick can complete before the
        // first tap.
        dialog.setAreaPickerViewCallback((names, codes) -> result.set(Arrays.asList(names, codes)));
        pick(dialog, "湖南省", "湖南省");
        pick(dialog, "长沙市", "长沙市");
        pick(dialog, "芙蓉区", "芙蓉区");
        assertEquals(Arrays.asList("湖南省", "长沙市", "芙蓉区"), result.get().get(0));
        // The codes come back in the same order as the names.
        assertEquals(Arrays.asList("430000000000", "430100000000", "430102000000"), result.get().get(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSecondTapBeforeTheNextLevelHasLoadedIsNotAddedToThePick() throws Exception {
        AreaPickerViewDialog dialog = new AreaPickerViewDialog(activity, "999999", 3);
        AtomicReference<List<List<String>>> result = new AtomicReference<>();
        dialog.setAreaPickerViewCallback((names, codes) -> result.set(Arrays.asList(names, codes)));
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_area);
        idleUntil(() -> list.getCount() > 1 && "湖南省".equals(list.getItemAtPosition(0)));
        // Two taps land before the next level loads. Only the first is kept: the final names show
        // neither a fourth entry nor a replaced province.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        pick(dialog, "长沙市", "长沙市");
        pick(dialog, "芙蓉区", "芙蓉区");
        assertEquals(Arrays.asList("湖南省", "长沙市", "芙蓉区"), result.get().get(0));
        assertEquals(Arrays.asList("430000000000", "430100000000", "430102000000"), result.get().get(1));
    }

    @Test
    public void centralHostPickerGoesBackALevelAndStopsAtAnAreaWithoutChildren() throws Exception {
        String key = loginKey(ApiHostUtils.COMPUTER_HOST);
        // This dialog takes the key fetched from COMPUTER_HOST and asks for 5 levels. The pick
        // still ends after three, at an area without children.
        AreaPickerView1Dialog dialog = new AreaPickerView1Dialog(activity, "999999", key, 5);
        AtomicReference<List<String>> codes = new AtomicReference<>();
        dialog.setAreaPickerViewCallback((names, ids) -> codes.set(ids));
        dialog.show();
        pick(dialog, "湖南省", "湖南省");
        ListView list = dialog.findViewById(R.id.lv_area);
        // Waiting for the city level means the back tap leaves a loaded level.
        idleUntil(() -> "长沙市".equals(list.getItemAtPosition(0)));
        // Back returns to the province list, where a different province is picked. The codes must
        // not contain the earlier province.
        dialog.findViewById(R.id.bt_area_back).performClick();
        pick(dialog, "湖南省", "重庆市");
        pick(dialog, "重庆市", "重庆市");
        pick(dialog, "渝中区", "渝中区");
        // The callback can arrive after the last tap, so the test waits for it.
        idleUntil(() -> codes.get() != null);
        assertEquals(Arrays.asList("500000000000", "500100000000", "500103000000"), codes.get());
    }

    @Test
    public void unitDialogLoadsTheAreasUnitsAndHandsBackTheChosenOne() throws Exception {
        // Given only an area code, the dialog loads that area's units with no login.
        UnitDialog dialog = new UnitDialog(activity, "430102000000");
        AtomicReference<UnitEntity> chosen = new AtomicReference<>();
        dialog.setOnClickDataListener(() -> chosen.set(dialog.getData()));
        dialog.show();
        WheelUnitView wheel = dialog.findViewById(R.id.mWheelView);
        // getWork turns non-null once the units have loaded.
        idleUntil(() -> wheel.getWork() != null);
        assertEquals(Arrays.asList("文艺路派出所", "芙蓉区禁毒办"), Arrays.asList(wheel.getDisplayedValues()));
        // Index 1 is the second unit. bt_sure then reports it through the listener, which reads it
        // with getData.
        wheel.setValue(1);
        dialog.findViewById(R.id.bt_sure).performClick();
        assertEquals("430102100001", chosen.get().getDwdm());
    }

    @Test
    public void unitDialogWithAPlaceAsksTheWorkstationForTheUnitsOfTheQuery() throws Exception {
        // This form of the dialog needs the session tokens that login() caches.
        login();
        UnitDialog dialog = new UnitDialog(activity, "xzqhdm=430102000000&dwlx=97", "97");
        WheelUnitView wheel = dialog.findViewById(R.id.mWheelView);
        idleUntil(() -> wheel.getWork() != null);
        // Only one unit matches both the area and the unit type in the query.
        assertEquals(Arrays.asList("文艺路派出所"), Arrays.asList(wheel.getDisplayedValues()));
    }
}
