/*
 * Logs in so MulChoiceListActivity can load its entries for param jntc, opens it with from set to
 * 2, and waits until two entries are listed. Confirming with nothing ticked must show a toast and
 * keep the screen open. Ticking the second entry and confirming must post a ZiDianEventEntity that
 * carries from 2 and only that entry, and then finish the screen.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEventEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MulChoiceListActivityTest {

    @Test
    public void theTickedEntriesComeBackWithTheCallersFromAndNoneAreRefused() throws Exception {
        ScreenKit.login();
        ScreenKit events = new ScreenKit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MulChoiceListActivity.class)
                .putExtra("from", 2).putExtra("param", "jntc").putExtra("title", "技能特长");
        ActivityController<MulChoiceListActivity> controller = Robolectric.buildActivity(MulChoiceListActivity.class, intent).setup();
        MulChoiceListActivity screen = controller.get();
        RecyclerView list = ((XRefreshLayout) screen.findViewById(R.id.recycler)).getRecyclerView();
        // The entries come from the workstation, so the wait is on the adapter's count, failing
        // after 10 s.
        ScreenKit.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.bt_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // A RecyclerView creates view holders only after measure and layout; without these two
        // calls, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.bt_right).performClick();
        events.close();
        ZiDianEventEntity chosen = (ZiDianEventEntity) events.posted.get(0);
        assertEquals(2, chosen.getFrom());
        assertEquals(1, chosen.getZiDianEntityList().size());
        // Position 1 is the second row, which is expected to be the entry with this mc.
        assertEquals("烹饪", chosen.getZiDianEntityList().get(0).getMc());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
