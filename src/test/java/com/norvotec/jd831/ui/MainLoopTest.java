/*
 * Runs the main screen end to end against StubServer. Helpers build LoginActivity and tap login,
 * read a TextView, find a tab's fragment view, lay out a RecyclerView to reach a row, and tap a
 * view and then open the screen it started. Before each test, setUp resets the EventBus default
 * instance, ButtonUtils' click time and x.Ext, makes sure the server is started and grants
 * location and phone permissions; tearDown calls CIMPushManager.destroy. Server calls made through
 * ScreenKit as lisi seed chat messages that the home tab and badge then show, and idleUntil waits
 * for each asynchronous load before the assertions.
 */
package com.norvotec.jd831.ui;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.drug.chat.ChatActivity;
import com.norvotec.jd831.ui.drug.daiban.CareXuQiuFeedActivity;
import com.norvotec.jd831.ui.drug.daiban.DrugCareAssistActivity;
import com.norvotec.jd831.ui.drug.daiban.DrugDbTaskListActivity;
import com.norvotec.jd831.ui.drug.jidu.JDSXHBListActivity;
import com.norvotec.jd831.ui.drug.yaowu.YaoWuRecordListActivity;
import com.norvotec.jd831.ui.drug.daiban.DrugSmartAssistActivity;
import com.norvotec.jd831.ui.drug.fragment.DrugCenterFragment;
import com.norvotec.jd831.ui.drug.fragment.DrugMineFragment;
import com.norvotec.jd831.ui.drug.fragment.DrugXuanJiaoFragment;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveListActivity;
import com.norvotec.jd831.ui.drug.quanxi.DrugInfoQxActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignListActivity;
import com.norvotec.jd831.ui.drug.tacha.MsgRegActivity;
import com.norvotec.jd831.ui.drug.talk.TalkInfoActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineListActivity;
import com.norvotec.jd831.ui.drug.wenjuan.WenJTzListActivity;
import com.norvotec.jd831.ui.drug.yidi.YiDiServListActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.user.SettingActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.widget.BottomTabView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import stub.server.StubServer;

