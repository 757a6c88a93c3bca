/*
 * Answers a questionnaire from the notices list and checks both the refusal of an incomplete
 * answer and the answered state afterwards. The row helper lays out a RecyclerView and returns a
 * row's view, for the outer list and for the option lists nested in each question alike; choose is
 * built on it. submit resets ButtonUtils' click time before each tap. The flow opens the first
 * notice, submits with one answer missing, completes the answers, and then reopens the notice from
 * the reloaded list.
 */
package com.norvotec.jd831.ui.drug.wenjuan;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.ButtonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** A questionnaire of the notices list answered against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WenJuanTest {

    /**
     * Measures afresh on every call, so rows bound since the last call also get view holders.
     */
    private static View row(RecyclerView list, int position) {
        // The AT_MOST height of 8000 gives every question room to be laid out, so holders exist
        // for rows below the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps option index of question index. */
    private static void choose(RecyclerView questions, int question, int option) {
        // The inner call finds the question's row and the outer call the option row in the
        // question's own mRecycle_choice list.
        row(row(questions, question).findViewById(R.id.mRecycle_choice), option).performClick();
    }

    private static void submit(WenJDcDtListActivity answer) {
        // lastClickTime is reset to -1000 before each tap, because submit is called twice within
        // one test.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        answer.findViewById(R.id.bt_submit).performClick();
    }

    @Test
    public void anAnsweredQuestionnaireShowsAsAnsweredAndAMissingAnswerIsRefused() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        ScreenKit.login();
        WenJTzListActivity notices = Robolectric.buildActivity(WenJTzListActivity.class).setup().get();
        RecyclerView list = ((XRefreshLayout) notices.findViewById(R.id.recycler)).getRecyclerView();
        // The rows come from the server, so the test waits for at least one before reading
        // position 0.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        View survey = row(list, 0);
        assertEquals("【问卷调查】社区康复人员生活情况调查", ((TextView) survey.findViewById(R.id.tv_title)).getText().toString());
        // A visible tv_tag marks the questionnaire as not yet answered; after submitting, the test
        // waits for it to be GONE.
        assertEquals(View.VISIBLE, survey.findViewById(R.id.tv_tag).getVisibility());
        survey.performClick();
        // The intent the row click started carries what the answer screen needs, so it is passed
        // through unchanged.
        Intent open = shadowOf(notices).getNextStartedActivity();

        WenJDcDtListActivity answer = Robolectric.buildActivity(WenJDcDtListActivity.class, open).setup().get();
        RecyclerView questions = answer.findViewById(R.id.recycler);
        // The adapter can still be null before the questions load, so it is checked before the
        // count of three.
        idleUntil(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 3);
        choose(questions, 0, 0);
        // Only the first question has an answer here, so submit has to be refused with a toast and
        // the screen stays open.
        submit(answer);
        assertEquals("请选择回答", ShadowToast.getTextOfLatestToast());
        // Option 1 answers question 1, and the free-text question at index 2 is filled in through
        // its mEdit field.
        choose(questions, 1, 1);
        ((TextView) row(questions, 2).findViewById(R.id.mEdit)).setText("希望多组织技能培训");
        submit(answer);
        // A complete submission closes the answer screen.
        idleUntil(answer::isFinishing);

        // the list reloads: the questionnaire is no longer waiting; opened again it is read-only with the answers
        idleUntil(() -> row(list, 0).findViewById(R.id.tv_tag).getVisibility() == View.GONE);
        // The reopened questionnaire is started from the same list row and built from the next
        // started intent.
        row(list, 0).performClick();
        WenJDcDtListActivity done = Robolectric.buildActivity(WenJDcDtListActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        RecyclerView shown = done.findViewById(R.id.recycler);
        idleUntil(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 3);
        // A hidden submit button means the screen opened read-only.
        assertEquals(View.GONE, done.findViewById(R.id.bt_submit).getVisibility());
        assertEquals("希望多组织技能培训", ((TextView) row(shown, 2).findViewById(R.id.mEdit)).getText().toString());
    }
}
