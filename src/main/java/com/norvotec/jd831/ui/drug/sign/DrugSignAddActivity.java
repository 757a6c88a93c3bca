/*
 * Collects a self sign-in record for one person and posts it as an encrypted JSON body to the
 * sign-save endpoint. The record holds name, responsible worker, time, address with coordinates
 * and area code, a remark, and at least one photo and one video that have already been uploaded.
 * Person details come from FactoryUtils.getUserData for the intent id. The address comes from the
 * cache, from a fresh location fix, or from the map picker as an EventBus event. Photos and videos
 * are captured in other screens and uploaded one file at a time; the returned file records go into
 * two ImageAddUtil grids that postData reads.
 */
package com.norvotec.jd831.ui.drug.sign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityDrugSignAddBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.MapUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Registered with EventBus from initView until onDestroy, this screen receives the remark from
 * InputInfoActivity and the picked place from MapPickerActivity as events rather than as activity
 * results.
 */
public class DrugSignAddActivity extends XBaseActivity<ActivityDrugSignAddBinding> implements View.OnClickListener {
    /**
     * This field is never reset, so after a photo or video request any later full permission grant
     * reopens that capture screen instead of starting location.
     */
    private int from = 1;
    private String signType = "0";
    private String workID;
    /**
     * These are filled from the first entry of the person's yjztbhList; they stay null when the
     * list is empty or the entry has no ryyjzt.
     */
    private String yjBh, ryyjzt, yjMc;
    private String areaCode;
    /**
     * The coordinates are kept as strings because they arrive as cached strings, as numbers
     * concatenated in the location listener, and from the map event; postData sends them unchanged
     * as lng and lat.
     */
    private String mLongitude; // 定位经度
    private String mLatitude; // 定位纬度
    /**
     * The person id from the intent extra "id" is used both to load the person and as xyrbh in the
     * posted record.
     */
    private String peoId;
    /**
     * The upload callbacks append returned file records to these grids, and postData reads them
     * back through getPaths().
     */
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddVideos;

