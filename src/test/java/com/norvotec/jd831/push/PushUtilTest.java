/*
 * Checks the push binding that PushUtil.loginPushDrugPlatform performs after a login on a device
 * with the brand set on the build. It waits for the logged post request that carries a token. It
 * then checks that the request bound the logged-in person's id with phoneType 0 and a success
 * status, and that the lower-cased brand was cached under push.
 */
package com.norvotec.jd831.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ui.common.ScreenKit;
import com.norvotec.jd831.utils.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

/** The login's push binding on a device without the vendor's push service (here: no HMS), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushUtilTest {

    @Test
    public void withoutHmsThePersonIsBoundAsXiaomiTypeAndTheBrandKeptForLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static app field lets x.Ext.init take this test's application rather than
        // keep one from an earlier test.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(app);
        XShareCacheUtils.init(app);
        ScreenKit.login();
        ShadowBuild.setBrand("HUAWEI");

        PushUtil.loginPushDrugPlatform(app);

        String person = UserInfoUtils.getUserInfo().getYhXdryId();
        String[] saved = new String[1];
        // The binding is posted asynchronously, so the loop idles until a log entry under the post
        // tag mentions a token. If several entries match, the last one is kept.
        ScreenKit.idleUntil(() -> {
            ShadowLog.getLogsForTag("post").stream().filter(l -> l.msg.contains("\"token\""))
                    .forEach(l -> saved[0] = l.msg);
            return saved[0] != null;
        });
        assertTrue(saved[0], saved[0].contains("\"status\":0"));
        assertTrue(saved[0], saved[0].contains("\"token\":\"" + person + "\"") && saved[0].contains("\"phoneType\":\"0\""));
        assertEquals("huawei", XShareCacheUtils.getInstance().getString("push"));
    }
}
