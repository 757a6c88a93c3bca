/*
 * Checks, row by row, what the chat screen shows after a message from another account reaches the
 * logged-in user. chatAfterLisiSent resets statics, logs in as the sender U0002, posts an
 * encrypted send request with the given action and content to U0003, then logs in as U0003 and
 * opens the chat with U0002. The tests check that a received row shows only its left-side views
 * and a sent row only its right-side views, that an action-9 notice shows a link that opens the
 * talk record screen, and that a row rebound from a call record to a text starts no screen when
 * tapped.
 */
package com.norvotec.jd831.ui.drug.chat;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.MessageListAdapter;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.talk.TalkInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.util.Arrays;

/** zhaoliu's chat with lisi as it reads: each row shows its own message on its own side and nothing of the other. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails the test unless the view and all of its ancestors are visible, then returns its text.
     */
    private static String shownText(View row, int id) {
        TextView text = row.findViewById(id);
        assertTrue(text.isShown());
        return text.getText().toString();
    }

    @Test
    public void aSentAndAReceivedMessageEachShowOnlyTheirOwnSide() throws Exception {
        // Reset because this test taps send, and a tap time left by an earlier test could
        // otherwise make that tap be ignored.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ChatActivity chat = chatAfterLisiSent("0", "李老师：请明天上午来工作站");
        RecyclerView list = chat.findViewById(R.id.mRecycle);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The row count before sending: the received message is at before - 1 and the sent one
        // lands at before; with 3 rows, for example, they sit at 2 and 3.
        int before = list.getAdapter().getItemCount();
        ((TextView) chat.findViewById(R.id.et_info)).setText("好的，我明天上午到");
        chat.findViewById(R.id.bt_send).performClick();
        // A send appends exactly one row, so the wait ends as soon as the count reaches before +
        // 1.
        idleUntil(() -> list.getAdapter().getItemCount() == before + 1);

        // Lays out the whole window, so the rows are measured and placed and their holders can be
        // found by adapter position.
        ScreenKit.layOut(chat.getWindow().getDecorView());
        View received = list.findViewHolderForAdapterPosition(before - 1).itemView;
        View sent = list.findViewHolderForAdapterPosition(before).itemView;

        assertEquals("李老师：请明天上午来工作站", shownText(received, R.id.left_content));
        assertTrue(received.findViewById(R.id.left_bubble).isShown());
        assertFalse(received.findViewById(R.id.right_bubble).isShown());
        assertFalse(received.findViewById(R.id.right_content).isShown());
        assertFalse(received.findViewById(R.id.lin_head_right).isShown());

        assertEquals("好的，我明天上午到", shownText(sent, R.id.right_content));
        assertTrue(sent.findViewById(R.id.right_bubble).isShown());
        assertFalse(sent.findViewById(R.id.left_bubble).isShown());
        assertFalse(sent.findViewById(R.id.left_content).isShown());
        assertFalse(sent.findViewById(R.id.lin_head_left).isShown());
    }

    @Test
    public void aTalkNoticeShowsTheLinkThatOpensTheTalkRecord() throws Exception {
        // The content sent is a record id, but the row's text must begin with a fixed notice
        // instead of showing that id.
        ChatActivity chat = chatAfterLisiSent("9", "TH0001");
        RecyclerView list = chat.findViewById(R.id.mRecycle);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        ScreenKit.layOut(chat.getWindow().getDecorView());
        // The notice is the newest message, so it is the last row.
        View notice = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;

        assertTrue(shownText(notice, R.id.left_content).startsWith("您有一条谈话记录需签字"));
        assertTrue(notice.findViewById(R.id.lin_xt).isShown());
        notice.findViewById(R.id.lin_xt).performClick();
        // Only the target class of the started intent is checked, not its extras.
        assertEquals(TalkInfoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowReusedForATextNoLongerStartsTheCallItShowedBefore() throws Exception {
        ChatActivity chat = chatAfterLisiSent("0", "好的");
        // One holder is bound first to a call record (content type 6) and then to a text, both
        // from U0003, the way scrolling reuses a row.
        MessageEntity call = new MessageEntity();
        call.setContentType("6");
        call.setContent("通话时长00:12");
        call.setSender("U0003");
        MessageEntity text = new MessageEntity();
        text.setContentType("0");
        text.setContent("好的，我明天上午到");
        text.setSender("U0003");
        MessageListAdapter adapter = new MessageListAdapter(chat, Arrays.asList(call, text), "U0002", "李四", "");
        // View type 0 is asked for directly and bound by hand, with no RecyclerView layout
        // involved.
        MessageListAdapter.ViewHolder row = adapter.onCreateViewHolder(chat.findViewById(R.id.mRecycle), 0);
        adapter.onBindViewHolder(row, 0);
        // the list scrolls and the call record's row comes back for the text
        adapter.onBindViewHolder(row, 1);

        // Cleared so that no activity started while the chat was opening can decide the null check
        // below.
        shadowOf(chat).clearNextStartedActivities();
        row.itemView.findViewById(R.id.right_content).performClick();
        // Null means the tap started nothing, so the click behaviour from the call-record binding
        // did not survive the rebind.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    /** zhaoliu's chat with lisi, opened after lisi's app sent a message of the given type and content. */
    private ChatActivity chatAfterLisiSent(String action, String content) throws Exception {
        // A fresh bus and a fresh xUtils application, so state from earlier tests does not leak
        // into the chat screen.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        // lisi writes to zhaoliu, as his app does
        ScreenKit.login("lisi");
        // Encrypted with the params_token cached after the sender's login, and addressed to U0003,
        // the account that logs in next.
        ScreenKit.call("/chat/app/sendMsg", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "{\"action\":\"" + action + "\",\"content\":\"" + content + "\",\"receiver\":\"U0003\",\"senderName\":\"李四\"}"));
        // Logging in as the receiver only after the send means the chat opened next loads a
        // history that already holds the message.
        ScreenKit.login("zhaoliu");
        // Opened with the sender's id U0002 in the bh extra and a display name in the name extra.
        return Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("bh", "U0002").putExtra("name", "李四")).setup().get();
    }
}
