/*
 * Sets the workstation base to COMPUTER_HOST plus /cs, opens VideoActivity with a stored path, and
 * checks that the JzvdStd player's source is that base joined to the path. For example,
 * /certificat/file/a1.mp4 becomes COMPUTER_HOST/cs/certificat/file/a1.mp4.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void aStoredVideoPlaysFromTheWorkstation() {
        // The base is written straight into the cache; there is no login, because only the url is
        // checked and nothing is played.
        XShareCacheUtils.getInstance().putString("baseApi", ApiHostUtils.COMPUTER_HOST + "/cs");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("path", "/certificat/file/a1.mp4");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        JzvdStd player = controller.get().findViewById(R.id.player);
        assertEquals(ApiHostUtils.COMPUTER_HOST + "/cs/certificat/file/a1.mp4", player.jzDataSource.getCurrentUrl().toString());
        controller.pause().stop().destroy();
    }
}
