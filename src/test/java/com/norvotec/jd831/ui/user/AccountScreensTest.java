/*
 * Exercises registration and password recovery, the screens used before login, against the server
 * that StubServer.ensureStarted makes sure is running. The server prints each SMS code to
 * System.out, so setUp tees standard output into a buffer that smsCode searches, and tearDown
 * restores the original stream. setUp also seeds the cache with a base address, a random key and
 * the login key the server issues for it, as the login screen would. The helpers type into fields,
 * read texts, and pick entries from the area dialog, waiting until each level of the list has
 * loaded.
 */
package com.norvotec.jd831.ui.user;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.widget.WheelUnitView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StubServer;

/** The account screens before login against the stand-in server: register and recover a password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Everything printed since setUp; it is written by whichever thread prints and read by the
     * test thread, always under its own lock.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The real stdout, kept so that output still reaches the console and so tearDown can put it
     * back.
     */
    private final PrintStream out = System.out;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButtonUtils' lastClickTime is reset so the first tap in each test is not treated as
        // coming too soon after an earlier test's tap.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        // The server has to be running before setUp calls it for the login key.
        StubServer.ensureStarted();
        // the server prints the SMS codes it sends (there is no SMS service): keep what it prints
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                // The lock matches the one in smsCode, so a code is never read from the buffer
                // while it is half written.
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        // as the login screen leaves the cache: a workstation, a randomKey and the workstation's key for it
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        // Requests go to the workstation host with the /cs path appended.
        cache.putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        cache.putString("randomKey", "start-account");
        // The login key comes from the server for exactly the random key stored above, so the pair
        // matches.
        cache.putString("login_key", ScreenKit.call("/certificat/getLoginKey?randomKey=start-account", null).get("data").getAsString());
    }

    @After
    public void tearDown() {
        // Restoring stdout keeps later tests from copying into this test's buffer.
        System.setOut(out);
    }

    @Test
    public void registerWithTheSmsCodeShowsTheSuccessPanel() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_name, "王五");
        type(screen, R.id.et_user, "wangwu");
        type(screen, R.id.et_id_card, "430102199202020033");
        type(screen, R.id.et_pass_word, "Abc12345");
        type(screen, R.id.et_pass_word_sure, "Abc12345");
        type(screen, R.id.et_mobile, "13900000011");
        // The code request makes the server print a code for this phone number, which smsCode then
        // waits for.
        screen.findViewById(R.id.bt_code).performClick();
        type(screen, R.id.et_code, smsCode("13900000011"));
        // The area dialog is drilled down one level at a time; each pick waits for the next
        // level's list to load.
        screen.findViewById(R.id.tv_area).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"湖南省", "长沙市", "芙蓉区", "文艺路街道", "朝阳社区"}) {
            pick(area, name);
        }
        // The chosen levels are joined without separators into one area text.
        assertEquals("湖南省长沙市芙蓉区文艺路街道朝阳社区", text(screen, R.id.tv_area));
        screen.findViewById(R.id.tv_unit).performClick();
        Dialog unit = ShadowDialog.getLatestDialog();
        // The unit wheel loads its workstation from the server, so it is confirmed only after
        // getWork returns non-null.
        idleUntil(() -> ((WheelUnitView) unit.findViewById(R.id.mWheelView)).getWork() != null);
        unit.findViewById(R.id.bt_sure).performClick();
        assertEquals("朝阳社区戒毒康复工作站", text(screen, R.id.tv_unit));

        screen.findViewById(R.id.bt_next).performClick();
        // On success, the success panel replaces the data panel.
        idleUntil(() -> screen.findViewById(R.id.lin_sucess).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.lin_data).getVisibility());
        assertEquals(screen.getString(R.string.reg_sucess), ShadowToast.getTextOfLatestToast());
        // the same user name again is refused with the server's message
        screen.findViewById(R.id.bt_next).performClick();
        idleUntil(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anotherAreaChosenAfterTheUnitAsksForTheUnitAgain() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        screen.findViewById(R.id.tv_area).performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"湖南省", "长沙市", "芙蓉区", "文艺路街道", "朝阳社区"}) {
            pick(area, name);
        }
        screen.findViewById(R.id.tv_unit).performClick();
        Dialog unit = ShadowDialog.getLatestDialog();
        idleUntil(() -> ((WheelUnitView) unit.findViewById(R.id.mWheelView)).getWork() != null);
        unit.findViewById(R.id.bt_sure).performClick();
        assertEquals("朝阳社区戒毒康复工作站", text(screen, R.id.tv_unit));

        // the person moves to another district: the first area's unit is not sent with it
        screen.findViewById(R.id.tv_area).performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"湖南省", "长沙市", "岳麓区"}) {
            pick(other, name);
        }
        // The area text is updated asynchronously, so the test waits for the shorter three-level
        // text.
        idleUntil(() -> "湖南省长沙市岳麓区".equals(text(screen, R.id.tv_area)));
        // The unit chosen for the old area is cleared once the area changes.
        assertEquals("", text(screen, R.id.tv_unit));
    }

    @Test
    public void recoverPasswordWithTheSmsCodeClosesBothSteps() throws Exception {
        FindPassActivity first = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        type(first, R.id.et_id_card, "430102199001010011");
        type(first, R.id.et_mobile, "13800000001");
        first.findViewById(R.id.bt_code).performClick();
        type(first, R.id.et_code, smsCode("13800000001"));
        first.findViewById(R.id.bt_next).performClick();
        // With a valid code, the first step starts the second step instead of changing the
        // password itself.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(FindPassTwoActivity.class.getName(), next.getComponent().getClassName());

        FindPassTwoActivity second = Robolectric.buildActivity(FindPassTwoActivity.class, next).setup().get();
        // The id card number is carried over to the second step and shown there.
        assertEquals("430102199001010011", text(second, R.id.tv_id_card));
        // the seed password again, so that other tests still log zhangsan in
        type(second, R.id.et_pass_word, "Abc12345");
        type(second, R.id.et_pass_word_sure, "Abc12345");
        second.findViewById(R.id.bt_next).performClick();
        idleUntil(second::isFinishing);
        assertEquals(second.getString(R.string.update_sucess), ShadowToast.getTextOfLatestToast());
        // Finishing the second step also closes the first step.
        assertTrue(first.isFinishing());
    }

    /** The code that the server printed for the phone, once it has. */
    private String smsCode(String phone) throws InterruptedException {
        // Matches lines of the form "code for <phone>: " followed by six digits; the phone numbers
        // used contain only digits, so they need no escaping.
        Pattern line = Pattern.compile("code for " + phone + ": (\\d{6})");
        // A one-element array lets the lambda store the match, since a lambda can only capture
        // effectively final locals.
        String[] code = new String[1];
        idleUntil(() -> {
            Matcher m;
            synchronized (log) {
                // Only the toString snapshot is taken under the lock; the matching runs on that
                // copy.
                m = line.matcher(log.toString());
            }
            // The loop keeps the last match, so if two codes were printed for the phone, the newer
            // one is used.
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /**
     * Waits until the entry appears in the current level's list, then clicks it, passing the
     * position as both position and id and null as the row view.
     */
    private static void pick(Dialog dialog, String name) throws InterruptedException {
        ListView list = dialog.findViewById(R.id.lv_area);
        idleUntil(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the text of any TextView on the screen; the tests use it for the area, the unit and
     * the id card.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
