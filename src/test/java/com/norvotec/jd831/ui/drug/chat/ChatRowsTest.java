package com.norvotec.jd831.ui.drug.chat;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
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

/** zhaoliu's chat with lisi as it reads: each row shows its own message on its own side and nothing of the other. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String shownText(View row, int id) {
        TextView text = row.findViewById(id);
        assertTrue(text.isShown());
        return text.getText().toString();
    }

    @Test
    public void aSentAndAReceivedMessageEachShowOnlyTheirOwnSide() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        // lisi writes to zhaoliu, as his app does
        ScreenKit.login("lisi");
        ScreenKit.call("/chat/app/sendMsg", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "{\"action\":\"0\",\"content\":\"李老师：请明天上午来工作站\",\"receiver\":\"U0003\",\"senderName\":\"李四\"}"));
        ScreenKit.login("zhaoliu");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("bh", "U0002").putExtra("name", "李四")).setup().get();
        RecyclerView list = chat.findViewById(R.id.mRecycle);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        ((TextView) chat.findViewById(R.id.et_info)).setText("好的，我明天上午到");
        chat.findViewById(R.id.bt_send).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == before + 1);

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
}
