package com.norvotec.jd831;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.norvotec.jd831.ui.LauncherActivity;
import com.norvotec.jd831.ui.common.ScreenKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stub.server.StubServer;

/**
 * The start command (README): the stand-in server, then the app under Robolectric, its host here, from the
 * launcher as a new user goes: the privacy consent, the workstation, the login with the seeded account zhangsan
 * (or the one -Daccount names), the main screen. The worker lisi is refused at the login, as the app's login
 * takes supervised persons only. It taps what a user taps, prints each screen reached and writes a screenshot of each to
 * target/screens. Its name is no test's, so the test suite leaves it out; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private int screens;

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        reached("privacy consent", launcher, consent);
        consent.findViewById(R.id.bt_sure).performClick();

        Activity work = next(launcher);
        reached("workstation choice", work, null);
        settle(1000);
        work.findViewById(R.id.tv_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String area : new String[]{"湖南省", "长沙市", "芙蓉区"}) {
            pick(picker, area);
        }
        work.findViewById(R.id.bt_login_login).performClick();

        Activity login = next(work);
        reached("login", login, null);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(System.getProperty("account", "zhangsan"));
        ((EditText) login.findViewById(R.id.et_pass_word)).setText("Abc12345");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        settle(1000);
        login.findViewById(R.id.bt_login).performClick();
        String refused = app.getString(R.string.login_error);
        ScreenKit.idleUntil(() -> login.isFinishing() || refused.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        if (!login.isFinishing()) {
            System.out.println("Login refused: " + refused + " (this app's login takes supervised persons only)");
            return;
        }

        Activity main = next(login);
        settle(2000);
        reached("main screen", main, null);
    }

    /** Lets the time pass that a user gives a screen before a tap: the screen's requests answer meanwhile. */
    private static void settle(long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        ScreenKit.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return System.currentTimeMillis() > until;
        });
    }

    /** Waits until the screen has started the next one, and starts it as the system would. */
    private Activity next(Activity from) throws Exception {
        ScreenKit.idleUntil(() -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(app).getNextStartedActivity(); // the system's permission request: not a screen of the app
                return false;
            }
            return started != null;
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the area of this name once the picker offers it. */
    private static void pick(Dialog picker, String name) throws Exception {
        ListView areas = picker.findViewById(R.id.lv_area);
        ScreenKit.idleUntil(() -> areas.getCount() > 0 && index(areas, name) >= 0);
        int i = index(areas, name);
        areas.performItemClick(null, i, i);
    }

    private static int index(ListView areas, String name) {
        for (int i = 0; i < areas.getCount(); i++) {
            if (name.equals(areas.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Prints the screen and writes its picture (with the dialog it shows, if any) to target/screens. */
    private void reached(String name, Activity screen, Dialog dialog) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        root.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(w * 78 / 100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            canvas.translate(w * 11 / 100f, (h - window.getMeasuredHeight()) / 2f);
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            window.draw(canvas);
        }
        File file = new File("target/screens", ++screens + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screens + ": " + name + " (" + screen.getClass().getName() + ") -> " + file);
    }
}