    @Override
    protected ActivityDrugSignAddBinding getViewBinding() {
        return ActivityDrugSignAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        StrUtils.getPhotoVideoText(binding.tvImgInfo, binding.tvVideoInfo);
        // Without this registration the remark and map-picker events would never reach this
        // screen; it pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // The address and coordinates cached by the last successful fix are shown at once.
        // location(), started once the permissions are granted, replaces them when a new fix
        // succeeds.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("city"))) {
            binding.tvSignArea.setText(XShareCacheUtils.getInstance().getString("city"));
            mLongitude = XShareCacheUtils.getInstance().getString("lon");
            mLatitude = XShareCacheUtils.getInstance().getString("lat");
            areaCode = XShareCacheUtils.getInstance().getString("code");
        }
    }

    @Override
    protected void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvSignDate.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvSignArea.setOnClickListener(this);
    }

    /**
     * Sets up both upload grids, starts the asynchronous person load, and fills in the fixed sign
     * type and the current time.
     */
    @Override
    protected void getData() {
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> {
            // from must be set before requestPermission, because the grant callback
            // onPermissionOpenAll branches on it to choose the capture screen.
            from = 0;
            requestPermission(new String[]{Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
        });
        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideos.setOnImageAddListener(() -> {
            // Video adds RECORD_AUDIO to the set the photo button asks for.
            from = 2;
            requestPermission(new String[]{Permission.CAMERA, Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
        });

        // The load is asynchronous, so workID and the yj fields stay null until the callback runs;
        // a submit before that sends the record without them.
        FactoryUtils.getUserData(this, peoId, entity -> {
            workID = entity.getFzrbh();
            // Only the first list entry is used, and the three checks avoid an exception on a null
            // list, an empty list or a null first element.
            if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
                if (entity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = entity.getYjztbhList().get(0).getRyyjzt().getName();
                    ryyjzt = entity.getYjztbhList().get(0).getRyyjzt().getCode();
                }
            }
            binding.tvName.setText(entity.getXm());
            binding.tvWorkName.setText(entity.getFzrxm());
        });

        binding.tvSignType.setText(getString(R.string.ziqiandao));
        // The initial time includes seconds. Choosing a date in the picker replaces it with a date
        // only, and lrsj sends whichever text is showing.
        binding.tvSignTime.setText(XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_sign_date) {
            // The first three setType flags enable year, month and day and the last three hide
            // hour, minute and second, which matches the yyyy-MM-dd text written back.
            new TimePickerBuilder(this, (date, v1) -> {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdfTime.format(date);
                binding.tvSignTime.setText(format);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).
                    setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (v.getId() == R.id.tv_remark) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "备注");
            bundle.putString("hint", "请输入备注");
            // The tab value 1 tags this request; onEvent(InputEntity) accepts only tab 1, so the
            // returned text lands in the remark field.
            bundle.putInt("tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_sign_area) {
            // The chosen place comes back through onEvent(MapChoiceEntity), not through
            // onActivityResult.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        }
    }

    private void postData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/sign/app/qd/saveQd");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // Checks run in the order address, photos, videos. The first missing one shows its toast
        // and returns before any network call is made.
        if (TextUtils.isEmpty(binding.tvSignArea.getText().toString())) {
            XToastUtil.showToast(this, "请选择签到地址");
            return;
        }
        try {
            JSONObject objectMap = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null id, coordinate or area
            // code is left out of the body rather than sent as null.
            objectMap.put("xyrbh", peoId);
            objectMap.put("yjztbh", yjBh);
            objectMap.put("ryyjzt", ryyjzt);
            objectMap.put("yjztmc", yjMc);
            objectMap.put("xyrxm", binding.tvName.getText().toString());


            objectMap.put("dqrBh", workID);
            objectMap.put("dqrXm", binding.tvWorkName.getText().toString());
            objectMap.put("lrsj", binding.tvSignTime.getText().toString());
            objectMap.put("dz", binding.tvSignArea.getText().toString());
            objectMap.put("lng", mLongitude);
            objectMap.put("lat", mLatitude);

            objectMap.put("xzqhdm", areaCode);
            // sjLy and lx are fixed codes that are the same for every record this screen sends.
            objectMap.put("sjLy", "3");

            objectMap.put("bz", binding.tvRemark.getText().toString());
            objectMap.put("lx", "0");

            JSONArray jsonArray = new JSONArray();
            // Each uploaded photo becomes one object with its saved path lj, original name mc,
            // suffix hz and size dx; for example, two uploaded photos give a two-element qdZp
            // array.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject objImg = new JSONObject();
                    objImg.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    objImg.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    //	hz	String	文件后缀
                    objImg.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    objImg.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArray.put(objImg);
                }
            }
            // An empty array also covers a null grid or null path list, so the submission always
            // stops here until at least one photo upload has succeeded.
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
            objectMap.put("qdZp", jsonArray);

            JSONArray jsonArraySp = new JSONArray();
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject objSp = new JSONObject();
                    objSp.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    objSp.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    objSp.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getOriginName()));
                    objSp.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    jsonArraySp.put(objSp);
                }
            }
            if (jsonArraySp.length() <= 0) {
                XToastUtil.showToast(this, "请上传签到视频");
                return;
            }
            objectMap.put("qdSp", jsonArraySp);

            // The JSON text is passed through SM2Utils.encrypt with the cached params_token value,
            // and postJson sends that result while a loading dialog is shown.
            XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), objectMap.toString()),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            XResultData<Object> data = gson.fromJson(result, new TypeToken<XResultData<Object>>() {
                            }.getType());
                            // Status 0 is the only success. An empty TaskSpListEntity is then
                            // posted to EventBus subscribers of that type and the screen closes.
                            if (data.getStatus() == 0) {//返回成功
                                XToastUtil.showToast(DrugSignAddActivity.this, getString(R.string.add_sucess));
                                EventBus.getDefault().post(new TaskSpListEntity());
                                DrugSignAddActivity.this.finish();
                            } else {
                                XToastUtil.showToast(DrugSignAddActivity.this, data.getErrorInfo());
                                // A rejected submission shows the server's error text and is
                                // reported to Bugly with a cached account value, the device brand
                                // and model, and the full request JSON.
                                CrashReport.postCatchedException(new IllegalArgumentException("签到提交异常2：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + "--"
                                        + android.os.Build.BRAND.trim() + "--" + android.os.Build.MODEL.trim() + objectMap));
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String result) {
                            // On a transport failure only the Bugly report is made, with the
                            // server text appended; the screen stays open with its input intact.
                            CrashReport.postCatchedException(new IllegalArgumentException("签到提交异常2：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + "--"
                                    + android.os.Build.BRAND.trim() + "--" + android.os.Build.MODEL.trim() + objectMap + "--" + result));
                        }

                        @Override
                        public void onFinished() {

                        }
                    });

        } catch (JSONException err) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            // 119 is the CameraActivity request from onPermissionOpenAll, and its path goes to the
            // photo grid.
            case 119:
                String sDPath = data.getStringExtra("path");
                uploadFile(sDPath);
                break;
            case 188:   // 图片选择结果回调
            // Both codes send each picked item to the video upload. The real path is preferred,
            // the plain path is used only when it is empty, and items with neither are skipped.
            case 909:
                ArrayList<LocalMedia> allSelect = PictureSelector.obtainSelectorList(data);
                if (allSelect != null) {
                    for (LocalMedia select : allSelect) {
                        if (!TextUtils.isEmpty(select.getRealPath())) {
                            uploadFileVideo(select.getRealPath());
                        } else if (!TextUtils.isEmpty(select.getPath())) {
                            uploadFileVideo(select.getPath());
                        }
                    }
                }
                break;
            // 211 is the VideoRecordActivity request; an empty path is ignored.
            case 211:
                String videoPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(videoPath)) {
                    uploadFileVideo(videoPath);
                }
                break;
        }
    }

    /**
     * Uploads one file as the multipart field "file". On status 0 only the first returned
     * OssFileEntity is appended to the photo grid and the grid is redrawn.
     */
    private void uploadFile(String path) {
        //上传文件功能的URL
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        File file = new File(path);
        //添加要上传的文件
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> data = gson.fromJson(result,
                        new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(DrugSignAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String result) {
                // An upload failure is reported to Bugly with the cached account value and the
                // local path; nothing is shown on screen.
                CrashReport.postCatchedException(new IllegalArgumentException("签到文件上传：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + ":" + path));
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * This works like uploadFile but appends the first returned record to the video grid instead.
     */
    private void uploadFileVideo(String path) {
        //上传文件功能的URL
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        File file = new File(path);
        //添加要上传的文件
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> data = gson.fromJson(result,
                        new TypeToken<XResultData<List<OssFileEntity>>>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddVideos.addImage(data.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(DrugSignAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String result) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Each call builds a new client from MapUtil's default options with mock locations disallowed;
     * the client field keeps the latest one so onDestroy can release it.
     */
    private void location() {
        //初始化定位
        client = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        AMapLocationClientOption option = MapUtil.getDefaultOption();
        option.setMockEnable(false);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (location != null) {
                // Error code 0 is a successful fix. Its address, coordinates and area code replace
                // the current values and are written to the cache that initView reads on the next
                // visit, and then updates stop.
                if (location.getErrorCode() == 0) {
                    binding.tvSignArea.setText(location.getAddress());
                    mLongitude = location.getLongitude() + "";
                    mLatitude = location.getLatitude() + "";
                    areaCode = location.getAdCode();

                    XShareCacheUtils.getInstance().putString("city", location.getAddress());
                    XShareCacheUtils.getInstance().putString("lon", location.getLongitude() + "");
                    XShareCacheUtils.getInstance().putString("lat", location.getLatitude() + "");
                    XShareCacheUtils.getInstance().putString("code", location.getAdCode() + "");

                    client.stopLocation();
                } else {
                    // On failure only the hint changes, so an address already shown from the cache
                    // or the map picker stays and can still be submitted.
                    binding.tvSignArea.setHint("定位失败" + ",错误代码-" + location.getErrorCode());
                }
            } else {
                binding.tvSignArea.setHint("定位失败");
            }
        });

        client.startLocation();
    }

    /**
     * The client is null until location() first runs, which is why onDestroy checks it.
     */
    private AMapLocationClient client;
    /**
     * This flag ensures onRequestPermissionsResult asks for the full set a second time only once
     * per screen instance.
     */
    private boolean permissionRequestedAgain;

    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The value of from is set by whichever add button asked for permissions. 0 opens the
        // camera (result 119), 2 opens video recording (result 211), and any other value,
        // including the initial 1, starts location.
        if (from == 0) {
            Intent intent = new Intent(DrugSignAddActivity.this, CameraActivity.class);
            startActivityForResult(intent, 119);
        } else if (from == 2) {
            Intent intent = new Intent(DrugSignAddActivity.this, VideoRecordActivity.class);
            startActivityForResult(intent, 211);
        } else {
            location();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        // InputEntity events with any tab other than 1 are ignored here.
        if (event != null && event.getTab() == 1) {
            binding.tvRemark.setText(event.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        if (event != null) {
            binding.tvSignArea.setText(event.getAddress());
            // The picked place overwrites any located coordinates and area code, so the manual
            // choice is what postData sends unless a later fix replaces it.
            mLatitude = event.getLat() + "";
            mLongitude = event.getLon() + "";
            areaCode = event.getAreaCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
        // The location client exists only if location() has run.
        if (client != null) {
            client.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume checks the storage, audio and camera permissions and reports any that are
        // still denied to Bugly with the account value and device details; it does not request
        // them.
        List<String> stringList = XXPermissions.getDenied(DrugSignAddActivity.this,
                Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE,
                Permission.RECORD_AUDIO, Permission.CAMERA);
        if (stringList != null && stringList.size() > 0) {
            CrashReport.postCatchedException(new IllegalArgumentException("签到获取用户有没有权限：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + "--"
                    + android.os.Build.BRAND.trim() + "--" + android.os.Build.MODEL.trim() + stringList.toString()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If location, camera or either storage permission is still denied, the full set is
        // requested again once, including audio.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限申请的回调函数
        if (!permissionRequestedAgain && (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            permissionRequestedAgain = true;
            XPermissionUtil.initPermission(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", Permission.RECORD_AUDIO});
        }
    }
}
