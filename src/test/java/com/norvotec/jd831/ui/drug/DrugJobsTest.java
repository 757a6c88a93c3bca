/*
 * Drives the supervised person's drug-test, sign-in and leave screens end to end under
 * Robolectric. Each flow opens a list activity, taps its add button and builds the form from the
 * intent that was recorded, then fills fields through dialogs, EventBus posts and faked activity
 * results, submits, and rebuilds the detail screen from the list's first row to check its fields.
 * setUp resets statics that live for the whole process and logs in before every test, so the tests
 * can share one JVM. The refusal tests build a form straight from an intent and check a toast
 * instead of a finish, and every location fix comes from the FakeLocationClient shadow, whose
 * static listener the tests call by hand.
 */
package com.norvotec.jd831.ui.drug;

import static com.norvotec.jd831.ui.common.ScreenKit.layOut;
import static com.norvotec.jd831.ui.common.ScreenKit.pickArea;
import static com.norvotec.jd831.ui.common.ScreenKit.sure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveAddActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveInfoActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveListActivity;
import com.norvotec.jd831.ui.drug.leave.LeaveFriendsActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignAddActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignInfoActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignListActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineAddActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineInfoActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The supervised person's three jobs of the home menu, against the stand-in server: a drug test, a sign-in and a
 * leave request are filled in and submitted, then found in their list and opened in their detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrugJobsTest.FakeLocationClient.class)
public class DrugJobsTest {

