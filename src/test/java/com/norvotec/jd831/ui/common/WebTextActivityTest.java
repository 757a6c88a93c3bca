/*
 * Logs in, opens WebTextActivity for bh XC0002, and waits until its WebView has been given HTML
 * through loadDataWithBaseURL. The HTML must hold the expected question, and the screen's title
 * must be set from the fetched content.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTextActivityTest {

    @Test
    public void aPropagandaContentIsShownByItsBh() throws Exception {
        ScreenKit.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebTextActivity.class).putExtra("bh", "XC0002");
        ActivityController<WebTextActivity> controller = Robolectric.buildActivity(WebTextActivity.class, intent).setup();
        WebTextActivity screen = controller.get();
        WebView page = (WebView) ((LinearLayout) screen.findViewById(R.id.lin1)).getChildAt(0);
        // The content comes from the workstation, so the main looper is idled until the shadow
        // records a loadDataWithBaseURL call, failing after 10 s.
        ScreenKit.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        // shown.data is the HTML string that was passed to that call.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(page).getLastLoadDataWithBaseURL();
        assertTrue(shown.data.contains("外出需要请假吗"));
        assertEquals("社区康复知识问答", screen.getTitle().toString());
        controller.pause().stop().destroy();
    }
}
