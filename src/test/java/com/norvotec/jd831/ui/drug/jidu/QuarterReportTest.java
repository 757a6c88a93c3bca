/*
 * Drives the quarterly report screens end to end under Robolectric: the list, the add or edit
 * form, and the detail screen, each built from the intent that the previous screen started. setUp
 * resets the EventBus default and the xUtils application, then initializes the cache and logs in,
 * so every test starts from the same state. Each test polls with ScreenKit.idleUntil until
 * server-backed views are filled, and lays out the RecyclerView before it reads rows. The three
 * tests add a report and find it in the list and the detail, check that a future quarter is
 * refused, and check that an edited report keeps its own report date.
 */
package com.norvotec.jd831.ui.drug.jidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.ui.common.ScreenKit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.util.Calendar;

/** The quarterly thought reports (function code jdhb) against the stand-in server: written, listed, shown. */
@RunWith(RobolectricTestRunner.class)
public class QuarterReportTest {

    /**
     * Robolectric's application for this test, used to build intents and to read which activity
     * was started next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken once per test instance; the expected quarter title and the report date in the first
     * test are both derived from it.
     */
    private final Calendar now = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        // With defaultInstance null, EventBus.getDefault builds a new bus, so subscribers left
        // registered by earlier tests' activities cannot receive the InputEntity posted below.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Cleared before init so that x.Ext binds to this test's fresh application rather than the
        // one from a previous test.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        // The screens talk to the server as a logged-in user, so login has to happen before any
        // activity is built.
        ScreenKit.login();
    }

    @Test
    public void savedReportIsListedAndShown() throws Exception {
        // setup() runs create, start and resume, which is where the list starts its first load.
        JDSXHBListActivity list = Robolectric.buildActivity(JDSXHBListActivity.class).setup().get();
        RecyclerView rows = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        // Waiting for the first page makes `before` the server's real count, not the empty
        // adapter's zero.
        ScreenKit.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        int before = rows.getAdapter().getItemCount();
        // The fab only starts the form; nextStarted() then picks up that intent so the form can be
        // built with its extras.
        list.findViewById(R.id.fab).performClick();
        QuarterBaseAddActivity form = Robolectric.buildActivity(QuarterBaseAddActivity.class, nextStarted()).setup().get();
        // peopleListEntity is read reflectively, and the form is not submitted until it is
        // non-null, that is, until the form has loaded it.
        ScreenKit.idleUntil(() -> ReflectionHelpers.getField(form, "peopleListEntity") != null);
        // The content is not typed into a view but posted on the bus as an InputEntity; the int 2
        // selects the field it is meant for.
        EventBus.getDefault().post(new InputEntity("本季度按时签到，参加了两次教育活动。", 2));
        form.findViewById(R.id.bt_sure).performClick();
        // The form finishes itself after a successful save, so isFinishing is the signal that the
        // save went through.
        ScreenKit.idleUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list reloads after the form closes; a count of exactly one more shows that a single
        // report was added.
        ScreenKit.idleUntil(() -> rows.getAdapter().getItemCount() == before + 1);
        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Position 0 is expected to be the report just added.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // Calendar.MONTH is zero-based, so month / 3 + 1 gives the quarter: for August, month 7, 7
        // / 3 = 2, plus 1 = quarter 3.
        String quarter = now.get(Calendar.YEAR) + "年第" + (now.get(Calendar.MONTH) / 3 + 1) + "季度";
        assertEquals(quarter, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        QuarterBaseDetailActivity detail = Robolectric.buildActivity(QuarterBaseDetailActivity.class, nextStarted()).setup().get();
        ViewGroup card = detail.findViewById(R.id.edit_card);
        // The content row is used as the signal that the detail has loaded, because it stays empty
        // until the server answers.
        ScreenKit.idleUntil(() -> value(card, 2).length() > 0);
        assertEquals(quarter, value(card, 0));
        // %tF formats the Calendar as year-month-day with dashes, which is today's date in the
        // report-date row.
        assertEquals(String.format("%tF", now), value(card, 1));
        assertEquals("本季度按时签到，参加了两次教育活动。", value(card, 2));
    }

    @Test
    public void aFutureQuarterIsRefused() throws Exception {
        // Only the person id is passed, so the form opens in add mode.
        Intent intent = new Intent(app, QuarterBaseAddActivity.class).putExtra("id", "X0001");
        QuarterBaseAddActivity form = Robolectric.buildActivity(QuarterBaseAddActivity.class, intent).setup().get();
        ViewGroup card = form.findViewById(R.id.edit_card);
        // Card row 0 holds the year and row 1 the quarter; row 2, checked in the third test, holds
        // the report date.
        TextView year = card.getChildAt(0).findViewById(R.id.edit);
        TextView quarter = card.getChildAt(1).findViewById(R.id.edit);
        String before = quarter.getText().toString();
        // Next year is always later than the current quarter, whichever quarter the picker
        // confirms.
        year.setText(String.valueOf(now.get(Calendar.YEAR) + 1));
        quarter.performClick();
        // Tapping the quarter opens a picker dialog; confirming it with its default choice runs
        // the check against the current quarter.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        assertEquals("选择的季度不能超过当前季度", ShadowToast.getTextOfLatestToast());
        // The refused choice must leave the quarter text as it was, and the form must stay open.
        assertEquals(before, quarter.getText().toString());
        assertFalse(form.isFinishing());
    }

    @Test
    public void anEditedReportKeepsItsReportDate() throws Exception {
        // A report date in the first quarter of last year, so it cannot match today and a reset to
        // today would show.
        String date = (now.get(Calendar.YEAR) - 1) + "-02-10";
        // The entity is parsed from JSON with Gson, so it carries year, quarter, report date and
        // content.
        QuarterlyDetailsEntity report = new Gson().fromJson("{\"nian\":\"" + (now.get(Calendar.YEAR) - 1)
                + "\",\"jd\":\"1\",\"hbrq\":\"" + date + "\",\"nr\":\"按时签到。\"}", QuarterlyDetailsEntity.class);
        // what the detail screen's edit action hands over
        Intent intent = new Intent(app, QuarterBaseAddActivity.class).putExtra("id", "X0001").putExtra("edit", true)
                .putExtra("jd", "1").putExtra("jssj", date).putExtra("data", report);
        // The edit flag and the data extra put the form into edit mode for the existing report.
        QuarterBaseAddActivity form = Robolectric.buildActivity(QuarterBaseAddActivity.class, intent).setup().get();
        ViewGroup card = form.findViewById(R.id.edit_card);
        // The form shows the report's own date, not today's.
        assertEquals(date, ((TextView) card.getChildAt(2).findViewById(R.id.edit)).getText().toString());
        ScreenKit.idleUntil(() -> ReflectionHelpers.getField(form, "peopleListEntity") != null);
        // The report is saved unchanged once the form has its person data.
        form.findViewById(R.id.bt_sure).performClick();
        ScreenKit.idleUntil(form::isFinishing);

        // A new list activity loads fresh from the server instead of relying on the form having
        // refreshed an earlier list.
        JDSXHBListActivity list = Robolectric.buildActivity(JDSXHBListActivity.class).setup().get();
        RecyclerView rows = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        ScreenKit.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        // ScreenKit.layOut does the measure and layout that the first test writes out, so view
        // holders exist.
        ScreenKit.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuarterBaseDetailActivity detail = Robolectric.buildActivity(QuarterBaseDetailActivity.class, nextStarted()).setup().get();
        ViewGroup shown = detail.findViewById(R.id.edit_card);
        ScreenKit.idleUntil(() -> value(shown, 2).length() > 0);
        // Row 1 of the detail card is the report date; after the edit it must still be the date
        // passed in.
        assertEquals(date, value(shown, 1));
    }

    /**
     * Reads the R.id.value text of a detail-card row; the tests use row 0 for the quarter, row 1
     * for the date and row 2 for the content.
     */
    private static String value(ViewGroup card, int row) {
        return ((TextView) card.getChildAt(row).findViewById(R.id.value)).getText().toString();
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it returns from its queue, so each call yields the next
        // activity started, in order.
        return shadowOf(app).getNextStartedActivity();
    }
}
