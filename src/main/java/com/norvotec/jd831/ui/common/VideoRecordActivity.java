/*
 * Records a portrait video with the back camera into the app's cache or files folder. The camera
 * opens on each resume and is released on each pause. The record button starts a MediaRecorder on
 * that camera or stops it. A main-thread Handler ticks a seconds counter while recording. A kept
 * file goes back to the caller as the "path" result, and a dropped one is deleted.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.databinding.ActivityVideoRecordBinding;

import java.io.File;

/**
 * 录制视频
 * Records a video with the back camera and the microphone, at most MAX_SECONDS long. Stopping
 * (or reaching the limit) returns RESULT_OK with the file under the extra "path"; closing while
 * recording throws the file away.
 */
public class VideoRecordActivity extends UIActivity {

    /**
     * Becomes the recorder's maximum duration, 10 × 1000 = 10000 ms.
     */
    private static final int MAX_SECONDS = 10;
    private static final String PERMISSION_HINT = "当前操作需要使用相机和录音权限，请点击“设置”-“权限管理”-打开所需权限。";

    /**
     * Set in onCreate and used by every method after it.
     */
    private ActivityVideoRecordBinding binding;
    /**
     * Non-null only between a successful open in openCamera and the release in onPause.
     */
    private Camera camera;
    /**
     * Non-null only while recording, so the record button uses it to decide between start and
     * stop.
     */
    private MediaRecorder recorder;
    /**
     * Output file of the current or last recording, deleted whenever a take is not kept.
     */
    private String path;
    /**
     * Seconds shown in tvTime, counted by tick and separate from the recorder's own duration
     * limit.
     */
    private int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Adds one second, shows it, and schedules itself again one second later until stopRecord
     * removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            binding.tvTime.setText(seconds + "s");
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Asks only for the permissions still missing; the camera opens only after CAMERA is
        // granted (see openCamera).
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        binding.btRecord.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord(true);
            }
        });
        binding.btClose.setOnClickListener(v -> finish());
    }

    /**
     * The camera opens on each resume, as onPause releases it; the answer to the permission ask
     * made in onCreate also ends in a resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The TextureView's surface may not exist yet on the first resume, so the camera waits for
        // onSurfaceTextureAvailable.
        if (binding.textureView.isAvailable()) {
            openCamera(binding.textureView.getSurfaceTexture());
        } else {
            binding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the view release the surface texture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen while recording discards the take instead of returning it.
        if (recorder != null) {
            stopRecord(false);
        }
        if (camera != null) {
            // Stopping the preview and releasing the camera frees it for other apps; it is
            // reopened on the next resume.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only CAMERA is checked; without it the dialog offers the settings page and closes the
        // screen either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            go2setting(PERMISSION_HINT, true);
        }
    }

    private void openCamera(SurfaceTexture surface) {
        // Not before the camera is granted: the resume after the user's answer opens it.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns early if the camera is already open, so a repeated resume or surface
            // callback does not open it twice.
            return;
        }
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setPreviewTexture(surface);
            // Rotates the preview 90° to match the fixed portrait orientation set in onCreate.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            // A non-null camera means open succeeded and a later step failed, so only that camera
            // is released; a null camera means the open itself failed, which is reported as a
            // permission problem.
            if (camera != null) {
                camera.release();
                camera = null;
                XToastUtil.showToast(this, "打开相机失败");
            } else {
                go2setting(PERMISSION_HINT, true);
            }
        }
    }

    private void startRecord() {
        // Nothing can be recorded before the camera is open.
        if (camera == null) {
            return;
        }
        // Uses the external cache when external storage is mounted, otherwise internal files,
        // named by the current millisecond time plus ".mp4".
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalCacheDir() : getFilesDir();
        path = new File(dir, System.currentTimeMillis() + ".mp4").getPath();
        try {
            // The camera must be unlocked before MediaRecorder.setCamera can use it;
            // releaseRecorder locks it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then output format, then encoders, then
            // output file, then prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Tags the file with the same 90° rotation as the preview so players show it upright.
            recorder.setOrientationHint(90);
            recorder.setMaxDuration(MAX_SECONDS * 1000);
            recorder.setOnInfoListener((mr, what, extra) -> {
                // When the 10 s limit is reached, the take is kept and returned just like a manual
                // stop.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecord(true);
                }
            });
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A failed setup or start leaves no recorder and removes any partial file, so the next
            // tap tries a fresh start.
            releaseRecorder();
            new File(path).delete();
            XToastUtil.showToast(this, "录制失败");
            return;
        }
        // The counter starts only after recording has really begun.
        seconds = 0;
        binding.tvTime.setText("0s");
        handler.postDelayed(tick, 1000);
    }

    /** Ends the recording; keep returns the file to the caller, otherwise it is deleted. */
    private void stopRecord(boolean keep) {
        // Stops the seconds counter before anything else so it cannot tick after the recording
        // ends.
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid data was written, for example right after
            // start, so such a file is discarded.
            keep = false;
        }
        // Clears recorder before finish, so the onPause that follows finds no recording to stop
        // again.
        releaseRecorder();
        if (keep) {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            new File(path).delete();
        }
    }

    /**
     * Safe to call twice: each part runs only when its object is still there.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Locking takes the camera back from the recorder so the preview can go on and the
            // camera can be released later.
            camera.lock();
        }
    }
}
