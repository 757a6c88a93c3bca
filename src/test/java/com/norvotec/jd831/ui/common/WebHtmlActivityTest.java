/*
 * Checks which bundled page WebHtmlActivity loads. With no extras it must load common_privacy.html
 * from android_res/raw with the privacy title. With the title set to the user agreement, it must
 * load common_user_xy.html with that title. The raw helper then checks that both pages exist as
 * raw resources, because the shadow WebView only records the url and would not notice a missing
 * file.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.norvotec.jd831.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebHtmlActivityTest {

    /**
     * The screen's WebView is the first child of lin1; its shadow records the last url passed to
     * loadUrl.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) ((LinearLayout) activity.findViewById(R.id.lin1)).getChildAt(0)).getLastLoadedUrl();
    }

    /**
     * Looks up a raw resource by name in the app's package; getIdentifier returns 0 when there is
     * none.
     */
    private static int raw(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "raw", "com.norvotec.jd831");
    }

    @Test
    public void privacyPolicyWithoutExtrasAndUserAgreementWithItsTitle() {
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), WebHtmlActivity.class);
        ActivityController<WebHtmlActivity> first = Robolectric.buildActivity(WebHtmlActivity.class, plain).setup();
        Activity privacy = first.get();
        assertEquals("file:///android_res/raw/common_privacy.html", loaded(privacy));
        assertEquals("隐私政策", privacy.getTitle().toString());

        // A copy of the plain intent with only the title added, so the title alone decides which
        // page is loaded.
        ActivityController<WebHtmlActivity> second = Robolectric.buildActivity(WebHtmlActivity.class, new Intent(plain).putExtra("title", "用户协议")).setup();
        Activity agreement = second.get();
        assertEquals("file:///android_res/raw/common_user_xy.html", loaded(agreement));
        assertEquals("用户协议", agreement.getTitle().toString());
        assertNotEquals(0, raw("common_privacy"));
        assertNotEquals(0, raw("common_user_xy"));
        first.pause().stop().destroy();
        second.pause().stop().destroy();
    }
}
