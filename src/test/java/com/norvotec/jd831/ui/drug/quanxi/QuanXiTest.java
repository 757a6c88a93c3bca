/*
 * Checks a person's overview screen and the test-cycle list it opens, as one flow. The test sets
 * up xUtils, the cache and login, stores the person id in the cache, builds the overview, and
 * waits until the server has filled in the name. It then taps the test button, checks which
 * activity was started, builds that list from the same intent, and checks the cycle count and the
 * first row's date range.
 */
package com.norvotec.jd831.ui.drug.quanxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The person's overview (the home screen's first row) and its control cycles, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuanXiTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The overview shows the person; its test button lists the person's test cycles. */
    @Test
    public void overviewOpensTheTestCycles() throws Exception {
        // The application is cleared before init so that x.Ext binds to this test's fresh
        // application.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        // The overview reads the person id from the cache under drug_id rather than from an intent
        // extra.
        XShareCacheUtils.getInstance().putString("drug_id", "X0001");
        DrugInfoQxActivity overview = Robolectric.buildActivity(DrugInfoQxActivity.class).setup().get();
        TextView name = overview.findViewById(R.id.tv_name);
        // The name arrives from the server, so the test waits for it before tapping anything.
        ScreenKit.idleUntil(() -> "张三".equals(name.getText().toString()));
        overview.findViewById(R.id.bt_urine).performClick();
        // shadowOf(overview) reads the intents this activity started; the button is expected to
        // start the cycle list.
        Intent open = shadowOf(overview).getNextStartedActivity();
        assertEquals(GuanKZqQxListActivity.class.getName(), open.getComponent().getClassName());

        GuanKZqQxListActivity cycles = Robolectric.buildActivity(GuanKZqQxListActivity.class, open).setup().get();
        RecyclerView list = ((XRecyclerView) cycles.findViewById(R.id.recycler)).getRecyclerView();
        // Exactly two cycles are expected for this person.
        ScreenKit.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measure and layout create the view holders that findViewHolderForAdapterPosition reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows its period as start and end dates joined by a separator.
        assertEquals("2027-01-01 至 2027-03-31", ((TextView) newest.findViewById(R.id.tv_info)).getText().toString());
    }
}
