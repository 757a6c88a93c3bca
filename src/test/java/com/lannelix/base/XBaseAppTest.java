package com.lannelix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lannelix.base.utils.XShareCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class XBaseAppTest {

    /** The manifest's application starts as XBaseApp and sets up what the screens rely on. */
    @Test
    public void appStartsAsXBaseAppWithCacheAndXUtils() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XBaseApp);
        assertSame(RuntimeEnvironment.getApplication(), XBaseApp.instance());
        assertNotNull(x.app());
        assertNotNull(x.http());
        assertEquals("", XShareCacheUtils.getInstance().getString("auto_token"));
        assertTrue(XBaseApp.getActivities().isEmpty());
    }
}
