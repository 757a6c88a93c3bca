/*
 * Walks the to-do centre of a seeded person, whom the other tests leave unchanged, tab by tab
 * against the server. list waits until a tab's list holds a given number of rows and lays it out
 * so that text can read its holders. The test checks the to-do tab, follows the sign-in task into
 * its form and into a chat where a LisiPhone client receives the sent message and replies through
 * the server, then posts the sign-in the form would send, refreshes, and checks that the task has
 * left the list. It then checks the overdue, returned and in-approval tabs and their two badges.
 */
package com.norvotec.jd831.ui.drug.daiban;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.LisiPhone;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.chat.ChatActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignAddActivity;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The to-do centre of zhaoliu (a seeded person no other test changes) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DrugDbTaskListActivityTest {

    /**
     * Each tab's XRefreshLayout wraps its RecyclerView; the wait ends only at an exact row count,
     * so an extra or a missing row keeps it waiting.
     */
    private static RecyclerView list(DrugDbTaskListActivity screen, int id, int rows) throws Exception {
        RecyclerView list = ((XRefreshLayout) screen.findViewById(id)).getRecyclerView();
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
        // An AT_MOST height of 8000 lets the list grow to fit all its rows, so every row gets a
        // holder and not just a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Reads a TextView inside the holder of the given row; the row must have been laid out by list
     * first.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsRecordsAndASignInLeavesTheToDoList() throws Exception {
        // The default EventBus and the xUtils binding are static, so they are reset for this
        // test's application.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        // Logs in as the seeded person, so the screen's requests carry that person's token.
        ScreenKit.login("zhaoliu");
        DrugDbTaskListActivity screen = Robolectric.buildActivity(DrugDbTaskListActivity.class,
                new Intent().putExtra("from", "1")).setup().get();

        // to do: the forms' completeness card and the sign-in task
        RecyclerView todo = list(screen, R.id.recycler, 2);
        // The completeness card is row 0 and the sign-in task row 1; the percentage comes from the
        // seeded record.
        assertEquals("一般情况完整度：60.00%", text(todo, 0, R.id.tv_ybqk_du));
        assertEquals("签到", text(todo, 1, R.id.tv_title));
        // The action button of the sign-in row starts the sign-in form, and the task's person
        // number goes with it as the id extra.
        todo.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_zz_cz).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrugSignAddActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("X0002", form.getStringExtra("id"));
        // its 联系 button: the chat with the task's worker, lisi, who gets the message and answers
        try (LisiPhone lisi = new LisiPhone()) {
            // Connects this screen's push client to the first configured IM host and port and
            // binds it as U0003, the account the reply is later addressed to.
            CIMPushManager.connect(screen, ApiHostUtils.getIM().get(0).getIm(), ApiHostUtils.getIM().get(0).getImPort());
            CIMPushManager.bind(screen, "U0003");
            todo.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_lian).performClick();
            // Robolectric records started activities without launching them, so the chat is built
            // from the intent the button started.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            ((TextView) chat.findViewById(R.id.et_info)).setText("请问本月签到在哪天？");
            chat.findViewById(R.id.bt_send).performClick();
            // The other client received the typed text as the message's content.
            assertEquals("请问本月签到在哪天？", lisi.awaits("0").getString("content"));
            // The reply is sent through the server's send endpoint to U0003, so it reaches the
            // client bound above.
            LisiPhone.request("/chat/app/sendMsg?query=", "receiver=U0003&action=0&content=月底前都可以");
            RecyclerView rows = chat.findViewById(R.id.mRecycle);
            // Each try scrolls to the current last row and lays out again, since the list may
            // still grow and only a laid-out row has a holder, which can be null until then.
            idleUntil(() -> { // the reply is the chat's last row
                int last = rows.getAdapter().getItemCount() - 1;
                rows.scrollToPosition(last);
                ScreenKit.layOut(rows);
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(last);
                return row != null && "月底前都可以".equals(((TextView) row.itemView.findViewById(R.id.left_content)).getText().toString());
            });
        } finally {
            // Runs in finally so the push connection is closed even when an assertion inside the
            // block fails.
            CIMPushManager.destroy(screen);
        }
        // what the sign-in form sends (its own test fills it in), then a pull to refresh
        ScreenKit.call("/sign/app/qd/saveQd", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "{\"xyrbh\":\"X0002\",\"xyrxm\":\"赵六\",\"lx\":\"0\"}"));
        // onRefresh is the pull-to-refresh callback; afterwards the to-do list must drop from two
        // rows to one, the sign-in task being done.
        screen.onRefresh();
        list(screen, R.id.recycler, 1);

        // Each tab button shows its own list, and list waits for that list's single row.
        screen.findViewById(R.id.bt_yuqi).performClick();
        assertEquals("尿检", text(list(screen, R.id.recycler_yq, 1), 0, R.id.tv_title));
        screen.findViewById(R.id.bt_tuihui).performClick();
        RecyclerView rejected = list(screen, R.id.recycler_sp, 1);
        assertEquals("签到补录", text(rejected, 0, R.id.tv_title));
        assertEquals("照片不清晰，请重新提交", text(rejected, 0, R.id.tv_th_case));
        screen.findViewById(R.id.bt_sp).performClick();
        RecyclerView mine = list(screen, R.id.recycler_sping, 1);
        assertEquals("请假申请", text(mine, 0, R.id.tv_title));
        // An in-approval row carries its own nested list of executors.
        RecyclerView executors = mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle);
        assertEquals("执行人：李四", text(executors, 0, R.id.tv_name));
        // The returned and in-approval badges each count the one record shown in their tab.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_th)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_sp)).getText().toString());
    }
}
