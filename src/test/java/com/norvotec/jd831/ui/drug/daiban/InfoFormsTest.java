/*
 * Fills in the person's three information forms and the function centre's base-information form
 * step by step against the server, then opens each again to see what was saved. setUp resets
 * shared static state, logs in and grants the permissions the screens check. Helpers stand in for
 * the user: next and nextStep tap the next button past the one-second repeat window, pick confirms
 * a picker's first entry, choose posts what the multiple-choice screen would return, and press
 * clicks a view by its label. After each save, figure reads the form's completeness from the to-do
 * centre's listTodo answer.
 */
package com.norvotec.jd831.ui.drug.daiban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.tacha.MsgRegActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.widget.WheelUnitView;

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

import java.time.Duration;
import java.util.Collections;

/**
 * The person's three information forms of the to-do centre and the base-information form of the function centre,
 * against the stand-in server: each step is saved, a required choice left out is refused, and a form opened again
 * shows what was saved; the to-do centre's completeness figures follow.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFormsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Resets the static default EventBus, so choose reaches only the screens built in this
        // test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // With the last click time far in the past, the first tap of a test is not ignored as a
        // repeat.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        // Cleared so that init binds xUtils to this test's application rather than to one left by
        // an earlier test.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        // Granted up front, so no screen stops to ask for a permission while its steps are driven.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void baseInformationStepsSaveAndComeBackFilledIn() throws Exception {
        DrugBaseMsgActivity form = Robolectric.buildActivity(DrugBaseMsgActivity.class).setup().get();
        // The saved name appearing shows that the record has loaded.
        ScreenKit.idleUntil(() -> "张三".equals(text(form, R.id.tv_one_name)));
        ((TextView) form.findViewById(R.id.tv_one_min_zu)).setText("");
        // The ethnicity was cleared just before, so the first step's required check must refuse
        // the step and keep panel one visible.
        next(form);
        assertEquals("请选择民族", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.one).getVisibility());

        // Each of the five pickers of step one gets its first entry.
        for (int picker : new int[]{R.id.tv_one_min_zu, R.id.tv_one_edu, R.id.tv_one_hyzk, R.id.tv_one_jyqk, R.id.tv_one_work}) {
            pick(form, picker);
        }
        // A step counts as accepted only once the next step's panel becomes visible.
        nextStep(form, R.id.two);
        pick(form, R.id.tv_two_jzd_pcs);
        // The first entry of the station picker is the station the server lists first.
        assertEquals("文艺路派出所", text(form, R.id.tv_two_jzd_pcs));
        nextStep(form, R.id.three);
        // Field 1 of step three gets one chosen entry, code 2.
        choose(1, 2, "冰毒");
        nextStep(form, R.id.four);
        pick(form, R.id.tv_four_zzmm);
        pick(form, R.id.tv_four_mqzt);
        ((EditText) form.findViewById(R.id.et_four_guo_ji)).setText("中国");
        ((EditText) form.findViewById(R.id.et_four_nick)).setText("三儿");
        ((EditText) form.findViewById(R.id.et_four_height)).setText("175");
        ((EditText) form.findViewById(R.id.et_four_unit)).setText("芙蓉区物业公司");
        // Field 2 of step four, the skills, gets one chosen entry.
        choose(2, 2, "烹饪");
        // The last step's next saves the record and finishes the activity, hence the wait for
        // isFinishing.
        next(form);
        ScreenKit.idleUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new instance loads the saved record; the station field being filled shows the load has
        // finished.
        DrugBaseMsgActivity again = Robolectric.buildActivity(DrugBaseMsgActivity.class).setup().get();
        ScreenKit.idleUntil(() -> !text(again, R.id.tv_two_jzd_pcs).isEmpty());
        assertEquals("汉族", text(again, R.id.tv_one_min_zu));
        assertEquals("长沙市芙蓉区文艺路1号", text(again, R.id.tv_two_jzd_address));
        assertEquals("冰毒", text(again, R.id.tv_three_dpzl));
        assertEquals("1990-01-01", text(again, R.id.tv_four_brith));
        assertEquals("芙蓉区物业公司", text(again, R.id.et_four_unit));
        assertEquals("烹饪", text(again, R.id.tv_four_jntc));
        // Once every step is saved, the to-do centre reports the base information as 100.00%
        // complete.
        assertEquals("100.00%", figure("jbxxPercent"));
    }

    @Test
    public void generalSituationStepsSaveAndComeBackFilledIn() throws Exception {
        DrugMsgGeneralActivity form = Robolectric.buildActivity(DrugMsgGeneralActivity.class).setup().get();
        // Runs the form's posted start-up work before its add button is used.
        shadowOf(Looper.getMainLooper()).idle();
        // Adds one family row to panel one; fillFamilyMember then fills it.
        form.findViewById(R.id.bt_add).performClick();
        View family = fillFamilyMember(form);
        nextStep(form, R.id.two);
        nextStep(form, R.id.three);
        // Step three with nothing picked is refused at its first required picker, the monthly
        // income.
        next(form);
        assertEquals("请选择月收入情况", ShadowToast.getTextOfLatestToast());

        for (int picker : new int[]{R.id.tv_three_ysr, R.id.tv_three_stzt, R.id.tv_three_fzqk, R.id.tv_three_dqqk, R.id.tv_jz_dx}) {
            pick(form, picker);
        }
        ((EditText) form.findViewById(R.id.et_jwxd_num)).setText("0");
        // The last picker and the typed number complete step three, so this next is accepted.
        nextStep(form, R.id.four);
        // Fields 1 to 3 of step four each get one chosen entry, with codes 1, 2 and 1.
        choose(1, 1, "低保");
        choose(2, 2, "技能培训");
        choose(3, 1, "和睦");
        next(form);
        ScreenKit.idleUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        DrugMsgGeneralActivity again = Robolectric.buildActivity(DrugMsgGeneralActivity.class).setup().get();
        ScreenKit.idleUntil(() -> !text(again, R.id.tv_four_jtqk).isEmpty());
        // The family list inside panel one comes back with exactly the one member saved.
        RecyclerView rows = again.findViewById(R.id.one).findViewById(R.id.recycle);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("张大", ((TextView) row(rows, 0).findViewById(R.id.et_name)).getText().toString());
        assertEquals("2000元以下", text(again, R.id.tv_three_ysr));
        assertEquals("技能培训", text(again, R.id.tv_four_jybz_qk));
        // After the save, the general situation reaches 100.00% in the to-do centre.
        assertEquals("100.00%", figure("ybqkPercent"));
    }

    /** A family member's phone typed and then deleted is missing: the step is refused, not saved with the old number. */
    @Test
    public void aDeletedFamilyPhoneIsNotSaved() throws Exception {
        DrugMsgGeneralActivity form = Robolectric.buildActivity(DrugMsgGeneralActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.bt_add).performClick();
        View family = fillFamilyMember(form);
        ((EditText) family.findViewById(R.id.et_phone)).setText("");
        next(form);
        // The refusal toast, with panel one still showing, proves the step was not saved.
        assertEquals("请完整填写家庭成员信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.one).getVisibility());
    }

    @Test
    public void drugHistoryStepsSaveAndComeBackFilledIn() throws Exception {
        DrugHistoryMsgActivity form = Robolectric.buildActivity(DrugHistoryMsgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing filled in, the first check refuses the first-use date.
        next(form);
        assertEquals("请选择初次吸毒时间", ShadowToast.getTextOfLatestToast());

        // Each date field opens a dialog; pressing its button labelled 确定 accepts the date it
        // shows.
        for (int date : new int[]{R.id.tv_one_ccxd_time, R.id.tv_one_ccxd_ch_time}) {
            form.findViewById(date).performClick();
            press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        for (int picker : new int[]{R.id.tv_one_qkzk, R.id.tv_one_zwgj_zs, R.id.tv_one_zwgj_jt, R.id.tv_one_zwgj_sh}) {
            pick(form, picker);
        }
        nextStep(form, R.id.two);
        // Fields 1 to 5 of step two each get one entry, code 1, named after the field's number.
        for (int from = 1; from <= 5; from++) {
            choose(from, 1, "第" + from + "项");
        }
        nextStep(form, R.id.three);
        // Fields 6 and 7 belong to step three.
        choose(6, 2, "家人");
        choose(7, 1, "家人不理解");
        next(form);
        ScreenKit.idleUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        DrugHistoryMsgActivity again = Robolectric.buildActivity(DrugHistoryMsgActivity.class).setup().get();
        ScreenKit.idleUntil(() -> !text(again, R.id.tv_three_fmqy).isEmpty());
        // The saved date is compared with the one the first form showed, whatever date its dialog
        // started on.
        assertEquals(text(form, R.id.tv_one_ccxd_time), text(again, R.id.tv_one_ccxd_time));
        assertEquals("有害", text(again, R.id.tv_one_zwgj_jt));
        assertEquals("烫吸", text(again, R.id.tv_two_xdfs));
        assertEquals("家人", text(again, R.id.tv_three_xdzjly));
        // After the save, the drug history reaches 100.00% in the to-do centre.
        assertEquals("100.00%", figure("xdqkPercent"));
    }

    /** The function centre's base-information form (MsgRegActivity) saves the whole record at each of its steps. */
    @Test
    public void registrationFormSavesItsSteps() throws Exception {
        MsgRegActivity form = Robolectric.buildActivity(MsgRegActivity.class).setup().get();
        // The saved mobile number appearing shows that the record has loaded.
        ScreenKit.idleUntil(() -> "13800000001".equals(text(form, R.id.tv_one_mobile)));
        for (int picker : new int[]{R.id.tv_one_min_zu, R.id.tv_one_edu, R.id.tv_one_hyzk, R.id.tv_one_jyqk, R.id.tv_one_work}) {
            pick(form, picker);
        }
        nextStep(form, R.id.two);
        // Both station fields open a wheel dialog that loads its units first; the wait for getWork
        // ends once the wheel has a unit to confirm.
        for (int station : new int[]{R.id.tv_two_hjpcs, R.id.tv_two_jzd_pcs}) {
            form.findViewById(station).performClick();
            WheelUnitView units = ShadowDialog.getLatestDialog().findViewById(R.id.mWheelView);
            ScreenKit.idleUntil(() -> units.getWork() != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        }
        nextStep(form, R.id.three);
        // Field 1 of step three gets one chosen entry.
        choose(1, 1, "海洛因");
        nextStep(form, R.id.four);
        pick(form, R.id.tv_four_zzmm);
        pick(form, R.id.tv_four_mqzt);
        for (int field : new int[]{R.id.et_four_guo_ji, R.id.et_four_nick, R.id.et_four_height, R.id.et_four_unit}) {
            ((EditText) form.findViewById(field)).setText("未知");
        }
        choose(2, 1, "驾驶");
        next(form);
        ScreenKit.idleUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The to-do centre's base-information form shows what MsgRegActivity saved, so both
        // screens work on the same record.
        DrugBaseMsgActivity shown = Robolectric.buildActivity(DrugBaseMsgActivity.class).setup().get();
        ScreenKit.idleUntil(() -> "文艺路派出所".equals(text(shown, R.id.tv_two_hjpcs)));
        assertEquals("海洛因", text(shown, R.id.tv_three_dpzl));
        assertEquals("驾驶", text(shown, R.id.tv_four_jntc));
    }

    // ---- the steps a user takes ----

    /** Taps the form's next button a while after the last tap (a second tap within 1 s is ignored). */
    static void next(Activity form) {
        // idleFor moves the main looper's clock two seconds on, past the one-second repeat window,
        // and runs whatever was posted meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.bt_next).performClick();
    }

    /** Next, then waits for the step's panel. */
    /** The first family row's name, relation and phone typed in; answers the row. */
    private static View fillFamilyMember(Activity form) {
        // The family list sits inside panel one; row lays it out so that row 0 has a holder.
        View family = row(form.findViewById(R.id.one).findViewById(R.id.recycle), 0);
        ((EditText) family.findViewById(R.id.et_name)).setText("张大");
        ((EditText) family.findViewById(R.id.et_relative)).setText("父亲");
        ((EditText) family.findViewById(R.id.et_phone)).setText("13900000003");
        return family;
    }

    /**
     * A refused step leaves the next panel hidden, so the wait never ends for it.
     */
    private static void nextStep(Activity form, int panel) throws Exception {
        next(form);
        ScreenKit.idleUntil(() -> form.findViewById(panel).getVisibility() == View.VISIBLE);
    }

    /** Opens a picker and takes its first entry. */
    static void pick(Activity form, int field) throws Exception {
        // Some pickers load their entries before showing, so the wait holds until a showing dialog
        // has its confirm button.
        form.findViewById(field).performClick();
        ScreenKit.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        // Runs the work posted by the confirm, so the chosen value is in the field before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the multiple-choice screen hands back for the field of from: one chosen entry. */
    private static void choose(int from, int code, String name) {
        // dm holds the code and mc the name; the single entry is marked chosen.
        ZiDianEntity entry = new ZiDianEntity();
        entry.setDm(String.valueOf(code));
        entry.setMc(name);
        entry.setChoice(true);
        ZiDianEventEntity event = new ZiDianEventEntity();
        // from tells the receiving form which field the choice is for.
        event.setFrom(from);
        event.setZiDianEntityList(Collections.singletonList(entry));
        // The open form receives the event from the fresh default bus, as if the multiple-choice
        // screen had returned it.
        EventBus.getDefault().post(event);
    }

    /**
     * Searches depth-first for a TextView whose text is exactly word and clicks the first one
     * found; each ancestor on the path is returned as non-null so the search stops, and null means
     * no match. Buttons are TextViews, so a dialog's labelled button is found.
     */
    static View press(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (press(((ViewGroup) view).getChildAt(i), word) != null) {
                return view;
            }
        }
        return null;
    }

    /** Lays the list out and answers its row at position. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 binds only the rows that fit; a
        // position beyond them has no holder and throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The to-do centre's completeness figure of a form. */
    private static String figure(String name) throws Exception {
        // Reads person X0001's listTodo answer straight from the server; name picks one figure out
        // of informationPercent.
        return ScreenKit.call("/personinfo/app/smartHelper/listTodo?xyrBh=X0001", null)
                .getAsJsonObject("data").getAsJsonObject("informationPercent").get(name).getAsString();
    }
}
