package com.norvotec.jd831.ui.drug.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.sign.DrugSignListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The main screen's tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <F extends Fragment> F show(F tab) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** Lays the list out and answers its row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The centre tab lists the server's function groups; a function opens its screen. */
    @Test
    public void centreListsTheServersFunctionsAndOpensThem() throws Exception {
        DrugCenterFragment tab = show(new DrugCenterFragment());
        RecyclerView groups = tab.getView().findViewById(R.id.mRecycle);
        ScreenKit.idleUntil(() -> groups.getAdapter() != null);
        View group = row(groups, 0);
        assertEquals("日常事项", ((TextView) group.findViewById(R.id.tv_fl)).getText().toString());
        RecyclerView functions = group.findViewById(R.id.mRecycle);
        assertEquals(3, functions.getAdapter().getItemCount());
        View sign = row(functions, 1);
        assertEquals("签到", ((TextView) sign.findViewById(R.id.tv_title)).getText().toString());
        sign.performClick();
        assertEquals(DrugSignListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
