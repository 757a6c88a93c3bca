/*
 * Checks that the smart assistant answers typed words from the logged-in person's data on the
 * server. ask types a word into the input, taps send and waits for the chat to reach the wanted
 * row, which row then lays out and returns. Every exchange adds two rows after a row that is there
 * before the first question, the typed word and then the answer, so the answers are at rows 2, 4
 * and 6.
 */
package com.norvotec.jd831.ui.drug.daiban;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveAddActivity;
import com.norvotec.jd831.utils.SM2Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The smart assistant answers typed words from the person's data on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DrugSmartAssistActivityTest {

    /**
     * The wait ends once the list has more than row rows; the returned row is the answer only when
     * row is counted from the two rows each exchange adds.
     */
    private static View ask(DrugSmartAssistActivity screen, String word, int row) throws Exception {
        ((TextView) screen.findViewById(R.id.et_info)).setText(word);
        screen.findViewById(R.id.bt_send).performClick();
        RecyclerView list = screen.findViewById(R.id.mRecycle);
        idleUntil(() -> list.getAdapter().getItemCount() > row);
        return row(list, row);
    }

    private static View row(RecyclerView list, int row) {
        // An AT_MOST height of 8000 lets the list grow to hold every row, so even the latest
        // answer has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void leaveIsAnsweredWithItsRowAndAnUnknownWordWithTheHelp() throws Exception {
        // The xUtils binding is static, so it is cleared and set to this test's application before
        // login.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        ScreenKit.login();
        DrugSmartAssistActivity screen = Robolectric.buildActivity(DrugSmartAssistActivity.class).setup().get();

        View leave = ask(screen, "我要请假", 2);
        // Row 1 is the typed word, shown on the right side of the chat.
        assertEquals("我要请假", text(row(screen.findViewById(R.id.mRecycle), 1), R.id.right_content));
        assertEquals("您要找的是不是：", text(leave, R.id.left_title));
        assertEquals("请假申请", text(leave, R.id.left_content));
        // Tapping the suggested entry starts the leave application form.
        leave.findViewById(R.id.left_content).performClick();
        assertEquals(DrugLeaveAddActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A word the assistant does not know is answered with a help text that lists the words it
        // knows, among them the leave and help entries.
        View help = ask(screen, "今天天气", 4);
        assertTrue(text(help, R.id.left_title).contains("【请假】"));
        assertTrue(text(help, R.id.left_title).contains("【帮助】"));

        View todo = ask(screen, "待办事项", 6);
        assertEquals(View.VISIBLE, todo.findViewById(R.id.lin_db).getVisibility());
        // The expected count is read from the server's getNums endpoint for X0001, with the query
        // encrypted by SM2Utils under the stored params_token, so the test does not fix the figure
        // in advance.
        assertEquals(ScreenKit.call("/personinfo/app/smartHelper/getNums?query=" + SM2Utils.encrypt(
                XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=X0001"), null).getAsJsonObject("data").get("dwcrw").getAsString(),
                text(todo, R.id.tv_dwc));
    }
}
