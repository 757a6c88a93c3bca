/*
 * Shows a blocking app-update dialog and, on confirm, downloads the new package with AppUpdater,
 * showing percent progress until the download finishes.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.norvotec.jd831.R;

import java.io.File;

public class UpdateAppUtils {

    /**
     * The dialog cannot be cancelled by back or by touching outside it. Within this method the
     * only dismiss call is in onFinish, so the dialog stays up until a download completes.
     */
    public static void showUpdateApp(Activity context, String url, String appLatestVersion, String tvContent) {
        final Dialog dialog = new Dialog(context, R.style.dialogStyle);
        View view1 = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_update, null);
        // ColorDrawable(0) makes the window background fully transparent, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // A 1080-pixel-wide display gives a 918-pixel dialog. The changed attributes must be
        // written back to the window for the width to take effect.
        p.width = (int) (dm.widthPixels * 0.85);
        dialog.getWindow().setAttributes(p);
        dialog.show();
        TextView tvProgress = view1.findViewById(com.norvotec.jd831.R.id.tvProgress);
        TextView tvDialogContent = view1.findViewById(com.norvotec.jd831.R.id.tvDialogContent);
        TextView tv_title = view1.findViewById(com.norvotec.jd831.R.id.tv_title);
        ProgressBar progressBar = view1.findViewById(com.norvotec.jd831.R.id.progressBar);
        LinearLayout linPro = view1.findViewById(com.norvotec.jd831.R.id.lin_pro);
        Button btnDialogConfirm = view1.findViewById(com.norvotec.jd831.R.id.btnDialogConfirm);
        tvDialogContent.setText(tvContent);
        tv_title.setText("版本更新:"+appLatestVersion);

        btnDialogConfirm.setOnClickListener(v -> {
            // A new AppUpdater is built and started on each tap, so tapping again starts another
            // download with its own callback.
            AppUpdater appUpdater = new AppUpdater.Builder().setUrl(url).build(context);
            appUpdater.setUpdateCallback(new AppUpdateCallback() {
                @Override
                public void onStart(String url) {
                    super.onStart(url);
                    linPro.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgress(long progress, long total, boolean isChange) {
                    // Computes a whole percent: 512 of 2048 gives 0.25 × 100 = 25. The float
                    // division keeps the fraction that integer division would cut to 0.
                    int pro = (int) (progress * 1.0f / total * 100);
                    tvProgress.setText(pro + "%");
                    progressBar.setProgress(pro);
                }

                @Override
                public void onFinish(File file) {
                    // Only the dialog is closed here; the downloaded file is not used by this
                    // code.
                    dialog.dismiss();
                }
            }).start();
        });
    }
}
