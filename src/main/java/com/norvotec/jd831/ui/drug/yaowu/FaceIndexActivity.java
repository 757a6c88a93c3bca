/*
 * Shows a screen whose login button requests the camera permission and, through the base class's
 * onPermissionOpenAll hook, opens FaceScanActivity with the "qrcode" string taken from this
 * activity's intent. It also receives EwmEntity events from the default EventBus on the main
 * thread. Each event shows a QR code dialog and starts a countdown of the entity's ewmchsc
 * seconds. On the last tick of that countdown an error dialog is shown, and its callback opens
 * FaceScanActivity again. Completion of the countdown then dismisses the QR dialog, and onDestroy
 * unregisters the bus and stops any running countdown.
 */
package com.norvotec.jd831.ui.drug.yaowu;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.EwmEntity;
import com.norvotec.jd831.databinding.ActivityFaceIndexBinding;
import com.norvotec.jd831.ui.base.XBase2Activity;
import com.norvotec.jd831.utils.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceIndexActivity extends XBase2Activity<ActivityFaceIndexBinding> implements View.OnClickListener {

    /**
     * Read once in initView and passed unchanged to every FaceScanActivity launch; it is null when
     * the intent has no "qrcode" extra.
     */
    private String qrcode;
    /**
     * Handle of the running countdown, set in onSubscribe; the QR dialog callback and onDestroy
     * dispose it and reset it to null.
     */
    private Disposable countdownDisposable;
    /**
     * Overwritten by each event, so onComplete dismisses only the most recently shown QR dialog.
     */
    private Dialog dialogEwm;

    @Override
    protected ActivityFaceIndexBinding getViewBinding() {
        return ActivityFaceIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events are delivered only while this
        // activity exists.
        EventBus.getDefault().register(this);
        qrcode = getIntent().getStringExtra("qrcode");
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {
        binding.btLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The permission outcome is handled in onPermissionOpenAll, which starts the scan screen.
        if (v.getId() == R.id.bt_login) {
            //検查权限
            requestPermission(new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        XIntentUtil.redirectToNextActivity(this, FaceScanActivity.class, "qrcode", qrcode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EwmEntity ewmEntity) {
        if (ewmEntity != null) {
            // Closing the dialog through this callback stops the countdown, so neither the error
            // dialog nor the automatic dismiss happens afterwards.
            dialogEwm = DialogUtils.showQrcodeDialog(this, ewmEntity.getEwmnr(), ewmEntity.getEwmchsc(), (dialog, view) -> {
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                    countdownDisposable = null;
                }
            });
            if (dialogEwm != null) {
                dialogEwm.show();
            }
            startCountdownFinish(ewmEntity.getEwmchsc());
        }
    }

    public void startCountdownFinish(int seconds) {
        // intervalRange emits 1 through seconds, the first immediately and then one per second;
        // for example seconds = 3 emits 1 at 0 s, 2 at 1 s, 3 at 2 s, then completes. A count of 0
        // completes with no emissions.
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long time) {
                        // Only the final value matches, so the error dialog appears once, just
                        // before onComplete dismisses the QR dialog.
                        if (time == seconds) {
                            DialogUtils.showEwmError(FaceIndexActivity.this, (dialog, which) -> {
                                XIntentUtil.redirectToNextActivity(FaceIndexActivity.this, FaceScanActivity.class, "qrcode", qrcode);
                            });
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The field keeps the disposed handle here; a later dispose in onDestroy
                        // on it has no further effect.
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                        }
                        if(dialogEwm != null){
                            dialogEwm.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops emissions so no dialog is opened for a destroyed activity.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
