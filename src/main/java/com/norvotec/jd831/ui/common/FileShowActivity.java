/*
 * Previews a file whose URL arrives in the "url" intent extra, choosing a viewer by the URL's
 * ending. Office and text files are downloaded to FileUtil.SD_BASE under the name
 * StrUtils.getFileNme gives, then opened in a TbsReaderView added to the frame. PDFs go to the pdf
 * view, the listed video endings play in the Jzvd player, and anything else only shows a toast.
 * onDestroy releases videos, cancels a running download and stops the reader, and back presses are
 * offered to Jzvd first.
 */
package com.norvotec.jd831.ui.common;

import android.app.Dialog;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityFileShowBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FileUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FileShowActivity extends XBaseActivity<ActivityFileShowBinding> implements TbsReaderView.ReaderCallback, OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    /**
     * Set in initView from the intent. If the extra is missing it stays null, and getData calls
     * endsWith on it.
     */
    private String fileUrl;
    private TbsReaderView mTbsReaderView;
    /**
     * Set only when a download starts; cancelled in onDestroy.
     */
    private Callback.Cancelable downloadTask;

    @Override
    protected ActivityFileShowBinding getViewBinding() {
        return ActivityFileShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        fileUrl = getIntent().getStringExtra("url");
        Log.i("ppp", "onCreate: " + fileUrl);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    @Override
    public void getData() {
        // Matching is case-sensitive on the very end of the URL, so ".PDF", or a query string
        // after the extension, falls through to the toast branch.
        if (fileUrl.endsWith(".doc") || fileUrl.endsWith(".docx") || fileUrl.endsWith(".txt") || fileUrl.endsWith(".xls") || fileUrl.endsWith(".xlsx")) {
            binding.frame.setVisibility(View.VISIBLE);
            mTbsReaderView = new TbsReaderView(this, this);
            binding.frame.addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            uploadPdf();
        } else if (fileUrl.endsWith(".pdf")) {
            binding.pdfViewNetNew.setVisibility(View.VISIBLE);
            // The pdf view gets the URL directly with a name from StrUtils.getFileNme. This
            // activity serves as its page, load and draw listener, and those handlers are empty.
            displayFromFile(fileUrl, StrUtils.getFileNme(fileUrl));
        } else if (fileUrl.endsWith(".mp4") || fileUrl.endsWith(".wmv") || fileUrl.endsWith(".avi")
                || fileUrl.endsWith(".rm") || fileUrl.endsWith(".ram")) {
            binding.player.setVisibility(View.VISIBLE);
            binding.player.setUp(fileUrl, "");
            binding.player.startVideo();
        } else {
            XToastUtil.showToast(this, "暂不支持文件预览");
        }
    }

    @Override
    protected void initListener() {

    }


    private void displayFromFile(String showFileUrl, String showFileName) {
        binding.pdfViewNetNew.fileFromLocalStorage(this, this, this, showFileUrl, showFileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JzvdStd.releaseAllVideos();
        if (null != downloadTask) {
            downloadTask.cancel();
        }
        if (null != mTbsReaderView) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    private void uploadPdf() {
        // A file already at the save path is opened without downloading, so a cached copy is
        // reused in place of the server file.
        if (!FileUtil.isExist(FileUtil.SD_BASE + StrUtils.getFileNme(fileUrl))) {
            Log.i("sss", "onSuccess: ");
            Dialog dialog = DialogUtils.showLoadDialog(this, getString(R.string.loading));
            dialog.show();
            Log.i("sss", "onSuccess1: ");
            RequestParams params = new RequestParams(fileUrl);
            // Auto-rename is off so the download lands on exactly the path the existence check
            // above looks at.
            params.setAutoRename(false);
            params.setSaveFilePath(FileUtil.SD_BASE + StrUtils.getFileNme(fileUrl));
            downloadTask = x.http().get(params, new Callback.ProgressCallback<File>() {
                @Override
                public void onSuccess(File result) {
                    dialog.dismiss();
                    Log.i("sss", "onSuccess2: ");
                    displayFile(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failed download closes the dialog and tells the user; the reader stays empty.
                    dialog.dismiss();
                    XToastUtil.showToast(FileShowActivity.this, "文件下载失败");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {

                }
            });
        } else {
            File file = new File(FileUtil.SD_BASE + StrUtils.getFileNme(fileUrl));
            Log.i("sss", "cu: " + file.getAbsolutePath());
            displayFile(file);
        }
    }

    public void displayFile(File mFile) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", mFile.getAbsolutePath());
        bundle.putString("tempPath", mFile.getAbsolutePath());
        // preOpen is asked with the extension from getFileType, for example "docx" for
        // /sd/report.docx. openFile runs only when it returns true; otherwise nothing is shown.
        boolean result = mTbsReaderView.preOpen(getFileType(mFile.getAbsolutePath()), false);
        Log.i("sss", "cu1: " + result);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Returns the text after the last dot, or an empty string for an empty path or no dot. A dot
     * only in a directory name yields that tail, so "/a/b.c/file" gives "c/file".
     */
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        int dot = path.lastIndexOf('.');

        if (dot <= -1) {
            return "";
        }

        return path.substring(dot + 1);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

}
