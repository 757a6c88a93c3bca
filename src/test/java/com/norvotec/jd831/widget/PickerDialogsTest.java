/*
 * Robolectric tests that open each wheel picker dialog over a freshly set-up Activity, pick an
 * item by default index or by moving the wheel, press the sure or cancel button, and check what
 * the click-data listener read back through the dialog's getter. Each listener only stores the
 * value in an AtomicReference or array, so the assertions run after the click. Every dialog passed
 * to spin must hold a WheelZDView under R.id.mWheelView.
 */
package com.norvotec.jd831.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.bean.ZiDianEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The wheel pickers hand the chosen item to their listener after the sure button. */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so each test's dialog has a
        // live window to show on.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds an entry with the given dm and mc; the dictionary test checks that both come back
     * unchanged from the chosen entry.
     */
    private static ZiDianEntity zd(String dm, String mc) {
        ZiDianEntity e = new ZiDianEntity();
        e.setDm(dm);
        e.setMc(mc);
        return e;
    }

    /**
     * Sets the wheel's value directly instead of simulating a fling. The index is zero-based into
     * the list given to the dialog, so spin(dialog, 1) picks the second item. The tests call it
     * only after show().
     */
    private static void spin(Dialog dialog, int index) {
        WheelZDView wheel = dialog.findViewById(R.id.mWheelView);
        wheel.setValue(index);
    }

    @Test
    public void stringSelectDialogGivesTheChosenTextAfterSure() {
        BaseStringSelectDialog dialog = new BaseStringSelectDialog(activity, "选好了", new ArrayList<>(Arrays.asList("一季度", "二季度", "三季度")));
        AtomicReference<String> chosen = new AtomicReference<>();
        dialog.setOnClickDataListener(() -> chosen.set(dialog.getData()));
        // No wheel is moved, so the value read at sure comes from this default: index 2 of the
        // three items is the third, 三季度.
        dialog.setDefaultSelectedIndex(2);
        dialog.show();
        assertEquals("选好了", ((android.widget.TextView) dialog.findViewById(R.id.bt_sure)).getText().toString());
        // The listener calls getData() inside the click, so chosen holds what the dialog reported
        // at that moment. isShowing() being false then shows that sure also dismisses the dialog.
        dialog.findViewById(R.id.bt_sure).performClick();
        assertEquals("三季度", chosen.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dictionaryDialogGivesTheChosenNameAndCode() {
        BaseZiDianDialog dialog = new BaseZiDianDialog(activity, new ArrayList<>(Arrays.asList(zd("01", "汉族"), zd("02", "蒙古族"), zd("03", "回族"))));
        AtomicReference<ZiDianEntity> chosen = new AtomicReference<>();
        dialog.setOnClickDataListener(() -> chosen.set(dialog.getData()));
        dialog.show();
        // Index 1 is the second entry, so the listener must receive both its dm "02" and its mc
        // "蒙古族".
        spin(dialog, 1);
        dialog.findViewById(R.id.bt_sure).performClick();
        assertEquals("02", chosen.get().getDm());
        assertEquals("蒙古族", chosen.get().getMc());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutCallingTheListener() {
        // The list is empty, so the cancel path is tested with nothing to choose from.
        CodeNameDialog dialog = new CodeNameDialog(activity, new ArrayList<>());
        // A one-element array lets the lambda set a flag, which it could not do by reassigning a
        // local boolean.
        boolean[] called = {false};
        dialog.setOnClickDataListener(() -> called[0] = true);
        dialog.show();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(called[0]);
        assertFalse(dialog.isShowing());
        // An empty list still answers with an empty pair rather than null.
        assertNotNull(dialog.getCode());
    }

    @Test
    public void cycleDialogShowsStartAndEndAndGivesTheChosenCycle() {
        ZHouQiEntity cycle = new ZHouQiEntity();
        cycle.setBh("zq1");
        cycle.setKssj("2026-01-01");
        cycle.setJssj("2026-03-31");
        ZHouQiEntity none = new ZHouQiEntity();
        // This entry sets only kssj, so its label is that text alone. A full entry joins kssj and
        // jssj with " 至 ", as the assertion below expects.
        none.setKssj("非周期谈话");
        ZhouQiDialog dialog = new ZhouQiDialog(activity, new ArrayList<>(Arrays.asList(cycle, none)));
        AtomicReference<ZHouQiEntity> chosen = new AtomicReference<>();
        dialog.setOnClickDataListener(() -> chosen.set(dialog.getCode()));
        dialog.show();
        WheelZDView wheel = dialog.findViewById(R.id.mWheelView);
        assertEquals(Arrays.asList("2026-01-01 至 2026-03-31", "非周期谈话"), Arrays.asList(wheel.getDisplayedValues()));
        spin(dialog, 1);
        dialog.findViewById(R.id.bt_sure).performClick();
        // Uses identity, so getCode must return the very object from the list, not an equal copy.
        assertTrue(chosen.get() == none);
    }
}
