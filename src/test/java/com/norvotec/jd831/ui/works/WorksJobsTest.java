/*
 * Drives the worker's forms, lists and detail screens under Robolectric for supervised person
 * X0001, and for X0002 in the leave test. Forms are filled the way a user fills them: dialogs are
 * confirmed through ScreenKit.sure, the area picker is stepped through by name, text and map
 * choices are posted as EventBus events, and files come back as a picture-selector result. After
 * submit, openRow waits for the list to load and opens its newest record, whose detail fields are
 * then compared. Some tests also query the server directly with a query string SM2-encrypted under
 * the cached "params_token". setUp resets static state, logs in, stores a login key and grants
 * permissions, so every test starts alike.
 */
package com.norvotec.jd831.ui.works;

import static com.norvotec.jd831.ui.common.ScreenKit.layOut;
import static com.norvotec.jd831.ui.common.ScreenKit.pickArea;
import static com.norvotec.jd831.ui.common.ScreenKit.sure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.urine.DrugUrineInfoActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineListActivity;
import com.norvotec.jd831.ui.works.care.CareInfoActivity;
import com.norvotec.jd831.ui.works.care.CareNoInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyListActivity;
import com.norvotec.jd831.ui.works.care.CareTuiListActivity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.ui.works.leave.LeaveListActivity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.ui.works.sign.SignListActivity;
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.works.talk.TalkListActivity;
import com.norvotec.jd831.ui.works.talk.TalkNeiRongActivity;
import com.norvotec.jd831.ui.works.task.XiaoLeaveActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitListActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduAddActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.ui.works.visit.VisitEduListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.SM2Utils;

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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The worker's jobs for one supervised person (X0001), against the stand-in server: records entered on the
 * forms are found in the person's lists and details; refusals; the seeded care recommendations and leave; a care plan read.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksJobsTest {

    /**
     * The application Robolectric creates for this test; open, addFile and the intents all use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Pushed into the past so the first tap of a test is not dropped as a repeat.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L); // the selector's double-open guard
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        // Logging in first caches "params_token", which person() and the direct server queries
        // encrypt with.
        ScreenKit.login();
        // the area picker's requests use the pre-login key
        XShareCacheUtils.getInstance().putString("login_key",
                ScreenKit.call("/certificat/getLoginKey?randomKey=works", null).get("data").getAsString());
        // This randomKey matches the one the login key above was fetched with, so the server can
        // pair the two.
        XShareCacheUtils.getInstance().putString("randomKey", "works");
        // Granting these up front means the screens' permission checks pass without a request
        // dialog that would block the taps.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void talkIsListedShownAndChangedByItsEdit() throws Exception {
        TalkAddActivity form = open(TalkAddActivity.class);
        // The type chooser is confirmed with its current choice; the detail later shows that
        // choice.
        form.findViewById(R.id.tv_th_type).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.tv_th_time).performClick();
        // The time picker is confirmed by the button with this text.
        sure("确定");
        form.findViewById(R.id.tv_th_area).performClick();
        pickAreas(ShadowDialog.getLatestDialog());
        ((EditText) form.findViewById(R.id.et_address)).setText("文艺路1号");
        form.findViewById(R.id.tv_nei_rong).performClick();
        // The content screen is built from the intent the form just started, so its rows are
        // returned to this form.
        TalkNeiRongActivity rows = Robolectric.buildActivity(TalkNeiRongActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        rows.findViewById(R.id.bt_add).performClick();
        RecyclerView recycler = rows.findViewById(R.id.recycler);
        // Laying out the recycler makes the row just added exist as child 0, ready to be filled.
        layOut(recycler);
        ((EditText) recycler.getChildAt(0).findViewById(R.id.et_thrnr)).setText("最近怎么样");
        ((EditText) recycler.getChildAt(0).findViewById(R.id.et_bthrnr)).setText("很好");
        rows.findViewById(R.id.bt_right).performClick();
        // The summary reaches the form as an EventBus event, the way its input screen would send
        // it.
        EventBus.getDefault().post(new InputEntity("按时谈话", 0));
        addFile(form, R.id.grid_img, "talk.jpg");
        // A non-JPEG file is added to the video grid; addFile returns it by its path only.
        addFile(form, R.id.grid_video, "talk.pdf");
        submit(form, R.id.bt_sure, "添加成功");

        // One header row sits above the talks, so the newest talk is child 1.
        TalkInfoActivity info = openRow(open(TalkListActivity.class), 1, TalkInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_gai_yao).isEmpty());
        assertEquals("日常谈话", text(info, R.id.tv_jf_type));
        // The address shown joins the street-level area path picked in pickAreas with the typed
        // address "文艺路1号".
        assertEquals("湖南省长沙市芙蓉区文艺路街道文艺路1号", text(info, R.id.tv_th_address));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recycle_nr)).getAdapter().getItemCount());
        // The number of talks stored for X0001 is read here, so the edit can be shown to add no
        // record.
        int talks = ScreenKit.call("/talk/app/th/page?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "xyrbh=X0001&rows=0"), null).getAsJsonObject("data").get("total").getAsInt();

        info.findViewById(R.id.bt_right).performClick();
        // The edit screen is built from the intent started by the detail's right button, so it
        // opens on the same talk.
        TalkAddActivity edit = Robolectric.buildActivity(TalkAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EventBus.getDefault().post(new InputEntity("改过的概要", 0));
        submit(edit, R.id.bt_sure, "修改成功");
        TalkInfoActivity changed = openRow(open(TalkListActivity.class), 1, TalkInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(changed, R.id.tv_gai_yao).isEmpty());
        assertEquals("改过的概要", text(changed, R.id.tv_gai_yao));
        // An unchanged total means the edit replaced the talk instead of adding one.
        assertEquals(talks, ScreenKit.call("/talk/app/th/page?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "xyrbh=X0001&rows=0"), null).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void signInIsListedAndShownAsEntered() throws Exception {
        SignAddActivity form = open(SignAddActivity.class);
        form.findViewById(R.id.tv_sign_date).performClick();
        sure("确定");
        // The map choice carries address, latitude, longitude and area code, as the map screen
        // would post it.
        EventBus.getDefault().post(new MapChoiceEntity("湖南省长沙市芙蓉区文艺路1号", 28.19, 112.98, "430102"));
        // A text posted with index 1 fills the remark, which the detail shows below.
        EventBus.getDefault().post(new InputEntity("上门代签", 1));
        addFile(form, R.id.grid_img, "face.jpg");
        addFile(form, R.id.grid_video, "clip.mp4");
        submit(form, R.id.bt_sure, "添加成功");

        SignInfoActivity info = openRow(open(SignListActivity.class), 1, SignInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_address).isEmpty());
        assertEquals("湖南省长沙市芙蓉区文艺路1号", text(info, R.id.tv_address));
        assertEquals("上门代签", text(info, R.id.tv_remark));
        assertEquals("代签到", text(info, R.id.tv_lx));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recycle_zq)).getChildCount());
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_video)).getAdapter().getCount());
    }

    @Test
    public void drugTestIsListedShownAndReplacedWhenSentBackAndEdited() throws Exception {
        // The form gets the person's record, fetched from the server, as its "info" extra, next to
        // the id.
        UrineAddActivity form = Robolectric.buildActivity(UrineAddActivity.class,
                new Intent(app, UrineAddActivity.class).putExtra("id", "X0001").putExtra("info", person("X0001"))).setup().get();
        form.findViewById(R.id.tv_jc_lx).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.tv_jc_type).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.bt_jc_time).performClick();
        sure("确定");
        form.findViewById(R.id.bt_jc_result).performClick();
        sure(R.id.bt_sure);
        addFile(form, R.id.grid_img, "report.jpg");
        submit(form, R.id.bt_sure, "添加成功");

        // The drug test list is built without an intent and has no header rows, so the newest
        // record is child 0.
        DrugUrineInfoActivity info = openRow(Robolectric.buildActivity(DrugUrineListActivity.class).setup().get(), 0, DrugUrineInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_result).isEmpty());
        assertEquals("阴性", text(info, R.id.tv_result));
        assertEquals("正常检测", text(info, R.id.tv_lx));
        assertEquals("李四", text(info, R.id.tv_work_name));

        // sent back (process P0004), it is edited again from its approval panel and replaces its record
        String bh = info.getIntent().getStringExtra("id");
        UrineInfoActivity returned = Robolectric.buildActivity(UrineInfoActivity.class, new Intent(app, UrineInfoActivity.class).putExtra("id", bh)
                .putExtra("tag", "2").putExtra("key", "jc").putExtra("pro", "P0004").putExtra("aid", "U0002").putExtra("tid", "T0004-2")).setup().get();
        // The test also waits for the edit button's click listener, because performClick on a view
        // without one does nothing.
        ScreenKit.idleUntil(() -> !text(returned, R.id.tv_result).isEmpty() && returned.findViewById(R.id.bt_tg_edit).hasOnClickListeners());
        returned.findViewById(R.id.bt_tg_edit).performClick();
        UrineAddActivity again = Robolectric.buildActivity(UrineAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EventBus.getDefault().post(new InputEntity("照片已重拍", 1));
        submit(again, R.id.bt_sure, "添加成功");
        JsonArray stored = ScreenKit.call("/check/app/jc/page?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "xyrbh=X0001&rows=0"), null).getAsJsonObject("data").getAsJsonArray("records");
        // All stored records with the same number are collected; exactly one with the new remark
        // means the resubmit replaced the record.
        List<JsonObject> same = new ArrayList<>();
        stored.forEach(record -> {
            if (record.getAsJsonObject().get("bh").getAsString().equals(bh)) {
                same.add(record.getAsJsonObject());
            }
        });
        assertEquals(1, same.size());
        assertEquals("照片已重拍", same.get(0).get("bz").getAsString());
    }

    @Test
    public void talkContentSavedAsTemplateIsImportedIntoAnotherTalk() throws Exception {
        TalkNeiRongActivity rows = open(TalkNeiRongActivity.class);
        rows.findViewById(R.id.bt_add).performClick();
        RecyclerView recycler = rows.findViewById(R.id.recycler);
        layOut(recycler);
        ((EditText) recycler.getChildAt(0).findViewById(R.id.et_thrnr)).setText("最近睡眠如何");
        // Saving a template opens a naming dialog, which is filled and confirmed below.
        rows.findViewById(R.id.bt_add_mb).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_mb_name)).setText("回访模板");
        sure(R.id.bt_sure);
        // The template must be stored before a second screen can import it.
        ScreenKit.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        TalkNeiRongActivity next = open(TalkNeiRongActivity.class);
        next.findViewById(R.id.bt_dr_mb).performClick();
        // The import dialog fills in once its template request returns, so the test waits until
        // the dialog and its list both exist.
        ScreenKit.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycle) != null);
        RecyclerView templates = ShadowDialog.getLatestDialog().findViewById(R.id.recycle);
        layOut(templates);
        // The first template is the one saved above; tapping it copies its rows into the new
        // screen.
        templates.getChildAt(0).performClick();
        RecyclerView imported = next.findViewById(R.id.recycler);
        ScreenKit.idleUntil(() -> imported.getAdapter().getItemCount() == 1);
        layOut(imported);
        assertEquals("最近睡眠如何", ((EditText) imported.getChildAt(0).findViewById(R.id.et_thrnr)).getText().toString());
    }

    @Test
    public void homeVisitIsListedAndShownAsEntered() throws Exception {
        HomeVisitAddActivity form = open(HomeVisitAddActivity.class);
        fillVisit(form, "了解近况");
        submit(form, R.id.bt_sure, "添加成功");
        // Home visits have one header row above them, like talks.
        HomeVisitInfoActivity info = openRow(open(HomeVisitListActivity.class), 1, HomeVisitInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_info).isEmpty());
        assertEquals("了解近况", text(info, R.id.tv_info));
        assertEquals("定期家访", text(info, R.id.tv_type));
        assertEquals("湖南省长沙市芙蓉区文艺路街道文艺路1号", text(info, R.id.tv_address));
        assertEquals(1, ((GridView) info.findViewById(R.id.grid_img)).getAdapter().getCount());
    }

    @Test
    public void visitingEducationIsListedAndShownAsEntered() throws Exception {
        VisitEduAddActivity form = open(VisitEduAddActivity.class);
        fillVisit(form, "禁毒教育");
        submit(form, R.id.bt_sure, "添加成功");
        // Visiting education has no header row, so its newest record is child 0.
        VisitEduInfoActivity info = openRow(open(VisitEduListActivity.class), 0, VisitEduInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_info).isEmpty());
        assertEquals("禁毒教育", text(info, R.id.tv_info));
        assertEquals("走访教育", text(info, R.id.tv_type));
    }

    @Test
    public void visitingEducationRepickedToADistrictIsStoredWithoutTheEarlierStreet() throws Exception {
        VisitEduAddActivity form = open(VisitEduAddActivity.class);
        fillVisit(form, "复访教育");
        // The area is picked again, this time only down to a district, replacing the street chosen
        // in fillVisit.
        form.findViewById(R.id.tv_jf_area).performClick();
        for (String name : new String[]{"湖南省", "长沙市", "岳麓区"}) {
            pickArea(ShadowDialog.getLatestDialog(), name);
        }
        ScreenKit.idleUntil(() -> text(form, R.id.tv_jf_area).startsWith("湖南省长沙市岳麓区"));
        submit(form, R.id.bt_sure, "添加成功");
        JsonObject stored = ScreenKit.call("/homevisiting/app/zfjy/page?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance()
                .getString("params_token"), "xyrbh=X0001&rows=0"), null).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("复访教育", stored.get("zfnr").getAsString());
        // The stored district code follows the new pick, and a missing street code shows that the
        // earlier street was dropped.
        assertEquals("430104000000", stored.get("quQhdm").getAsString());
        assertFalse(stored.has("xzQhdm"));
    }

    @Test
    public void formsOpenForAPersonWhoseStatusEntryHasNoStatus() throws Exception {
        PeopleInfoEntity person = person("X0001");
        // The first status entry is kept, but its status is set to null.
        person.getYjztbhList().get(0).setRyyjzt(null);
        // Each of these forms is built with that person, and each must still show the name.
        for (Class<? extends Activity> screen : List.of(SignAddActivity.class, TalkAddActivity.class, HomeVisitAddActivity.class,
                VisitEduAddActivity.class, UrineAddActivity.class)) {
            Activity form = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("id", "X0001").putExtra("info", person)).setup().get();
            assertEquals("张三", text(form, R.id.tv_name));
        }
    }

    @Test
    public void leaveCancellationWithoutProofIsRefused() throws Exception {
        Intent intent = new Intent(app, XiaoLeaveActivity.class).putExtra("id", "X0001").putExtra("tag", "renwu").putExtra("bh", "QJ-X");
        XiaoLeaveActivity form = Robolectric.buildActivity(XiaoLeaveActivity.class, intent).setup().get();
        form.findViewById(R.id.tv_xj_date).performClick();
        sure("确定");
        // Submitting without proof passes no word, so submit returns at once and the refusal toast
        // is checked here.
        submit(form, R.id.bt_submit, null);
        assertEquals("请上传销假证明", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(form.isFinishing());
    }

    @Test
    public void careListShowsTheSeededRecordsAndOpensTheirDetail() throws Exception {
        // The care list is checked with records seeded on the server; it has no header rows.
        CareInfoActivity info = openRow(open(CareTuiListActivity.class), 0, CareInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_help_type).isEmpty());
        assertEquals("张三", text(info, R.id.tv_name));
        assertEquals("就业帮扶", text(info, R.id.tv_help_type));
        RecyclerView measures = info.findViewById(R.id.recycle);
        layOut(measures);
        // The seeded recommendation holds two measures, and the first is laid out to check its
        // title.
        assertEquals(2, measures.getAdapter().getItemCount());
        assertEquals("职业技能培训", ((TextView) measures.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void carePlanAddedFromTheListIsListedAndShown() throws Exception {
        // The same intent is reused to rebuild the list after submit, so both list screens show
        // X0001's plans.
        Intent plans = new Intent(app, CareOnePeoPolicyListActivity.class).putExtra("id", "X0001").putExtra("info", person("X0001"));
        Robolectric.buildActivity(CareOnePeoPolicyListActivity.class, plans).setup().get().findViewById(R.id.fab).performClick();
        CareOnePeoCeAddActivity form = Robolectric.buildActivity(CareOnePeoCeAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.tv_help_type).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.tv_jh_lb).performClick();
        sure(R.id.bt_sure);
        ((EditText) form.findViewById(R.id.et_jh_sm)).setText("介绍就业岗位");
        submit(form, R.id.bt_sure, "添加成功");

        // The plan list has one header row, so the new plan is child 1.
        CareOnePeoPolicyInfoActivity info = openRow(Robolectric.buildActivity(CareOnePeoPolicyListActivity.class, plans).setup().get(),
                1, CareOnePeoPolicyInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_sm).isEmpty());
        assertEquals("就业帮扶", text(info, R.id.tv_help_type));
        assertEquals("就业帮扶", text(info, R.id.tv_jh_lb));
        assertEquals("介绍就业岗位", text(info, R.id.tv_sm));
    }

    @Test
    public void carePlanOpenedFromItsNoticeIsMarkedKnown() throws Exception {
        // A plan opened with "from" set to "znzs" shows a button that marks it as known.
        Intent intent = new Intent(app, CareOnePeoPolicyInfoActivity.class).putExtra("id", "YRYC-1").putExtra("from", "znzs");
        CareOnePeoPolicyInfoActivity info = Robolectric.buildActivity(CareOnePeoPolicyInfoActivity.class, intent).setup().get();
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_name).isEmpty());
        submit(info, R.id.bt_next, "我已知晓");
        // The server's record now holds "yzx" as "1".
        assertEquals("1", ScreenKit.call("/care/app/yryc/getYrycXq?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance()
                .getString("params_token"), "bh=YRYC-1"), null).getAsJsonObject("data").get("yzx").getAsString());
    }

    @Test
    public void personsLeaveIsListedAndShown() throws Exception {
        Intent intent = new Intent(app, LeaveListActivity.class).putExtra("id", "X0002").putExtra("info", person("X0002"));
        // X0002's leave list has two header rows above its records.
        LeaveInfoActivity info = openRow(Robolectric.buildActivity(LeaveListActivity.class, intent).setup().get(), 2, LeaveInfoActivity.class);
        ScreenKit.idleUntil(() -> !text(info, R.id.tv_info).isEmpty());
        assertEquals("探望父母", text(info, R.id.tv_info));
        assertEquals("湖南省长沙市岳麓区望岳街道", text(info, R.id.tv_wcd));
        assertEquals("2026-12-05至2026-12-08", text(info, R.id.tv_type));
        assertEquals("赵五", text(info, R.id.tv_work));
    }

    @Test
    public void careMeasureUnfitIsRefusedWithoutReasonAndStoredWithIt() throws Exception {
        Intent intent = new Intent(app, CareNoInfoActivity.class).putExtra("bh", "TJ-2").putExtra("pid", "X0001")
                .putExtra("bf", "就业帮扶").putExtra("zjhm", "430102199001010011");
        CareNoInfoActivity form = Robolectric.buildActivity(CareNoInfoActivity.class, intent).setup().get();
        // Submitting with no reason is refused with a toast, and the form stays open.
        submit(form, R.id.bt_sure, null);
        assertEquals("请输入无法关爱原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_case)).setText("已外出务工");
        submit(form, R.id.bt_sure, app.getString(R.string.sub_sucess));
        // The reason entered is stored on the second measure of X0001's care detail.
        assertEquals("已外出务工", ScreenKit.call("/care/app/pagaTj/getPagaXq?query=" + SM2Utils.encrypt(XShareCacheUtils.getInstance()
                .getString("params_token"), "xyrbh=X0001"), null).getAsJsonObject("data").getAsJsonArray("pagaTjs").get(1)
                .getAsJsonObject().get("wfgayy").getAsString());
    }

    // ---- the steps a worker takes ----

    private static PeopleInfoEntity person(String xyrbh) throws Exception {
        // Fetches a person's summary with an SM2-encrypted query and maps its "data" to
        // PeopleInfoEntity. It needs the "params_token" that setUp's login caches.
        return new Gson().fromJson(ScreenKit.call("/personinfo/app/xdryJbxx/querySimple?query="
                + SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=" + xyrbh), null).get("data"), PeopleInfoEntity.class);
    }

    /** Date, type, area (to the street), address, content, a photo and a video of a visit form. */
    private void fillVisit(Activity form, String content) throws Exception {
        form.findViewById(R.id.tv_jf_date).performClick();
        sure("确定");
        form.findViewById(R.id.bt_jf_type).performClick();
        sure(R.id.bt_sure);
        form.findViewById(R.id.tv_jf_area).performClick();
        pickAreas(ShadowDialog.getLatestDialog());
        ((EditText) form.findViewById(R.id.et_address)).setText("文艺路1号");
        // Index 0 here fills the visit's content field, which the details show as tv_info.
        EventBus.getDefault().post(new InputEntity(content, 0));
        addFile(form, R.id.grid_img, "visit.jpg");
        addFile(form, R.id.grid_video, "visit.mp4");
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Only the "id" extra is given; forms that need the person's record are built elsewhere
        // with "info" as well.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("id", "X0001")).setup().get();
    }

    /** Taps the submit button a while after the last tap; with a word, the form closes saying it. */
    private static void submit(Activity form, int button, String word) throws Exception {
        // Two seconds of main looper time push the click clock past any tap-repeat guard. With a
        // null word the method returns after the tap, so the caller can check a refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(button).performClick();
        if (word != null) {
            ScreenKit.idleUntil(form::isFinishing);
            assertEquals(word, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens the newest record of a list, the row after its headers (the period above talks and home visits). */
    private <T extends Activity> T openRow(Activity list, int headers, Class<T> detail) throws Exception {
        // XRefreshLayout wraps the RecyclerView, and the tap goes to the inner one.
        RecyclerView recycler = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        ScreenKit.idleUntil(() -> {
            layOut(recycler);
            RecyclerView.Adapter<?> rows = recycler.getAdapter();
            // the headers come by their own request: the row after them is the first of another kind
            return recycler.getChildCount() > headers && (headers == 0 || rows.getItemViewType(headers - 1) != rows.getItemViewType(headers));
        });
        // For example, with headers = 1 the wait ends once at least two children exist and rows 0
        // and 1 differ in view type; child 1 is then tapped.
        recycler.getChildAt(headers).performClick();
        // The detail screen is built from the intent the list started, so it opens on the tapped
        // record.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(detail, intent).setup().get();
    }

    /**
     * Taps a grid's add tile (taking a photo where a dialog asks) and returns a file as the picture selector
     * does: a photo as its compressed copy, other files by their path.
     */
    private void addFile(Activity form, int grid, String name) throws Exception {
        GridView view = form.findViewById(grid);
        // The add tile is the grid's last item, so it is at before - 1, and a picked file raises
        // the count to before + 1.
        int before = view.getAdapter().getCount();
        // One second of idling lets any earlier tap's repeat guard expire before the tile is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getView builds the add tile's view, and clicking it runs its handler as a tap on the
        // grid would.
        view.getAdapter().getView(before - 1, null, view).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has a photograph button is answered; other grids start the
        // selector directly.
        if (choice != null && choice.isShowing() && choice.findViewById(R.id.photograph_btn) != null) {
            choice.findViewById(R.id.photograph_btn).performClick();
        }
        // The started request is kept so the result can be returned to that same request.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        File file = new File(Files.createTempDirectory("works").toFile(), name);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        if (name.endsWith(".jpg")) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8x8 bitmap is saved as a JPEG at quality 90 and marked compressed, with the
                // same file as its compress path.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
        } else {
            // Other files get four bytes and only a real path.
            Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked media go back under "extra_result_media" with RESULT_OK, the key the forms
        // read the selection from.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The form may handle the result asynchronously, so the test waits until the grid shows
        // one more item.
        ScreenKit.idleUntil(() -> view.getAdapter().getCount() == before + 1);
    }

    /** Picks the area down to the street: 湖南省长沙市芙蓉区文艺路街道. */
    private static void pickAreas(Dialog dialog) throws Exception {
        // Each name is tapped in turn in the same dialog, from province down to street.
        for (String name : new String[]{"湖南省", "长沙市", "芙蓉区", "文艺路街道"}) {
            pickArea(dialog, name);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
