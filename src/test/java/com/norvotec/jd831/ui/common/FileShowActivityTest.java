/*
 * Drives FileShowActivity under Robolectric with a url and a title in its intent, and checks which
 * viewer the screen reveals for the url's file ending. A pdf is expected to show the pdf viewer,
 * an mp4 the player, and any other kind a toast with the frame hidden. The second test uploads a
 * text file to the workstation through XHttpUtils and waits for the saved path in the answer. It
 * then opens that path and waits until the screen has written the fetched text into the cache
 * folder under the file's name. Every screen is torn down through pause, stop and destroy.
 */
package com.norvotec.jd831.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.utils.FileUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileShowActivityTest {

    /**
     * Builds the screen with the two extras it reads; setup runs create, start and resume, so the
     * views exist and their visibility is settled when this returns.
     */
    private static ActivityController<FileShowActivity> show(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileShowActivity.class).putExtra("url", url).putExtra("title", "附件");
        return Robolectric.buildActivity(FileShowActivity.class, intent).setup();
    }

    /**
     * Reads a view's visibility by id; it throws a NullPointerException if the layout has no view
     * with that id.
     */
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
        // The toast is posted to the main looper, so the looper is drained before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂不支持文件预览", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visible(other, R.id.frame));
        // Each controller is taken down to destroy, so its activity releases its viewer before the
        // next test.
        for (ActivityController<FileShowActivity> c : List.of(pdf, video, other)) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void aTextAttachmentIsFetchedToTheCacheForItsReader() throws Exception {
        // Empties xUtils' static app field before x.Ext.init, so that init starts from an empty
        // field in this run.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
        x.Ext.init(RuntimeEnvironment.getApplication());
        XShareCacheUtils.init(RuntimeEnvironment.getApplication());
        // Both the upload and the later fetch need a session token, which login stores in the
        // shared cache.
        ScreenKit.login();
        File note = File.createTempFile("note", ".txt");
        Files.writeString(note.toPath(), "周一上午到工作站签到");
        RequestParams upload = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        upload.addBodyParameter("file", note);
        // One-element array so the anonymous callback can hand the path out; it stays null until
        // onSuccess runs.
        String[] saved = new String[1];
        XHttpUtils.uploadFile(RuntimeEnvironment.getApplication(), upload, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Reads data[0].savePath from an answer shaped like {"data":[{"savePath":...}]}.
                saved[0] = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("savePath").getAsString();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
        // If the upload fails, saved[0] stays null and idleUntil fails with "timed out" after 10
        // s.
        ScreenKit.idleUntil(() -> saved[0] != null);

        // The saved path goes through XImageUtils.getImgUrl before it becomes the screen's url; a
        // text file is expected to show the frame.
        ActivityController<FileShowActivity> txt = show(XImageUtils.getImgUrl(saved[0]));
        assertEquals(View.VISIBLE, visible(txt, R.id.frame));
        // The download is expected at FileUtil.SD_BASE plus the file name that StrUtils.getFileNme
        // takes from the saved path.
        File cached = new File(FileUtil.SD_BASE + StrUtils.getFileNme(saved[0]));
        // The wait is for a non-empty file, so the read below sees the downloaded text and not an
        // empty file.
        ScreenKit.idleUntil(() -> cached.length() > 0);
        assertEquals("周一上午到工作站签到", Files.readString(cached.toPath()));
        txt.pause().stop().destroy();
    }
}