/** The main screen's loop against the stand-in server: login, the tabs, the unread badge, system notices, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainLoopTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the default instance gives each test a fresh bus, so subscribers registered by
        // an earlier test's activities get no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The click time is reset here and again before each tap in this class, so no tap falls
        // within the interval ButtonUtils measures from the previous one.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        StubServer.ensureStarted();
        // Granting location and phone state up front lets screens that ask for them carry on
        // without waiting on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        CIMPushManager.destroy(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if
        // root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Walks the fragment manager's current fragments and returns the view of the first one of
        // the given type. It returns null until that tab's fragment has been added, which is why
        // callers poll it inside idleUntil.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Lays the list out and answers its row at position. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the list binds no rows. A row that does not fit in the
        // 4000 px height has no holder, and itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private LoginActivity login(String password) {
        // Fills the form as zhangsan with the given password, ticks the checkbox, resets the click
        // guard and taps login; the caller waits for the outcome.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_mobile)).setText("zhangsan");
        ((TextView) login.findViewById(R.id.et_pass_word)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void loginOpensTheMainScreenWithTheSeededDataAndLogoutReturnsToIt() throws Exception {
        // lisi (the worker) sends zhangsan a chat message, as his app does
        ScreenKit.login("lisi");
        // The message is encrypted with SM2Utils using the params_token cached by the login as
        // lisi, then posted. Its receiver U0001 is zhangsan.
        ScreenKit.call("/chat/app/sendMsg", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "{\"action\":\"0\",\"content\":\"请明天上午来工作站\",\"receiver\":\"U0001\",\"senderName\":\"李四\"}"));
        XShareCacheUtils.getInstance().putString("randomKey", "loop");
        LoginActivity refused = login("wrong");
        // A wrong password leaves the login screen open; the test waits for the toast with the
        // server's error text.
        idleUntil(() -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(refused.isFinishing());

        LoginActivity login = login("Abc12345");
        // The right password finishes LoginActivity once the server answers, and the intent it
        // started is the main screen.
        idleUntil(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login caches the person's drug_id. Other tests here put the same X0001 in by hand
        // when they build MainActivity without a login.
        assertEquals("X0001", XShareCacheUtils.getInstance().getString("drug_id"));

        // MainActivity is built from the intent LoginActivity started, so it receives whatever
        // extras the login set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView home = ((XRefreshLayout) main.findViewById(R.id.mRecycle)).getRecyclerView();
        // Waits until the home list holds more than three rows and the fourth row, at position 3,
        // shows the seeded talk notice; row lays the list out again on each check.
        idleUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 3
                && text(row(home, 3), R.id.tv_info).equals("社工李四记录了一次谈话，请查看并签名"));
        // the badge: unread chat messages and system notices
        BottomTabView tabs = main.findViewById(R.id.mBottomTabView);
        // The badge is the third child, index 2, of the first tab item.
        TextView badge = (TextView) tabs.getTabItemList(0).getChildAt(2);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The expected badge is the sum of the server's unread chat messages and unread system
        // notices. For example, 1 chat message plus 2 notices gives 3.
        JsonObject unread = ScreenKit.call("/chat/app/iconUnReadCountForApp", null).getAsJsonObject("data");
        assertEquals(String.valueOf(unread.get("totalUnReadNumber").getAsInt() + unread.get("unreadSysMsgNumber").getAsInt()),
                badge.getText().toString());

        // the propaganda tab: the seeded articles; the profile tab
        tabs.getTabItemList(1).performClick();
        // The propaganda tab's fragment is added on its first click; the wait ends when its list
        // holds the two seeded articles.
        idleUntil(() -> tab(main, DrugXuanJiaoFragment.class) != null && ((XRefreshLayout) tab(main, DrugXuanJiaoFragment.class)
                .findViewById(R.id.mRecycle)).getAdapter().getItemCount() == 2);
        tabs.getTabItemList(3).performClick();
        // Tab index 3 is the profile tab; the wait ends when it shows the logged-in person's name.
        idleUntil(() -> tab(main, DrugMineFragment.class) != null && "张三".equals(text(tab(main, DrugMineFragment.class), R.id.tv_name)));
        // Exit starts LoginActivity, empties auto_token and finishes MainActivity, so a later
        // launcher start no longer finds a cached login.
        tab(main, DrugMineFragment.class).findViewById(R.id.bt_exit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", XShareCacheUtils.getInstance().getString("auto_token"));
        assertTrue(main.isFinishing());
    }

    /** The profile tab laid out: its settings icon has a size, and a tap on it opens the settings. */
    @Test
    public void theProfileTabsSettingsIconOpensTheSettings() throws Exception {
        // No login screen runs here, so drug_id is cached by hand on the next line.
        ScreenKit.login();
        XShareCacheUtils.getInstance().putString("drug_id", "X0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomTabView) main.findViewById(R.id.mBottomTabView)).getTabItemList(3).performClick();
        idleUntil(() -> tab(main, DrugMineFragment.class) != null && "张三".equals(text(tab(main, DrugMineFragment.class), R.id.tv_name)));
        View mine = tab(main, DrugMineFragment.class);
        // Views have no size before a layout pass, and the width and height check below needs one.
        ScreenKit.layOut(mine);
        View settings = mine.findViewById(R.id.iv_set);
        assertTrue(settings.getWidth() > 0 && settings.getHeight() > 0);
        // opens also builds SettingActivity from the intent it started and checks that it does not
        // finish on create.
        opens(settings, SettingActivity.class);
    }

    @Test
    public void aSystemNoticeOpensItsScreen() throws Exception {
        ScreenKit.login();
        SystemMsgActivity notices = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = ((XRefreshLayout) notices.findViewById(R.id.recycler)).getRecyclerView();
        // Three notices are seeded; the third, at position 2, is the talk notice.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        View talk = row(list, 2);
        assertEquals("社工李四记录了一次谈话，请查看并签名", text(talk, R.id.left_content));
        // The tap target is lin_xt inside the row, not the row view itself.
        talk.findViewById(R.id.lin_xt).performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(TalkInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The notice passes its talk record's id, TH0001, as the id extra.
        assertEquals("TH0001", opened.getStringExtra("id"));
        // opening the notices marks them read
        idleUntil(() -> {
            try {
                return ScreenKit.call("/chat/app/iconUnReadCountForApp", null).getAsJsonObject("data").get("unreadSysMsgNumber").getAsString().equals("0");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Taps a row and opens the screen it starts: that screen's class, and it opens without closing; the intent that started it. */
    @SuppressWarnings("unchecked")
    private static Intent opens(View tap, Class<?> screen) {
        // The click guard is reset before every tap because opens is called many times in a row
        // within one test.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        tap.performClick();
        // getNextStartedActivity consumes the intent, so each tap must start exactly one screen
        // for the following call to line up.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The cast is unchecked because screen is Class<?>. Building the screen from the started
        // intent checks that it opens with the extras it was given.
        assertFalse(Robolectric.buildActivity((Class<? extends Activity>) screen, started).setup().get().isFinishing());
        return started;
    }

    /** The home tab's menu and rows and each of the function centre's items open their screens. */
    @Test
    public void homeRowsMenuAndFunctionCentreOpenTheirScreens() throws Exception {
        // lisi writes to zhangsan: he is the home tab's latest contact
        ScreenKit.login("lisi");
        // lisi's message makes him the latest contact, so the chat row after the fixed rows points
        // at him.
        ScreenKit.call("/chat/app/sendMsg", SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "{\"action\":\"0\",\"content\":\"收到请回复\",\"receiver\":\"U0001\"}"));
        // Logging in again with the default user after lisi means the main screen is built for the
        // receiving side.
        ScreenKit.login();
        XShareCacheUtils.getInstance().putString("drug_id", "X0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.recycler_menu);
        // The menu's four entries in adapter order; row i must open the i-th screen here.
        Class<?>[] menuScreens = {DrugUrineListActivity.class, DrugSignListActivity.class, DrugLeaveListActivity.class, DrugDbTaskListActivity.class};
        for (int i = 0; i < menuScreens.length; i++) {
            opens(row(menu, i), menuScreens[i]);
        }
        RecyclerView home = ((XRefreshLayout) main.findViewById(R.id.mRecycle)).getRecyclerView();
        // Five fixed rows plus at least one chat row make at least six.
        idleUntil(() -> home.getAdapter().getItemCount() >= 6);
        Class<?>[] rowScreens = {DrugInfoQxActivity.class, DrugSmartAssistActivity.class, DrugCareAssistActivity.class, SystemMsgActivity.class, WenJTzListActivity.class};
        for (int i = 0; i < rowScreens.length; i++) {
            opens(row(home, i), rowScreens[i]);
        }
        // The chat row comes right after the five fixed rows, at position 5.
        Intent chat = opens(row(home, rowScreens.length), ChatActivity.class);
        // bh and name carry the chat partner, lisi's id U0002 and his display name.
        assertEquals("U0002", chat.getStringExtra("bh"));
        assertEquals("李四", chat.getStringExtra("name"));

        ((BottomTabView) main.findViewById(R.id.mBottomTabView)).getTabItemList(2).performClick();
        // The function centre's fragment and its list adapter appear only after the tab is clicked
        // and the looper runs, so both are polled.
        idleUntil(() -> tab(main, DrugCenterFragment.class) != null
                && ((RecyclerView) tab(main, DrugCenterFragment.class).findViewById(R.id.mRecycle)).getAdapter() != null);
        RecyclerView groups = tab(main, DrugCenterFragment.class).findViewById(R.id.mRecycle);
        // Three groups, with three, three and two items; each group's nested list is checked for
        // that count before its items are tapped.
        Class<?>[][] functions = {{DrugUrineListActivity.class, DrugSignListActivity.class, DrugLeaveListActivity.class},
                {MsgRegActivity.class, YiDiServListActivity.class, CareXuQiuFeedActivity.class},
                {JDSXHBListActivity.class, YaoWuRecordListActivity.class}};
        for (int g = 0; g < functions.length; g++) {
            // Each group row holds its own RecyclerView under the same id, mRecycle, as the outer
            // list.
            RecyclerView items = row(groups, g).findViewById(R.id.mRecycle);
            assertEquals(functions[g].length, items.getAdapter().getItemCount());
            for (int i = 0; i < functions[g].length; i++) {
                opens(row(items, i), functions[g][i]);
            }
        }
    }
}
