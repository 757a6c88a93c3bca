package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileShowActivityTest {

    private static ActivityController<FileShowActivity> show(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileShowActivity.class).putExtra("url", url).putExtra("title", "附件");
        return Robolectric.buildActivity(FileShowActivity.class, intent).setup();
    }

    private static int visible(ActivityController<FileShowActivity> screen, int id) {
        return screen.get().findViewById(id).getVisibility();
    }

    @Test
    public void aFileIsShownByTheViewerOfItsType() {
        ActivityController<FileShowActivity> pdf = show(ApiHostUtils.COMPUTER_HOST + "/files/rules.pdf");
        assertEquals(View.VISIBLE, visible(pdf, R.id.pdfView_net_new));
        assertEquals(View.GONE, visible(pdf, R.id.player));

        ActivityController<FileShowActivity> video = show(ApiHostUtils.COMPUTER_HOST + "/files/lesson.mp4");
        assertEquals(View.VISIBLE, visible(video, R.id.player));
        assertEquals(View.GONE, visible(video, R.id.pdfView_net_new));

        ActivityController<FileShowActivity> other = show(ApiHostUtils.COMPUTER_HOST + "/files/photos.zip");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂不支持文件预览", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visible(other, R.id.frame));
        for (ActivityController<FileShowActivity> c : List.of(pdf, video, other)) {
            c.pause().stop().destroy();
        }
    }
}
