/*
 * Drives SettingActivity under Robolectric against the local StubServer and logs in through
 * ScreenKit before each screen is built. setUp resets static singletons so that no state from an
 * earlier test carries over. The tests then tap rows and check three things: the intents started,
 * the "kqts" flag in XShareCacheUtils, and what the server answers afterwards. The cancel test
 * registers its own account first, reading the SMS code from what the server prints to System.out.
 */
package com.norvotec.jd831.ui.user;

import static com.norvotec.jd831.ui.common.ScreenKit.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StubServer;

/** The settings screen against the stand-in server: the privacy and agreement pages, the push switch, the account cancel. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The one person id for whom the screen shows the cancel and push rows. */
    private static final String SHOWN_ID = "1370994924650496";

    @Before
    public void setUp() throws Exception {
        // With defaultInstance cleared, EventBus.getDefault() builds a new bus, so subscribers
        // registered by screens of earlier tests are dropped.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A last click time of -1000 lies far in the past, so the first tap of a test is not taken
        // as a quick repeat of an earlier one.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", -1000L);
        // xUtils keeps its application statically; clearing it first lets init bind to the
        // application Robolectric created for this test.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        StubServer.ensureStarted();
    }

    /**
     * Taps a row and checks that the started intent targets WebHtmlActivity. It then builds that
     * page and returns its title, a space, and the URL last loaded into the WebView that is lin1's
     * first child, so one string checks both.
     */
    private static String page(SettingActivity screen, int row) {
        screen.findViewById(row).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebHtmlActivity.class.getName(), next.getComponent().getClassName());
        WebHtmlActivity page = Robolectric.buildActivity(WebHtmlActivity.class, next).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.lin1)).getChildAt(0);
        return page.getTitle() + " " + shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void privacyAndAgreementRowsOpenTheirPages() throws Exception {
        ScreenKit.login();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // For example, the privacy row must yield the common_privacy title followed by the raw
        // common_privacy.html resource URL.
        assertEquals(screen.getString(R.string.common_privacy) + " file:///android_res/raw/common_privacy.html", page(screen, R.id.bt_tk));
        assertEquals(screen.getString(R.string.user_xy) + " file:///android_res/raw/common_user_xy.html", page(screen, R.id.bt_xy));
    }

    @Test
    public void pushSwitchIsKeptAcrossVisits() throws Exception {
        ScreenKit.login();
        // The id is cached before the screen is built, because the screen reads it during setup to
        // decide which rows to show.
        XShareCacheUtils.getInstance().putString("drug_id", SHOWN_ID);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each tap flips the stored "kqts" flag, first to "1" and then back to "0".
        screen.findViewById(R.id.bt_close_push).performClick();
        assertEquals("1", XShareCacheUtils.getInstance().getString("kqts"));
        screen.findViewById(R.id.bt_close_push).performClick();
        assertEquals("0", XShareCacheUtils.getInstance().getString("kqts"));
        // A new screen is built from the cache alone, so its label proves that the "0" written
        // above was kept.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已关闭", ((TextView) again.findViewById(R.id.tv_close_push)).getText().toString());
    }

    @Test
    public void cancelFreezesTheAccountAndReturnsToTheLoginCleared() throws Exception {
        // a fresh account of its own (the server is shared by the other tests), registered with the server's SMS code
        XShareCacheUtils.getInstance().putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        // Every byte written to System.out still reaches the real stream and is copied into log,
        // so the server's printed code can be searched afterwards.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        try {
            ScreenKit.call("/msg/sendRegisterCode?phone=13900000077", null);
        } finally {
            // Restoring in finally keeps System.out from staying redirected for later tests, even
            // if the call throws.
            System.setOut(out);
        }
        // The six digits after the phone prefix become group(1), which is sent as "yzm" in the
        // registration below.
        Matcher code = Pattern.compile("code for 13900000077: (\\d{6})").matcher(log.toString());
        assertTrue(code.find());
        JsonObject saved = ScreenKit.call("/certificat/user/save", "{\"username\":\"sunqi\",\"password\":\"Abc12345\",\"yhXm\":\"孙七\",\"yhXdryId\":\""
                + SHOWN_ID + "\",\"yhBrdhhm\":\"13900000077\",\"yzm\":\"" + code.group(1) + "\"}");
        // Passing the whole reply as the message shows the server's error if the status is not 0.
        assertEquals(saved.toString(), 0, saved.get("status").getAsInt());
        ScreenKit.login("sunqi");
        XShareCacheUtils.getInstance().putString("drug_id", SHOWN_ID);

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.bt_zhu_xiao).performClick();
        // Cancelling goes through a server request before the screen closes, so the looper is run
        // until the screen is finishing.
        idleUntil(screen::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An empty USER_INFO shows that the cached login was cleared on the way back to the login
        // screen.
        assertEquals("", XShareCacheUtils.getInstance().getString("USER_INFO"));
        // A new login key is fetched under its own randomKey and the credentials are SM2-encrypted
        // with it, so the refusal below comes from the server's check on the frozen account.
        String key = ScreenKit.call("/certificat/getLoginKey?randomKey=cancelled", null).get("data").getAsString();
        JsonObject again = ScreenKit.call("/certificat/login?randomKey=cancelled",
                SM2Utils.encrypt(key, "{\"username\":\"sunqi\",\"password\":\"Abc12345\"}"));
        assertEquals("账号已注销", again.get("errorInfo").getAsString());
    }
}