    /**
     * The application of the current test run; its shadow records the activities started and the
     * permissions granted, and nextStarted reads from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Formatted as yyyy-MM-dd, the form the screens show, so date fields confirmed with the
     * picker's default can be compared with it directly.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        // With EventBus's cached default instance cleared, getDefault() builds a new bus, so
        // subscribers left by an earlier test's activities receive none of this test's posts.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Statics that outlive a test: the bus, xUtils' app, and the double-tap guard's last tap (the clock restarts).
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        // Nulled first so that init binds this test's Application instead of keeping the one from
        // a previous test.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        // The login key fetched with randomKey "drug" is stored next to that same randomKey on the
        // following line, so the two cache entries stay paired.
        XShareCacheUtils.getInstance().putString("login_key",
                ScreenKit.call("/certificat/getLoginKey?randomKey=drug", null).get("data").getAsString());
        XShareCacheUtils.getInstance().putString("randomKey", "drug");
        XShareCacheUtils.getInstance().putString("city", "");
        // Granted up front so the screens' permission checks find them already granted: location
        // serves the sign-in fix, and camera and storage serve the photo and file pickers.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Full drug-test flow: it waits for the person's name to load, takes the first choice in every
     * picker, returns one photo for request code 1 and posts a remark on the bus, then checks that
     * the detail shows each value.
     */
    @Test
    public void drugTestIsListedAndShownAsEntered() throws Exception {
        DrugUrineListActivity list = Robolectric.buildActivity(DrugUrineListActivity.class).setup().get();
        DrugUrineAddActivity form = openForm(list, DrugUrineAddActivity.class);
        TextView name = form.findViewById(R.id.tv_name);
        // The person's name arrives after setup, so the test idles until it appears before
        // touching other fields.
        idleUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals("正常检测", text(form, R.id.tv_jc_lx));
        chooseTypeDateTimeAndResult(form);
        addFile(form, R.id.grid_img, 1, "report.jpg");
        // The remark reaches the form as an EventBus post instead of being typed into a view.
        EventBus.getDefault().post(new InputEntity("按时检测", 1));
        submit(form);

        // The original list is reused; its first row is taken to be the record just submitted.
        DrugUrineInfoActivity info = openRow(list, DrugUrineInfoActivity.class);
        idleUntil(() -> !text(info, R.id.tv_result).isEmpty());
        assertEquals("阴性", text(info, R.id.tv_result));
        assertEquals("尿液检测", text(info, R.id.tv_type));
        assertEquals("正常检测", text(info, R.id.tv_lx));
        assertEquals("2026-10-01至2026-12-31", text(info, R.id.tv_zhouqi));
        assertEquals(today, text(info, R.id.tv_time));
        assertEquals("李四", text(info, R.id.tv_work_name));
        assertEquals("按时检测", text(info, R.id.tv_remark));
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_img)).getAdapter().getCount());
    }

    /**
     * A second area pick must replace the first rather than merge with it. The first path ends at
     * a town, the second stops at a district that has no towns, and the address must show the
     * second path with no leftover town.
     */
    @Test
    public void drugTestAreaPickedAgainSendsOnlyTheNewPick() throws Exception {
        DrugUrineListActivity list = Robolectric.buildActivity(DrugUrineListActivity.class).setup().get();
        DrugUrineAddActivity form = openForm(list, DrugUrineAddActivity.class);
        idleUntil(() -> "张三".equals(text(form, R.id.tv_name)));
        chooseTypeDateTimeAndResult(form);
        // a town first, then a district that has no towns
        for (String[] path : new String[][]{{"湖南省", "长沙市", "芙蓉区", "文艺路街道"}, {"湖南省", "长沙市", "岳麓区"}}) {
            form.findViewById(R.id.tv_jc_area).performClick();
            // Fetched again after each click because every click opens its own area dialog.
            Dialog area = ShadowDialog.getLatestDialog();
            for (String name : path) {
                // Each name is chosen at the dialog's current level, in the order province, city,
                // district, then town when the path has one.
                pickArea(area, name);
            }
        }
        addFile(form, R.id.grid_img, 1, "report.jpg");
        submit(form);

        // a new list, so that its first row is this test (other tests add theirs)
        list = Robolectric.buildActivity(DrugUrineListActivity.class).setup().get();
        DrugUrineInfoActivity info = openRow(list, DrugUrineInfoActivity.class);
        idleUntil(() -> !text(info, R.id.tv_result).isEmpty());
        // The three levels of the second pick joined with no separator; the town from the first
        // pick must not appear.
        assertEquals("湖南省长沙市岳麓区", text(info, R.id.tv_address));
    }

    /**
     * Sign-in flow: the fix handed to the shadowed client fills the address, the area tap launches
     * the map picker, the date is confirmed, and one photo (request 119) and one video (request
     * 211) are returned.
     */
    @Test
    public void signInIsListedAndShownAsEntered() throws Exception {
        DrugSignListActivity list = Robolectric.buildActivity(DrugSignListActivity.class).setup().get();
        DrugSignAddActivity form = openForm(list, DrugSignAddActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setAddress("湖南省长沙市芙蓉区文艺路1号");
        fix.setLatitude(28.19);
        fix.setLongitude(112.98);
        fix.setAdCode("430102");
        // The form registered this listener during setup, so calling it here delivers the fix at
        // once, on the test thread.
        FakeLocationClient.listener.onLocationChanged(fix);
        form.findViewById(R.id.tv_sign_area).performClick();
        // Only the launch of the map picker is checked; the picker never runs, so the address
        // remains the one from the fix.
        assertEquals(MapPickerActivity.class.getName(), nextStarted().getComponent().getClassName());
        form.findViewById(R.id.tv_sign_date).performClick();
        sure("确定");
        // Confirming the date dialog with its default writes today into the time field.
        assertEquals(today, text(form, R.id.tv_sign_time));
        addFile(form, R.id.grid_img, 119, "face.jpg");
        addFile(form, R.id.grid_video, 211, "clip.mp4");
        EventBus.getDefault().post(new InputEntity("在家", 1));
        submit(form);

        DrugSignInfoActivity info = openRow(list, DrugSignInfoActivity.class);
        idleUntil(() -> !text(info, R.id.tv_address).isEmpty());
        assertEquals("湖南省长沙市芙蓉区文艺路1号", text(info, R.id.tv_address));
        assertEquals("自签到", text(info, R.id.tv_lx));
        assertEquals(today, text(info, R.id.tv_time));
        assertEquals("在家", text(info, R.id.tv_remark));
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_img)).getAdapter().getCount());
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_video)).getAdapter().getCount());
    }

    /**
     * Leave flow with a companion: the destination stops at the district, start and end both keep
     * today's default, the companion is entered on a separate screen that closes on save, and a
     * photo is added through the photo dialog.
     */
    @Test
    public void leaveRequestWithCompanionIsListedAndShownAsEntered() throws Exception {
        DrugLeaveListActivity list = Robolectric.buildActivity(DrugLeaveListActivity.class).setup().get();
        DrugLeaveAddActivity form = openForm(list, DrugLeaveAddActivity.class);
        form.findViewById(R.id.tv_wcd).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        pickArea(area, "湖南省");
        pickArea(area, "长沙市");
        pickArea(area, "芙蓉区");
        ((EditText) form.findViewById(R.id.et_jr_mobile)).setText("13900000001");
        form.findViewById(R.id.tv_ks_time).performClick();
        sure("确定");
        form.findViewById(R.id.tv_js_time).performClick();
        sure("确定");
        ((EditText) form.findViewById(R.id.et_dbr_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_dbr_mobile)).setText("13900000002");
        // The text posted here comes back in the detail's tv_info field.
        EventBus.getDefault().post(new InputEntity("探亲", 0));

        form.findViewById(R.id.tv_qy_gx).performClick();
        // The companion screen is built from the intent the form started, so the extras the form
        // passed reach it.
        LeaveFriendsActivity friends = Robolectric.buildActivity(LeaveFriendsActivity.class, nextStarted()).setup().get();
        friends.findViewById(R.id.bt_add).performClick();
        RecyclerView rows = friends.findViewById(R.id.recycler);
        // A RecyclerView attaches rows as children only after a layout pass, so without this
        // getChildAt(0) would return null.
        layOut(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).setText("赵六");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_relative)).setText("兄弟");
        // Saving must close the companion screen; later the detail shows exactly one companion
        // row.
        friends.findViewById(R.id.bt_right).performClick();
        assertTrue(friends.isFinishing());

        // This grid opens a chooser dialog before the camera, so addFile cannot be used. The
        // photograph button is tapped first, then the result for request code 1 is returned.
        clickAddTile(form, R.id.grid_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph_btn).performClick();
        returnFile(form, 1, "proof.jpg");
        // The grid starts with only its add tile, so one photo makes two entries; addFile's before
        // + 1 check arrives at the same number.
        idleUntil(() -> ((GridView) form.findViewById(R.id.grid_img)).getAdapter().getCount() == 2);
        submit(form);

        DrugLeaveInfoActivity info = openRow(list, DrugLeaveInfoActivity.class);
        idleUntil(() -> !text(info, R.id.tv_info).isEmpty());
        assertEquals("湖南省长沙市芙蓉区", text(info, R.id.tv_wcd));
        assertEquals("13900000001", text(info, R.id.tv_jf_mobile));
        // Start and end both kept the pickers' default of today, so the period reads today, the
        // separator, then today.
        assertEquals(today + "至" + today, text(info, R.id.tv_type));
        assertEquals("王五", text(info, R.id.tv_work));
        assertEquals("13900000002", text(info, R.id.tv_dbr_dh));
        assertEquals("探亲", text(info, R.id.tv_info));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recycle_qy)).getAdapter().getItemCount());
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_img)).getAdapter().getCount());
    }

    /** Two companions' crosses tapped quickly, the second before the list is laid out again: one row goes. */
    @Test
    public void twoQuickCrossTapsRemoveOneCompanion() throws Exception {
        // Built with no intent, since removing rows needs no form behind it.
        LeaveFriendsActivity friends = Robolectric.buildActivity(LeaveFriendsActivity.class).setup().get();
        friends.findViewById(R.id.bt_add).performClick();
        friends.findViewById(R.id.bt_add).performClick();
        RecyclerView rows = friends.findViewById(R.id.recycler);
        layOut(rows);
        // Held before any tap, so the second tap hits the view the user saw rather than whatever
        // sits at index 1 after the first removal.
        View second = rows.getChildAt(1);
        rows.getChildAt(0).findViewById(R.id.iv_cha).performClick();
        second.findViewById(R.id.iv_cha).performClick();
        layOut(rows);
        // Two rows minus one removal leaves 1; a result of 0 would mean the second, stale tap
        // removed a row as well.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * Saves two records straight through the API, an hour apart, then requires the list to place
     * them one under the other on a single screen.
     */
    @Test
    public void twoDrugTestsAreTwoRowsOnOneScreen() throws Exception {
        for (String time : new String[]{today + " 08:00:00", today + " 09:00:00"}) {
            // Person X0001 with lx 1, jg 0 and the given time, saved without the form so that no
            // UI steps are needed.
            ScreenKit.call("/check/app/jc/save", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                    "{\"xyrbh\":\"X0001\",\"lx\":\"1\",\"jg\":\"0\",\"sj\":\"" + time + "\"}"));
        }
        DrugUrineListActivity list = Robolectric.buildActivity(DrugUrineListActivity.class).setup().get();
        RecyclerView recycler = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        // Uses >= 2 rather than == 2 because records saved by other tests on the same server may
        // already be listed.
        idleUntil(() -> recycler.getAdapter().getItemCount() >= 2);
        layOut(recycler);
        // The rows must not overlap: the first ends at or above the top of the second.
        assertTrue(recycler.getChildAt(0).getBottom() <= recycler.getChildAt(1).getTop());
        // The second row must end above 1920 px, so both rows fit on the same screen.
        assertTrue(recycler.getChildAt(1).getBottom() < 1920);
    }

    /**
     * Opened straight from an intent with a person id and from set to "center". Type and time are
     * picked but no result, so submit must show the missing-result toast and leave the form open.
     */
    @Test
    public void drugTestWithoutResultIsRefusedWithItsMessage() throws Exception {
        Intent intent = new Intent(app, DrugUrineAddActivity.class).putExtra("id", "X0001").putExtra("from", "center");
        DrugUrineAddActivity form = Robolectric.buildActivity(DrugUrineAddActivity.class, intent).setup().get();
        // Waits for the worker name to load, so the form's data is in place before the pickers and
        // the submit.
        idleUntil(() -> !text(form, R.id.tv_work_name).isEmpty());
        form.findViewById(R.id.tv_jc_type).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.bt_jc_time).performClick();
        sure("确定");
        clickSure(form);
        assertEquals("请选择检测结果", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /**
     * The end date is moved a year before the start. The refusal toast must appear, the end field
     * must stay empty and the start must keep today.
     */
    @Test
    public void leaveEndingBeforeItStartsIsRefused() throws Exception {
        Intent intent = new Intent(app, DrugLeaveAddActivity.class).putExtra("id", "X0001");
        DrugLeaveAddActivity form = Robolectric.buildActivity(DrugLeaveAddActivity.class, intent).setup().get();
        form.findViewById(R.id.tv_ks_time).performClick();
        sure("确定");
        form.findViewById(R.id.tv_js_time).performClick();
        // Takes the first NumberPicker found depth-first in the dialog; lowering it by one puts
        // the end a year before the start.
        NumberPicker year = firstNumberPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        year.setValue(year.getValue() - 1);
        sure("确定");
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(form, R.id.tv_ks_time));
        assertEquals("", text(form, R.id.tv_js_time));
    }

    /**
     * Depth-first, pre-order search that returns the view itself when it is a NumberPicker,
     * otherwise the first match among its children in index order, or null when there is none. A
     * leaf that is not a ViewGroup fails the loop's instanceof test straight away.
     */
    private static NumberPicker firstNumberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstNumberPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Creating the form must build exactly one location client with mock positions disabled. A fix
     * that carries the simulation error code then leaves the area empty with an error hint, and
     * submit is refused.
     */
    @Test
    public void signInRefusesAMockPosition() throws Exception {
        Intent intent = new Intent(app, DrugSignAddActivity.class).putExtra("id", "X0001");
        // Reset because the count is static and earlier tests in this JVM have already created
        // clients.
        FakeLocationClient.created = 0;
        DrugSignAddActivity form = Robolectric.buildActivity(DrugSignAddActivity.class, intent).setup().get();
        assertEquals(1, FakeLocationClient.created);
        assertFalse(FakeLocationClient.option.isMockEnable());
        AMapLocation mocked = new AMapLocation("gps");
        mocked.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
        FakeLocationClient.listener.onLocationChanged(mocked);
        TextView area = form.findViewById(R.id.tv_sign_area);
        assertEquals("定位失败,错误代码-15", area.getHint().toString());
        assertEquals("", area.getText().toString());
        clickSure(form);
        assertEquals("请选择签到地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** AMap's client as the screens drive it; the test hands the fixes (the SDK gives none under Robolectric). */
    @Implements(AMapLocationClient.class)
    public static class FakeLocationClient {
        /**
         * Static because Robolectric creates the shadow instance and the test holds no reference
         * to it; this keeps the last option the screen set.
         */
        static AMapLocationClientOption option;
        /**
         * The listener the screen registered last; tests call onLocationChanged on it directly to
         * deliver fixes.
         */
        static AMapLocationListener listener;
        /**
         * Counts constructor calls for the whole JVM, so a test resets it before checking.
         */
        static int created;

        /**
         * Replaces the real constructor body, so none of the SDK's setup runs; the only effect is
         * the count.
         */
        @Implementation
        protected void __constructor__(Context context) {
            created++;
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption o) {
            option = o;
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        /**
         * Starting, stopping and destroying do nothing, so no fix arrives unless a test delivers
         * one through the listener.
         */
        @Implementation
        protected void startLocation() {
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    // ---- the steps a user takes ----

    /** Taps the list's add button and starts the form it opens for the logged-in person. */
    /** The drug test form's type, date, time and result, each the picker's first choice. */
    private static void chooseTypeDateTimeAndResult(Activity form) throws Exception {
        // Every dialog is confirmed with its default selection. The type, date and result dialogs
        // confirm with bt_sure; the time dialog is confirmed by its button text.
        form.findViewById(R.id.tv_jc_type).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.bt_jc_date).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.bt_jc_time).performClick();
        sure("确定");
        form.findViewById(R.id.bt_jc_result).performClick();
        sure(R.id.bt_sure);
    }

    /**
     * Taps the list's right button and checks that the started intent targets the expected form
     * and carries person id X0001, then builds the form from that same intent so its extras reach
     * onCreate.
     */
    private <T extends Activity> T openForm(Activity list, Class<T> form) {
        list.findViewById(R.id.bt_right).performClick();
        Intent intent = nextStarted();
        assertEquals(form.getName(), intent.getComponent().getClassName());
        assertEquals("X0001", intent.getStringExtra("id"));
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /** Submits the form; it closes saying so, and the list reloads with the new record on top, which is opened. */
    private void submit(Activity form) throws Exception {
        clickSure(form);
        // The form finishes only once the server has replied, so the looper is idled until then; a
        // refusal instead times out, with its toast in the failure message.
        idleUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the form's submit button a while after the last tap (a second tap within 1 s is ignored). */
    private static void clickSure(Activity form) {
        // Two seconds of main-looper clock pass before the tap, more than the 1 s window, so a tap
        // made moments earlier in the test cannot block this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.bt_sure).performClick();
    }

    /**
     * Waits until the list's adapter has a row, lays the recycler out so the row exists as a
     * child, taps the first row, checks the target of the started intent and builds the detail
     * screen from it.
     */
    private <T extends Activity> T openRow(Activity list, Class<T> detail) throws Exception {
        // The list id belongs to an XRefreshLayout that wraps the actual RecyclerView.
        RecyclerView recycler = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        idleUntil(() -> recycler.getAdapter().getItemCount() > 0);
        layOut(recycler);
        recycler.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(detail, intent).setup().get();
    }

    /** Taps the add tile of an upload grid, then returns a file from the screen it opened (camera or recorder). */
    private void addFile(Activity form, int grid, int requestCode, String name) throws Exception {
        GridView view = form.findViewById(grid);
        // Read before the tap, so the wait ends at exactly one more entry; the add tile is counted
        // on both sides.
        int before = view.getAdapter().getCount();
        clickAddTile(form, grid);
        returnFile(form, requestCode, name);
        idleUntil(() -> view.getAdapter().getCount() == before + 1);
    }

    private void clickAddTile(Activity form, int grid) {
        GridView view = form.findViewById(grid);
        // The add tile is the adapter's last position. A new view is made for it through getView
        // with no convertView and clicked, so the grid does not have to be laid out first.
        view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view).performClick();
    }

    private void returnFile(Activity form, int requestCode, String name) throws Exception {
        // The request code of the next activity the form started for a result shows which picker
        // the tile opened: 1 or 119 for a photo, 211 for a video in these tests.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // A new temporary directory on each call keeps files of the same name from different tests
        // apart; the four bytes only make the file non-empty.
        File file = new File(Files.createTempDirectory("drug").toFile(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // Delivers RESULT_OK, with the file path under "path", to the form for the very intent it
        // started.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
    }

    private Intent nextStarted() {
        // Pops the next activity the application started; the assert below fails the test instead
        // of handing a null intent to the caller.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }

    /** Idles the main looper until done, at most 10 s of real time; a timeout names the latest toast. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Uses a real-time deadline because the awaited work can finish off the main looper, and
        // idling the looper alone does not advance it.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // Checked before each idle, so a condition that is already true returns at once and
            // one that never comes true fails after 10 s, naming the last toast.
            assertTrue("timed out; latest toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // The 10 ms sleep gives other threads time to post their results before the next idle.
            Thread.sleep(10);
        }
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so it also reads the text of EditText and Button ids.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
