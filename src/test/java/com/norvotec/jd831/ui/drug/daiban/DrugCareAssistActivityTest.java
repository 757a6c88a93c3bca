/*
 * Drives the care assistant's chat screen under Robolectric against the server. openChat resets
 * shared static state, logs in, opens the screen and waits for the first chat row, whose nested
 * list holds the types. Each test then taps a type, an answer and the confirm button, and waits
 * for the chat to grow by one row each time. row lays a list out at a fixed 1080 by 1920 size
 * before asking for a holder, because a RecyclerView binds no rows until it is laid out.
 */
package com.norvotec.jd831.ui.drug.daiban;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.ButtonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The care assistant (the home screen's third row) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DrugCareAssistActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Lays the list out and answers its row at position. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out binds only the rows that fit in 1920 px; a position below that
        // has no holder, and the chained itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.left_title)).getText().toString();
    }

    /** The assistant's screen, logged in, once its first row (the types) has come. */
    private RecyclerView openChat() throws Exception {
        // A fresh default EventBus, so no subscriber registered by an earlier test's screens
        // receives this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Setting the last click time far back means the next tap is not ignored as a repeat of an
        // earlier one.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        // Cleared so that init binds xUtils to this test's application rather than to one left by
        // an earlier test.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        DrugCareAssistActivity screen = Robolectric.buildActivity(DrugCareAssistActivity.class).setup().get();
        RecyclerView chat = screen.findViewById(R.id.mRecycle);
        // The chat starts with exactly one row, the type list, once the server has answered.
        ScreenKit.idleUntil(() -> chat.getAdapter().getItemCount() == 1);
        return chat;
    }

    /** A type is chosen, its first question answered, and the next question of the type follows. */
    @Test
    public void answersTheQuestionsOfAType() throws Exception {
        RecyclerView chat = openChat();
        RecyclerView types = row(chat, 0).findViewById(R.id.mRecycle);
        // The server's data gives two types; tapping the first asks for that type's questions.
        assertEquals(2, types.getAdapter().getItemCount());
        row(types, 0).performClick();

        // The first question of the type is appended as row 1.
        ScreenKit.idleUntil(() -> chat.getAdapter().getItemCount() == 2);
        View question = row(chat, 1);
        assertEquals("您目前的就业状况是？", title(question));
        RecyclerView answers = question.findViewById(R.id.mRecycle);
        // Chooses the second answer, position 1 of the question's own answer list.
        row(answers, 1).performClick();
        // The answer tap came moments before, so the debounce time is reset again or the confirm
        // tap would be ignored.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        question.findViewById(R.id.bt_sure).performClick();

        // Confirming sends the answer and appends the type's next question as row 3.
        ScreenKit.idleUntil(() -> chat.getAdapter().getItemCount() == 3);
        assertEquals("您是否需要职业技能培训？", title(row(chat, 2)));
    }

    /** An answer tapped, then its question's row drawn again (scrolled away and back) before confirm: confirm stays and posts. */
    @Test
    public void aQuestionDrawnAgainBeforeConfirmIsStillAnswered() throws Exception {
        RecyclerView chat = openChat();
        row(row(chat, 0).findViewById(R.id.mRecycle), 0).performClick();
        ScreenKit.idleUntil(() -> chat.getAdapter().getItemCount() == 2);
        row(row(chat, 1).findViewById(R.id.mRecycle), 1).performClick();

        // Rebinding row 1 does what scrolling it away and back would do; the answer chosen before
        // the rebind must still count, so the confirm button stays visible.
        chat.getAdapter().notifyItemChanged(1);
        View question = row(chat, 1);
        assertEquals(View.VISIBLE, question.findViewById(R.id.bt_sure).getVisibility());
        // After the rebind the answer is tapped and confirmed again; the wait for a third row
        // shows that the confirm still posts.
        row(question.findViewById(R.id.mRecycle), 1).performClick();
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        question.findViewById(R.id.bt_sure).performClick();
        ScreenKit.idleUntil(() -> chat.getAdapter().getItemCount() == 3);
    }
}
