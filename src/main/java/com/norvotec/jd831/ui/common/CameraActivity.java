/*
 * Portrait photo screen that previews the camera in a TextureView, captures a JPEG, corrects its
 * EXIF orientation, stamps longitude, latitude and address on it through PhotoUtil.addWatermark1
 * and writes it to path. On confirm it returns that path as the "path" extra with RESULT_OK. The
 * camera is opened from onStart, immediately or once the surface texture exists, and again from
 * onResume if it was released; onPause releases it. isSuccess links the capture callback to the
 * close and confirm buttons. Location runs alongside from onCreate and fills the watermark fields,
 * falling back to the last cached fix.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.utils.PhotoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 自定义相机
 */
public class CameraActivity extends UIActivity {

    //自定义相机
    private TextureView textureView;
    /**
     * ivTakePhoto and ivOk take turns being visible: capture shows while previewing, confirm only
     * after a photo has been saved.
     */
    private ImageView ivTakePhoto;
    private ImageView ivOk;
    private ImageView cameraFace;
    private ImageView cameraClose;
    private Camera camera;//相机类
    /**
     * Set once in initView, so every capture in one session writes to this same file and replaces
     * the previous photo.
     */
    private String path;//生成存储路径
    //经纬度，地址
    private String latitude = "";
    private String longitude = "";
    private String address = "";
    /**
     * Written on the io thread by the capture pipeline and read on the main thread by the close
     * and confirm handlers; true means the file at path holds the watermarked photo.
     */
    private boolean isSuccess;
    /**
     * Chooses both the rotation branch in initCameraParameters and which facing rotate() switches
     * to.
     */
    private int cameraPosition = 1;//0代表前置摄像头，1代表后置摄像头
    /**
     * Kept so onDestroy can stop and destroy the client.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_pai);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        //初始化控件
        textureView = findViewById(R.id.camera_texture);//TextureView控件
        ivOk = findViewById(R.id.camera_choice);//确认按钮
        ivTakePhoto = findViewById(R.id.camera_take_picture);//拍照按钮
        cameraClose = findViewById(R.id.camera_close);
        cameraFace = findViewById(R.id.camera_facing);
        // Starting state: capture visible, confirm hidden until a save succeeds.
        ivOk.setVisibility(View.INVISIBLE);
        ivTakePhoto.setVisibility(View.VISIBLE);
        // initView also sets path, so it runs before any capture can happen.
        initView();
        location();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If the surface already exists, the camera opens at once; otherwise opening waits for
        // onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {//每次进来之前textureView一般都不可用
            openCamera(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    openCamera(surfaceTexture);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself; the
                    // camera is released separately in onPause.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // openCamera does nothing when camera is non-null, so the calls from onStart and onResume
        // cannot open it twice. This branch reopens it only after onPause or a failed restart has
        // nulled it.
        if (camera == null && textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        }
    }

    @Override
    protected void onPause() {
        // true releases the camera and nulls it, which is what lets onResume reopen it.
        stopPreview(true);//暂停预览
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    private void initView() {
        cameraClose.setOnClickListener(view -> {
            // After a saved photo, close acts as retake: it drops the result and resumes the same
            // camera's preview. Otherwise it leaves without setting a result.
            if (isSuccess) {
                isSuccess = false;
                restartPreview();//重新预览
                ivOk.setVisibility(View.INVISIBLE);
                ivTakePhoto.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        });
        ivOk.setOnClickListener(view -> {
            // Confirm does nothing until a save has succeeded; the caller reads the file location
            // from the "path" extra.
            if (isSuccess) {
                Intent mIntent = new Intent();
                mIntent.putExtra("path", path);
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        ivTakePhoto.setOnClickListener(view -> {
            if (camera != null) {
                try {
                    // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
                    camera.takePicture(null, null, callback);//拍照
                } catch (Exception e) {
                    XToastUtil.showToast(this,"拍摄失败");
                }
            }
        });
        cameraFace.setOnClickListener(view -> {
            try {
                // Failures while switching cameras are swallowed, so the tap simply has no effect.
                rotate();
            } catch (Exception e) {
            }
        });
        path = createPath();//获取文件保存地址
    }

    private void openCamera(SurfaceTexture surface) {
        // A no-op while a camera is held.
        if (camera == null) {
            try {
                // Always the back camera, so cameraPosition is reset to 1 to match.
                cameraPosition = 1;
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);//0代表后置摄像头
                camera.setPreviewTexture(surface);//将相机类和textureview关联
                // The view's pixel size is what the preview and picture size pickers compare
                // against.
                initCameraParameters(textureView.getWidth(), textureView.getHeight());//调整预览图像宽高比例，调整角度
                camera.startPreview();//打开预览
            } catch (Exception e) {
                // A non-null camera means Camera.open succeeded but later setup threw, so it is
                // released and a toast is shown. A null camera means open itself threw, which is
                // handled with the go2setting prompt.
                if (camera != null) {
                    camera.release();//关闭相机
                    camera = null;
                    XToastUtil.showToast(this,"打开相机失败");
                } else {
                    go2setting("当前操作需要使用相机权限，请点击“设置”-“权限管理”-打开所需权限。", true);
                }
            }
        }
    }

    //初始化相机参数
    private void initCameraParameters(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        // setRotation sets the orientation of the saved JPEG: 90 for the back camera, 270 for the
        // front. Continuous-picture focus is set only for the back camera.
        if (cameraPosition == 1) {
            parameters.setRotation(90);//顺时针旋转90度 将成像内容调整正确
            // 设置相机的聚焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            parameters.setRotation(270);//顺时针旋转270度 将成像内容调整正确
        }
        List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();    //获取预览尺寸列表
        List<Camera.Size> sizeList1 = parameters.getSupportedPictureSizes();    //获取结果尺寸集合
        // Preview and picture sizes change only when the preview list is non-empty; otherwise the
        // camera's defaults stay.
        if (null != sizeList && sizeList.size() > 0) {
            Camera.Size preViewSize = getBestSize(sizeList, width, height);        //获取最匹配的预览尺寸
            Camera.Size size = getOptimalSize(sizeList1, width, height);        //根据预览尺寸选择最匹配的结果尺寸
            parameters.setPreviewSize(preViewSize.width, preViewSize.height);        //设置预览尺寸
            parameters.setPictureSize(size.width, size.height);//设置图片尺寸
        }
        // The on-screen preview is turned 90 degrees for both facings, to match the locked
        // portrait orientation.
        camera.setDisplayOrientation(90);//顺时针旋转90度将预览成像调整正确
        // All parameter changes above take effect together here.
        camera.setParameters(parameters);
    }

    //匹配最佳预览尺寸
    private Camera.Size getBestSize(List<Camera.Size> sizeList, int width, int height) {
        // Keeps the size whose height/width is closest to the view's width/height; camera sizes
        // are landscape, so their height/width is compared. Example: a 1080x1920 view gives
        // 0.5625; size 1920x1080 gives 0.5625 (diff 0) and 1280x960 gives 0.75 (diff 0.1875), so
        // 1920x1080 wins. The last list entry is the fallback, and on ties the earlier size stays
        // because the test is strict.
        float minRatioSum = 100f;
        float screenRatio = (float) width / (float) height;
        Camera.Size bestSize;
        bestSize = sizeList.get(sizeList.size() - 1);
        for (Camera.Size size : sizeList) {
            float ratio = (float) size.height / (float) size.width;
            float ratioSum = Math.abs(ratio - screenRatio);
            if (ratioSum < minRatioSum) {
                minRatioSum = ratioSum;
                bestSize = size;
            }
        }
        return bestSize;
    }

    //根据预览尺寸及比例选择合适的结果尺寸
    private Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
        //相机的高宽比是反的
        float ASPECT_TOLERANCE = (float) height / width;
        Camera.Size optimalSize = null;
        float minRatioDiff = Float.MAX_VALUE;
        int targetHeight = height;
        int minPixelDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            float ratioDiff = Math.abs(ratio - ASPECT_TOLERANCE);
            //比例取最接近的 如果两个分辨率比例一样，则取像素差最小的
            if (ratioDiff < minRatioDiff) {
                minRatioDiff = ratioDiff;
                optimalSize = size;
                minPixelDiff = Math.abs(targetHeight - size.width);
            } else if (ratioDiff == minRatioDiff) {
                int pixelDiff = Math.abs(targetHeight - size.width);
                if (pixelDiff < minPixelDiff) {
                    optimalSize = size;
                    minPixelDiff = pixelDiff;
                }
            }
        }
        return optimalSize;
    }

    //重新预览
    private void restartPreview() {
        if (camera == null) {
            return;
        }
        // If restarting fails, the camera is released and nulled, so the next onResume opens it
        // afresh.
        try {
            camera.startPreview();
        } catch (Exception e) {
            camera.release();//关闭相机
            camera = null;
        }
    }

    //暂停预览
    private void stopPreview(boolean flag) {
        // flag false only stops the preview and keeps the camera, so restartPreview can resume it
        // after a capture; true also releases it.
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                if (flag) {
                    camera.release();//关闭相机
                    camera = null;
                }

            } catch (Exception e) {
                if (camera != null) {
                    camera.release();//关闭相机
                    camera = null;
                }
            }
        }
    }

    //创建文件保存路径
    private String createPath() {
        // 源文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File list = new File(getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
            if (list.exists()) {
                list.delete();
            }
            return getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        } else {
            File list = new File(getFilesDir() + File.separator + System.currentTimeMillis() + ".jpg");
            if (list.exists()) {
                list.delete();
            }
            return getFilesDir() + File.separator + System.currentTimeMillis() + ".jpg";
        }
    }

    //保存图片
    private boolean savePhoto(String path, byte[] data) {
        // Pipeline: decode and orient the raw JPEG, watermark it with longitude, latitude and
        // address in that order, re-encode it and write it to path. Any exception leaves false,
        // which makes the capture callback restart the preview.
        boolean saveStatus = false;
        FileOutputStream outputStream = null;
        try {
            Bitmap bitmap = PhotoUtil.addWatermark1(this, byteArrayToBitmap(data), new String[]{longitude, latitude, address});
            byte[] newData = bitmap2Bytes(bitmap);
            outputStream = new FileOutputStream(path);
            outputStream.write(newData);
            saveStatus = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the write succeeded.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return saveStatus;
    }

    //byte数组转bitmap
    private Bitmap byteArrayToBitmap(byte[] data) {
        boolean saved;
        // The raw bytes are also written to a second, separately named file, only so ExifInterface
        // can read their orientation tag from a path. If that write fails, null is returned.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Bitmap returnBit = null;
        String path = createPath();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            outputStream.write(data);
            outputStream.flush();
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (saved) {
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An undefined or unlisted orientation matches no case, leaving an identity matrix, so
            // the bitmap is copied unchanged.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setScale(1, -1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                // Transpose and transverse combine a quarter turn with a horizontal mirror.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
            }
            // filter=true smooths the pixels when the matrix rotates or mirrors.
            returnBit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return returnBit;
    }


    private byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encoded as JPEG at quality 90; this is the byte array savePhoto writes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    //在拍照生成文件后调用  实现拍照资源解析
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        //方法第一个参数数据源，第二个参数相机
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The capture button hides at once, and the preview stops without releasing the camera
            // so a retake can resume it.
            ivTakePhoto.setVisibility(View.INVISIBLE);
            stopPreview(false);//暂停预览
            // Decoding, watermarking and writing run on the io scheduler; the result is handled on
            // the main thread.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                    Log.i("ppp", "onPictureTaken: ");
                    // The field is set before emitting, so the close and confirm handlers already
                    // see the outcome when onNext updates the buttons.
                    isSuccess = savePhoto(path, data);
                    emitter.onNext(isSuccess);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull Boolean isSuccess) {
                    // On failure the preview resumes and the capture button returns, while confirm
                    // stays hidden.
                    if (isSuccess != null && isSuccess) {
                        ivOk.setVisibility(View.VISIBLE);
                    } else {
                        restartPreview();//重新预览
                        ivTakePhoto.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }
    };


    //获取经纬度等信息
    private void location() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // AMap's SignIn purpose is used for the location request.
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        locationClient = client;
        client.setLocationOption(option);
        // A successful fix fills the watermark fields, caches them under "lon", "lat" and "city",
        // and stops the client, so only the first fix is used. On an error the fields take the
        // values cached by an earlier fix.
        client.setLocationListener(aMapLocation -> {
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                address = aMapLocation.getAddress();
                longitude = "" + aMapLocation.getLongitude();
                latitude = "" + aMapLocation.getLatitude();
                XShareCacheUtils.getInstance().putString("lon", aMapLocation.getLongitude() + "");
                XShareCacheUtils.getInstance().putString("lat", aMapLocation.getLatitude() + "");
                XShareCacheUtils.getInstance().putString("city", aMapLocation.getAddress());
                client.stopLocation();
            } else {
                address = XShareCacheUtils.getInstance().getString("city");
                longitude = XShareCacheUtils.getInstance().getString("lon");
                latitude = XShareCacheUtils.getInstance().getString("lat");
            }
        });
        client.startLocation();
    }

    private void rotate() {
        Camera.CameraInfo info = new Camera.CameraInfo();

        int numberOfCameras = Camera.getNumberOfCameras();
        // Finds the first camera facing the other way, closes the current one, then opens the new
        // one on the same texture. cameraPosition is flipped before initCameraParameters, so the
        // matching rotation branch is applied. If no such camera exists, nothing changes.
        if (cameraPosition == 1) {
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        cameraPosition = 0;
                        camera.stopPreview();//停掉原来摄像头的预览
                        camera.release();//关闭相机
                        camera = null;//置空
                        camera = Camera.open(i);
                        camera.setPreviewTexture(textureView.getSurfaceTexture());//将相机类和textureview关联
                        initCameraParameters(textureView.getWidth(), textureView.getHeight());//调整预览图像宽高比例，调整角度
                        camera.startPreview();//打开预览
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        } else {
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        cameraPosition = 1;
                        camera.stopPreview();//停掉原来摄像头的预览
                        camera.release();//关闭相机
                        camera = null;//置空
                        camera = Camera.open(i);
                        camera.setPreviewTexture(textureView.getSurfaceTexture());//将相机类和textureview关联
                        initCameraParameters(textureView.getWidth(), textureView.getHeight());//调整预览图像宽高比例，调整角度
                        camera.startPreview();//打开预览
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each pass tests all three permissions rather than the i-th entry; while any of them is
        // still denied, XPermissionUtil.initPermission is called again.
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.initPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
            }
        }
    }
}
