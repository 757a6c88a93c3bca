/*
 * Drives three flows of the function centre against the server: care needs feedback across three
 * screens, the report of wrong care information, and the request to change the place of
 * supervision with its areas, relations and photos. Robolectric only records the screens a tap
 * starts, so open takes the next started intent, checks its class and builds that activity. tap,
 * pickArea, addPhoto and the shared InfoFormsTest helpers pick, row and text stand in for the
 * user. setUp resets shared static state, logs in and stores a login key for a random key, which
 * the area picker's requests need.
 */
package com.norvotec.jd831.ui.drug.daiban;

import static com.norvotec.jd831.ui.drug.daiban.InfoFormsTest.pick;
import static com.norvotec.jd831.ui.drug.daiban.InfoFormsTest.row;
import static com.norvotec.jd831.ui.drug.daiban.InfoFormsTest.text;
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.yidi.YiDiSerAddActivity;
import com.norvotec.jd831.ui.drug.yidi.YiDiServListActivity;
import com.norvotec.jd831.ui.drug.yidi.YiDiZxdGxAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The person's care needs feedback, the report of wrong care information and the requests to change the place of
 * supervision, against the stand-in server (MainLoopTest opens them from the function centre).
 */
@RunWith(RobolectricTestRunner.class)
public class NeedsReportsRequestsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Resets the static default EventBus, the debounce time and the xUtils binding for this
        // test's application.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        // the area picker asks as before a login: with the key of a randomKey
        XShareCacheUtils.getInstance().putString("login_key",
                ScreenKit.call("/certificat/getLoginKey?randomKey=forms", null).get("data").getAsString());
        // The stored randomKey must be the same forms value the login key was fetched for.
        XShareCacheUtils.getInstance().putString("randomKey", "forms");
        // Granted up front, so the camera and storage steps of the upload grids go ahead without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A need is chosen, its two questions answered and the feedback submitted; the need's screens close. */
    @Test
    public void chosenNeedIsAnsweredAndSubmitted() throws Exception {
        CareXuQiuFeedActivity feed = Robolectric.buildActivity(CareXuQiuFeedActivity.class).setup().get();
        RecyclerView groups = feed.findViewById(R.id.mRecycle);
        // The group list is ready once its adapter has been set.
        ScreenKit.idleUntil(() -> groups.getAdapter() != null);
        // Taps the first need of the first group; the bt_login button then starts the questions
        // screen.
        row(row(groups, 0).findViewById(R.id.mRecycle), 0).performClick();
        feed.findViewById(R.id.bt_login).performClick();
        CareAnswerActivity questions = open(CareAnswerActivity.class);
        ScreenKit.idleUntil(() -> "您希望从事哪类工作？".equals(text(questions, R.id.tv_title)));
        // The first question is answered by choosing its second option.
        row(questions.findViewById(R.id.recycle), 1).performClick();
        tap(questions, R.id.bt_next);
        ScreenKit.idleUntil(() -> "您期望的月收入是多少？".equals(text(questions, R.id.tv_title)));
        ((EditText) row(questions.findViewById(R.id.recycle), 0).findViewById(R.id.et_info)).setText("3000");
        tap(questions, R.id.bt_next);
        // The last next finishes the questions screen and starts the end screen, which open picks
        // up.
        ScreenKit.idleUntil(questions::isFinishing);

        CareEndFeedActivity end = open(CareEndFeedActivity.class);
        assertEquals("就业岗位", text(end, R.id.tv_title));
        tap(end, R.id.bt_submit);
        ScreenKit.idleUntil(end::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submitting on the end screen also finishes the feed screen it started from.
        assertTrue(feed.isFinishing());
    }

    @Test
    public void errorReportNeedsItsType() throws Exception {
        Intent intent = new Intent(app, CareInfoErrorActivity.class).putExtra("bh", "GA0001");
        CareInfoErrorActivity form = Robolectric.buildActivity(CareInfoErrorActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_msg_dec)).setText("帮扶单位写错了");
        // The description alone is not enough; the type is checked and the form stays open.
        tap(form, R.id.bt_submit);
        assertEquals("请选择信息有误类型", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The type picker's first entry is the basic-information type.
        pick(form, R.id.tv_msg_type);
        assertEquals("基本信息有误", text(form, R.id.tv_msg_type));
        tap(form, R.id.bt_submit);
        ScreenKit.idleUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A request without its two kinds of photos is refused; with them it is listed, waiting for approval. */
    @Test
    public void offsiteRequestNeedsItsPhotosAndIsListed() throws Exception {
        YiDiServListActivity list = Robolectric.buildActivity(YiDiServListActivity.class).setup().get();
        // The list's right button starts the add form.
        list.findViewById(R.id.bt_right).performClick();
        YiDiSerAddActivity form = open(YiDiSerAddActivity.class);
        ScreenKit.idleUntil(() -> "张三".equals(text(form, R.id.tv_xm)));
        // Each place picker is walked down five levels, from province to community, one level per
        // pickArea.
        for (int place : new int[]{R.id.tv_bg_zxd, R.id.tv_bg_sj_jzd}) {
            tap(form, place);
            for (String name : new String[]{"湖南省", "长沙市", "芙蓉区", "文艺路街道", "朝阳社区"}) {
                pickArea(name);
            }
        }
        ((EditText) form.findViewById(R.id.et_bg_xs_dz)).setText("朝阳路3号");
        // The two area pickers each take their first entry.
        pick(form, R.id.tv_qy_hj);
        pick(form, R.id.tv_qy_sc);
        // The change type shows this value though the test never picks it.
        assertEquals("临时外出", text(form, R.id.tv_bg_tj));
        // Relations are entered on their own screen; its right button hands them back and finishes
        // it, and the form shows each one as the name with the relation in brackets.
        form.findViewById(R.id.tv_bg_ryqk).performClick();
        YiDiZxdGxAddActivity relations = open(YiDiZxdGxAddActivity.class);
        relations.findViewById(R.id.bt_add).performClick();
        View relation = row(relations.findViewById(R.id.recycler), 0);
        ((EditText) relation.findViewById(R.id.et_name)).setText("王五");
        ((EditText) relation.findViewById(R.id.et_relative)).setText("房东");
        tap(relations, R.id.bt_right);
        assertTrue(relations.isFinishing());
        assertEquals("王五（房东）", ((TextView) row(form.findViewById(R.id.recycle_zxd_gx), 0).findViewById(R.id.tv_name)).getText().toString());
        // With no photos the proof of change is asked for first, and only then the personal
        // application.
        tap(form, R.id.bt_sure);
        assertEquals("请上传变更证明材料", ShadowToast.getTextOfLatestToast());

        // Each grid starts its camera under its own request code, which addPhoto checks.
        addPhoto(form, R.id.grid_img, 119);
        tap(form, R.id.bt_sure);
        assertEquals("请上传个人申请书", ShadowToast.getTextOfLatestToast());
        addPhoto(form, R.id.grid_sqs, 211);
        tap(form, R.id.bt_sure);
        ScreenKit.idleUntil(form::isFinishing);
        // The third submit has both photos and is saved.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list screen is still open and reloads; the wait ends once it has a row, and row 0 is
        // the new request.
        RecyclerView rows = ((XRefreshLayout) list.findViewById(R.id.recycler)).getRecyclerView();
        ScreenKit.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        View request = row(rows, 0);
        assertEquals("一个月以内", ((TextView) request.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("临时外出", ((TextView) request.findViewById(R.id.tv_case)).getText().toString());
        assertEquals("湖南省长沙市芙蓉区文艺路街道朝阳社区", ((TextView) request.findViewById(R.id.tv_zxd)).getText().toString());
        // The approval tag marks the request as waiting for approval.
        assertEquals(View.VISIBLE, request.findViewById(R.id.iv_sp_tag).getVisibility());
    }

    @Test
    public void offsitePlaceWithoutTownsCanBePicked() throws Exception {
        // The form gets its id extra here rather than from the list screen.
        Intent intent = new Intent(app, YiDiSerAddActivity.class).putExtra("id", "X0001");
        YiDiSerAddActivity form = Robolectric.buildActivity(YiDiSerAddActivity.class, intent).setup().get();
        tap(form, R.id.tv_bg_zxd);
        // For this place the levels end at the district, and the picker fills the field with the
        // three names joined.
        for (String name : new String[]{"湖南省", "长沙市", "岳麓区"}) {
            pickArea(name);
        }
        ScreenKit.idleUntil(() -> !text(form, R.id.tv_bg_zxd).isEmpty());
        assertEquals("湖南省长沙市岳麓区", text(form, R.id.tv_bg_zxd));
    }

    // ---- the steps a user takes ----

    /** Taps a button a while after the last tap (a second tap within 1 s is ignored). */
    private static void tap(Activity screen, int button) {
        // idleFor moves the main looper's clock two seconds on, past the one-second repeat window,
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(button).performClick();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Fails if the last tap started a screen other than the expected one; the screen is then
        // built from that same intent, with its extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void pickArea(String name) throws Exception {
        // Each level's list is loaded after the previous pick, so the search for the name is
        // retried until that level has arrived.
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_area);
        ScreenKit.idleUntil(() -> {
            for (int i = 0; i < areas.getCount(); i++) {
                if (name.equals(areas.getItemAtPosition(i))) {
                    // Clicks the matching entry by position; a null view is passed because the
                    // handler is expected to use only the position.
                    areas.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    /** Takes a photo for an upload grid (its add tile, the camera) and waits for the upload to show in it. */
    private static void addPhoto(Activity form, int grid, int requestCode) throws Exception {
        GridView view = form.findViewById(grid);
        // The grid's last tile is its add tile; clicking it opens the choice dialog.
        view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The photograph button starts the camera for a result, and its request code must match
        // the grid's.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        File photo = new File(Files.createTempDirectory("forms").toFile(), "proof.jpg");
        // A four-byte temporary file stands for the taken photo.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // Returning RESULT_OK with the file's path extra lets the form upload the photo.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        // A count of 2 means one uploaded photo plus the add tile.
        ScreenKit.idleUntil(() -> view.getAdapter().getCount() == 2);
    }
}
