/*
 * Logs in, opens WebBaseUrlActivity for a notice with bh, type and dq extras, and reads the url
 * that the screen's WebView last loaded. That url is expected to be the workstation's /h5/notice
 * page with an encrypted query, followed by type, the session token and dq. Fetching it without
 * the token header must still return the notice's page.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebBaseUrlActivityTest {

    @Test
    public void theNoticePageLoadsFromTheWorkstationWithTheEncryptedQuery() throws Exception {
        ScreenKit.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBaseUrlActivity.class)
                .putExtra("title", "通知公告").putExtra("bh", "TZ0001").putExtra("type", "1").putExtra("dq", "1");
        ActivityController<WebBaseUrlActivity> controller = Robolectric.buildActivity(WebBaseUrlActivity.class, intent).setup();
        // The WebView is expected as the first child of lin1, added there by the screen.
        WebView page = (WebView) ((LinearLayout) controller.get().findViewById(R.id.lin1)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();

        // The url is also the failure message, so a failed check shows it.
        assertTrue(url, url.startsWith(ApiHostUtils.getHostUrl() + "/h5/notice?query=04"));
        assertTrue(url.endsWith("&type=1&token=" + XShareCacheUtils.getInstance().getString("auto_token") + "&dq=1"));
        // false sends no Authorization header, as a WebView would not, so the token in the url has
        // to be enough.
        String html = ScreenKit.text(url, null, false);
        assertTrue(html.contains("关于按时参加尿检的通知"));
        controller.pause().stop().destroy();
    }
}
