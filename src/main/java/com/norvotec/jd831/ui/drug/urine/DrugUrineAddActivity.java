/*
 * Collects one drug test record for a person and submits it as an encrypted JSON body, together
 * with uploaded report images, videos and other attachments. initView reads the person id and
 * entry flags from the intent and loads the person's defaults. Click handlers fill the remaining
 * fields through dictionary dialogs, pickers and other screens, and each choice stores its code in
 * a field. Media pass through a permission request, a capture or picker screen and
 * onActivityResult, then upload one file at a time into three ImageAddUtil grids. postData
 * validates the form, builds the payload from the fields and grids, and on success posts a
 * TaskSpListEntity event and closes; EventBus brings back the remark text and map choices.
 */
package com.norvotec.jd831.ui.drug.urine;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivityDrugUrineAddBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.MapUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.norvotec.jd831.widget.ZhouQiDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Visible labels and stored codes are kept side by side: each picker writes both, postData
 * validates the labels, and it sends the codes from the fields.
 */
public class DrugUrineAddActivity extends XBaseActivity<ActivityDrugUrineAddBinding> implements View.OnClickListener {
    /**
     * Intent extra "from"; the value "center" presets the test type to code "0".
     */
    private String fromPage;
    /**
     * Intent extra "tag"; when it is non-empty, a CodeNameEntity in extra "rwlx" fixes the test
     * method.
     */
    private String tag;
    /**
     * Intent extra "id"; used to load the person's data, to query cycles, and sent as xyrbh.
     */
    private String peoId;
    /**
     * Starts as the person's fzrbh from getUserData and is replaced when a staff member is chosen;
     * sent as gzrybh.
     */
    private String workID;
    /**
     * Cycle number; set together with startTime and endTime by the cycle dialog, and all three
     * become empty strings for the 非管控周期检测 entry.
     */
    private String zqBh;
    /**
     * Test type code; it must be set before the method list can be fetched, and the value "1" adds
     * an extra entry to the cycle list.
     */
    private String lxTypeCode;
    /**
     * Test method code; it must be set before cycles can be queried.
     */
    private String fsTypeCode;
    private String resultCode;
    private String startTime;
    private String endTime;
    /**
     * Coordinates kept as strings; the cache in initView, a live location fix and a map choice
     * each overwrite them, so the last of these wins.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Taken from the first entry of the person's yjztbhList; stays null when that list is null,
     * empty or starts with null.
     */
    private String yjBh;
    private String yjMc;
    /**
     * Area codes and names for up to four levels; the area callback resets all eight before it
     * fills the levels it receives.
     */
    private String shengId;
    private String cityId;
    private String quId;
    private String zhenId;
    private String sheng;
    private String city;
    private String qu;
    private String zhen;

    @Override
    protected ActivityDrugUrineAddBinding getViewBinding() {
        return ActivityDrugUrineAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Extras are read before anything else because the user-data request and the preset type
        // and method depend on them; EventBus registration here is undone in onDestroy.
        peoId = getIntent().getStringExtra("id");
        fromPage = getIntent().getStringExtra("from");
        tag = getIntent().getStringExtra("tag");
        StrUtils.getPhotoVideoText2(binding.tvImgInfo, binding.tvVideoInfo, binding.tvFjInfo);
        EventBus.getDefault().register(this);
        FactoryUtils.getUserData(this, peoId, entity -> {
            workID = entity.getFzrbh();
            // All three checks guard the read at index 0: a null list, an empty list or a null
            // first element leaves yjBh and yjMc null, and the payload then omits them.
            if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
                yjBh = entity.getYjztbhList().get(0).getYjztbh();
                yjMc = entity.getYjztbhList().get(0).getRyyjzt().getName();
            }
            binding.tvName.setText(entity.getXm());
            binding.tvWorkName.setText(entity.getFzrxm());
        });

        // Entering from "center" presets type 0, so the method picker can open without choosing a
        // type first.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("center")) {
            binding.tvJcLx.setText("正常检测");
            lxTypeCode = "0";
        }

        // With a tag and an rwlx extra the method is fixed: its code is stored and the view is
        // disabled, so the picker cannot change it. Without rwlx nothing is preset.
        if (!TextUtils.isEmpty(tag)) {
            CodeNameEntity data = (CodeNameEntity) getIntent().getSerializableExtra("rwlx");
            if (data != null) {
                binding.tvJcType.setText(data.getName());
                fsTypeCode = data.getCode();
                binding.tvJcType.setEnabled(false);
            }
        }

        // The cached city and coordinates fill the address until a live fix (location() starts
        // once the permissions are granted) or a map choice replaces them.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("city"))) {
            binding.tvAddress.setText(XShareCacheUtils.getInstance().getString("city"));
            mLongitude = XShareCacheUtils.getInstance().getString("lon");
            mLatitude = XShareCacheUtils.getInstance().getString("lat");
        }
    }

    @Override
    protected void initListener() {
        // All ten views share onClick, which dispatches on the view id.
        binding.tvWorkName.setOnClickListener(this);
        binding.tvJcType.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.btJcDate.setOnClickListener(this);
        binding.tvJcLx.setOnClickListener(this);
        binding.btJcResult.setOnClickListener(this);
        binding.btJcTime.setOnClickListener(this);
        binding.tvJcArea.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // postData runs only when ButtonUtils.isFastClick() returns true.
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_work_name) {
            // The staff dialog replaces the name label and workID; the id is turned into a string
            // by concatenation.
            FactoryUtils.getWorkList(this, data -> {
                BaseWorkDialog dialog = new BaseWorkDialog(this, (ArrayList) data);
                dialog.setOnClickDataListener(() -> {
                    binding.tvWorkName.setText(dialog.getData().getYhXm());
                    workID = dialog.getData().getId() + "";
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_jc_type) {
            // The method list depends on the type: without lxTypeCode no request is sent and a
            // toast asks for the type.
            if (TextUtils.isEmpty(lxTypeCode)) {
                XToastUtil.showToast(this, "请选择检测类型");
                return;
            }
            getJianCheType(lxTypeCode);
        } else if (v.getId() == R.id.tv_jc_lx) {
            // The type comes from the lg_xdry_jc_lx dictionary, with Mc as the label and Dm as the
            // code. Choosing a new type here does not reset an earlier method or cycle.
            FactoryUtils.getBaseDataType(this, "lg_xdry_jc_lx", data -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) data);
                dialog.setOnClickDataListener(() -> {
                    binding.tvJcLx.setText(dialog.getData().getMc());
                    lxTypeCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.bt_jc_date) {
            // Cycles need a method. The request passes peoId plus lx (the method code) and rwms
            // (the type code) as extra query text.
            if (TextUtils.isEmpty(fsTypeCode)) {
                XToastUtil.showToast(this, "请先选择检测类型");
                return;
            }
            FactoryUtils.getZhouQiData(this, "/check/app/jc/getCycle", peoId, "&lx=" + fsTypeCode + "&rwms=" + lxTypeCode, results -> {
                // For type "1", a pseudo entry whose kssj is 非管控周期检测 is appended after the
                // server's cycles, offering a choice outside any cycle.
                if ("1".equals(lxTypeCode)) {
                    ZHouQiEntity entity = new ZHouQiEntity();
                    entity.setKssj("非管控周期检测");
                    results.add(entity);
                }
                ZhouQiDialog dialog = new ZhouQiDialog(this, (ArrayList<ZHouQiEntity>) results);
                dialog.setOnClickDataListener(() -> {
                    // The pseudo entry is recognised by its kssj text and clears the cycle fields
                    // to empty strings, which, unlike null, stay in the payload. A real cycle with
                    // kssj A and jssj B shows A至B after StrUtils.getSplitDev.
                    if (dialog.getCode().getKssj().equals("非管控周期检测")) {
                        zqBh = "";
                        startTime = "";
                        endTime = "";
                        binding.btJcDate.setText(dialog.getCode().getKssj());
                    } else {
                        zqBh = dialog.getCode().getBh();
                        startTime = dialog.getCode().getKssj();
                        endTime = dialog.getCode().getJssj();
                        binding.btJcDate.setText(StrUtils.getSplitDev(dialog.getCode().getKssj())
                                + "至" + StrUtils.getSplitDev(StrUtils.getDev(dialog.getCode().getJssj(), "")));
                    }
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.bt_jc_time) {
            // The picker shows only year, month and day columns, runs from the start of 1900 up to
            // now, and opens on the current date.
            Calendar startData = Calendar.getInstance();
            startData.set(1900, 0, 1);
            Calendar endData = Calendar.getInstance();
            TimePickerBuilder p = new TimePickerBuilder(DrugUrineAddActivity.this, (date, view) -> {
                // The label holds the date in yyyy-MM-dd form, and postData sends this label text
                // as sj.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String times = format.format(date);
                binding.btJcTime.setText(times);
            });
            TimePickerView pv = p.setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startData, endData)
                    .setDate(endData)
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .build();
            pv.show();
        } else if (v.getId() == R.id.bt_jc_result) {
            // The result comes from the lg_xdry_jc_jg dictionary; the label is checked on submit
            // and resultCode is sent as jg.
            FactoryUtils.getBaseDataType(this, "lg_xdry_jc_jg", data -> {
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) data);
                dialog.setOnClickDataListener(() -> {
                    binding.btJcResult.setText(dialog.getData().getMc());
                    resultCode = dialog.getData().getDm();
                });
                dialog.show();
            });
        } else if (v.getId() == R.id.tv_jc_area) {
            // The area picker starts at root "999999" with depth 4. Its callback first nulls all
            // eight area fields, so a shorter pick does not keep deeper levels from an earlier
            // one.
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999", 4);
            dialog.show();
            dialog.setAreaPickerViewCallback((names, ids) -> {
                shengId = cityId = quId = zhenId = null;
                sheng = city = qu = zhen = null;
                // Example: two ids set only the province and city pairs, quId and zhenId stay
                // null, and the label joins sheng and city, each passed through StrUtils.getDev
                // with "".
                if (ids.size() >= 1) {
                    shengId = ids.get(0);
                    sheng = names.get(0);
                }
                if (ids.size() >= 2) {
                    cityId = ids.get(1);
                    city = names.get(1);
                }
                if (ids.size() >= 3) {
                    quId = ids.get(2);
                    qu = names.get(2);
                }
                if (ids.size() >= 4) {
                    zhenId = ids.get(3);
                    zhen = names.get(3);
                }
                binding.tvJcArea.setText(StrUtils.getDev(sheng, "") + StrUtils.getDev(city, "")
                        + StrUtils.getDev(qu, "") + StrUtils.getDev(zhen, ""));
            });
        } else if (v.getId() == R.id.tv_remark) {
            // The current remark goes to InputInfoActivity under tab 1; edited text comes back
            // through the InputEntity handler, which accepts only tab 1.
            Bundle bundle = new Bundle();
            bundle.putString("title", "备注");
            bundle.putString("hint", "请输入备注");
            bundle.putInt("tab", 1);
            bundle.putString("info", binding.tvRemark.getText().toString());
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_address) {
            // The chosen place arrives through the MapChoiceEntity handler below, which replaces
            // the address and coordinates.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        }
    }

    @Override
    protected void getData() {
        // Images and videos record in from which screen to open after permissions are granted,
        // while attachments go straight to PictureSelector under request code FJ_TAG.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> {
            // onPermissionOpenAll reads from = 0 to open CameraActivity with request code 1.
            from = 0;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        });
        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideos.setOnImageAddListener(() -> {
            // Video also needs RECORD_AUDIO; from = 2 makes onPermissionOpenAll open
            // VideoRecordActivity under VIDEO_TAG.
            from = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        });

        imageAddFuJian = new ImageAddUtil(this, binding.gridFj);
        imageAddFuJian.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(this, (type, data) -> {
                // Type "1" from the photo dialog opens the camera and any other value opens the
                // gallery. Both compress and return under FJ_TAG, the camera through
                // forResultActivity and the gallery through forResult.
                if (type.equals("1")) {
                    //拍摄
                    PictureSelector.create(this).openCamera(SelectMimeType.ofAll())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(FJ_TAG);
                } else {
                    //相册
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofAll())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(FJ_TAG);
                }
            });
        });
    }

    private void postData() {
        // The request object is built before validation. Checks run in the order staff, method,
        // time, result, then at least one report image; the first that fails shows a toast and
        // returns without sending.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/check/app/jc/save");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        if (TextUtils.isEmpty(binding.tvWorkName.getText().toString())) {
            XToastUtil.showToast(this, "请选择工作人员");
            return;
        }

        if (TextUtils.isEmpty(binding.tvJcType.getText().toString())) {
            XToastUtil.showToast(this, "请选择检测方式");
            return;
        }

        if (TextUtils.isEmpty(binding.btJcTime.getText().toString())) {
            XToastUtil.showToast(this, "请选择检测时间");
            return;
        }

        if (TextUtils.isEmpty(binding.btJcResult.getText().toString())) {
            XToastUtil.showToast(this, "请选择检测结果");
            return;
        }

        // JSONObject.put drops a key whose value is null, so an unset cycle, area level,
        // coordinate or warning state is left out of the body instead of being sent as null.
        JSONObject objectMap;
        try {
            objectMap = new JSONObject();
            objectMap.put("xyrxm", binding.tvName.getText().toString());
            objectMap.put("xyrbh", peoId);
            objectMap.put("gzrybh", workID);
            objectMap.put("gzryxm", binding.tvWorkName.getText().toString());
            // zq is the cycle label text, while zqBh, zqKssj and zqJssj carry the number and times
            // behind it.
            objectMap.put("zq", binding.btJcDate.getText().toString());
            objectMap.put("zqBh", zqBh);
            objectMap.put("zqKssj", startTime);
            objectMap.put("zqJssj", endTime);
            objectMap.put("sj", binding.btJcTime.getText().toString());
            objectMap.put("dz", binding.tvAddress.getText().toString());
            objectMap.put("lx", lxTypeCode);
            objectMap.put("fs", fsTypeCode);
            objectMap.put("jg", resultCode);
            objectMap.put("yjztbh", yjBh);
            objectMap.put("yjztmc", yjMc);
            objectMap.put("shengQhdm", shengId);
            objectMap.put("shengQhmc", sheng);
            objectMap.put("shiQhdm", cityId);
            objectMap.put("shiQhmc", city);
            objectMap.put("quQhdm", quId);
            objectMap.put("quQhmc", qu);
            objectMap.put("xzQhdm", zhenId);
            objectMap.put("xzQhmc", zhen);
            objectMap.put("sjLy", "3");
            objectMap.put("bz", binding.tvRemark.getText().toString());
            objectMap.put("scLx", "0");
            objectMap.put("lng", mLongitude);
            objectMap.put("lat", mLatitude);

            // Each uploaded report image becomes one object holding its save path, original name
            // and size, with a fixed hz of jpeg.
            JSONArray jsonArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    object.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    object.put("hz", "jpeg");
                    object.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArray.put(object);
                }
            }

            // At least one report image is required; this check runs after the other fields are
            // filled, so an empty image grid stops the submission here.
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传检测报告");
                return;
            }

            objectMap.put("bg", jsonArray);
            // Videos and other attachments are optional: their arrays are added only when the grid
            // holds files, with a fixed hz of mp4 and jpg respectively.
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    object.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    object.put("hz", "mp4");
                    object.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    array.put(object);
                }
                objectMap.put("sp", array);
            }

            if (imageAddFuJian != null && imageAddFuJian.getPaths() != null && imageAddFuJian.getPaths().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < imageAddFuJian.getPaths().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lj", imageAddFuJian.getPaths().get(i).getSavePath());
                    object.put("mc", imageAddFuJian.getPaths().get(i).getOriginName());
                    object.put("hz", "jpg");
                    object.put("dx", imageAddFuJian.getPaths().get(i).getFileSize());
                    array.put(object);
                }
                objectMap.put("qtFj", array);
            }

            // The JSON text is passed through SM2Utils.encrypt with the cached params_token before
            // posting, and the loading dialog is handed to XHttpUtils.
            XHttpUtils.postJson(this
                    , params
                    , SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token")
                            , objectMap.toString())
                    , DialogUtils.showLoadDialog(this, getString(R.string.submiting))
                    , new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String results) {
                            XResultData entity = new Gson().fromJson(results, new TypeToken<XResultData>() {
                            }.getType());
                            // Status 0 counts as saved: an empty TaskSpListEntity is posted on
                            // EventBus and the screen closes. Any other status shows the server's
                            // error text and keeps the form.
                            if (entity.getStatus() == 0) {
                                XToastUtil.showToast(DrugUrineAddActivity.this, getString(R.string.add_sucess));
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(DrugUrineAddActivity.this, entity.getErrorInfo());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            //上报到远程服务器
                            CrashReport.postCatchedException(new IllegalArgumentException("检测提交异常2："
                                    + XShareCacheUtils.getInstance().getString("ZHANG_HA0")
                                    + "--" + Build.BRAND.trim() + "--" + Build.MODEL.trim()
                                    + objectMap + "--" + msg));
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        } catch (JSONException e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled. Request 1 brings a photo path from CameraActivity,
        // 188 PictureSelector media, VIDEO_TAG a recorded video path and FJ_TAG attachment media.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    String path = data.getStringExtra("path");
                    uploadFile(path);
                    break;

                case 188:
                    // For each item the compressed path is preferred, then the real path, and both
                    // go to the image grid; an item with only a plain path is uploaded into the
                    // video grid.
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    if (list != null) {
                        for (LocalMedia img : list) {
                            if (!TextUtils.isEmpty(img.getCompressPath())) {
                                uploadFile(img.getCompressPath());
                            } else if (!TextUtils.isEmpty(img.getRealPath())) {
                                uploadFile(img.getRealPath());
                            } else if (!TextUtils.isEmpty(img.getPath())) {
                                uploadFileVideo(img.getPath());
                            }
                        }
                    }
                    break;

                case VIDEO_TAG:
                    String videoPath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(videoPath)) {
                        uploadFileVideo(videoPath);
                    }
                    break;

                case FJ_TAG:
                    // The same path preference applies, but every case uploads into the attachment
                    // grid.
                    List<LocalMedia> lists = PictureSelector.obtainSelectorList(data);
                    if (lists != null) {
                        for (LocalMedia img : lists) {
                            if (!TextUtils.isEmpty(img.getCompressPath())) {
                                uploadFileFj(img.getCompressPath());
                            } else if (!TextUtils.isEmpty(img.getRealPath())) {
                                uploadFileFj(img.getRealPath());
                            } else if (!TextUtils.isEmpty(img.getPath())) {
                                uploadFileFj(img.getPath());
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void uploadFile(String path) {
        // Sends one file as the multipart field "file" to /certificat/upload and adds the result
        // to the report image grid, which postData requires to be non-empty.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String results) {
                // The upload answers with a list, and only its first entry is added to the grid. A
                // non-zero status shows the server's error text.
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(results, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        imageAddImg.addImage(entity.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(DrugUrineAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                //上报到远程服务器
                CrashReport.postCatchedException(new IllegalArgumentException("检测文件上传："
                        + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + ":" + path));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void uploadFileVideo(String path) {
        // Same upload as uploadFile, but the first returned entry goes to the video grid, which
        // postData sends as sp.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String results) {
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(results, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        imageAddVideos.addImage(entity.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(DrugUrineAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void uploadFileFj(String path) {
        // Same upload again, with the first returned entry going to the attachment grid, which
        // postData sends as qtFj.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String results) {
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(results, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        imageAddFuJian.addImage(entity.getData().get(0));
                        imageAddFuJian.notifyData();
                    }
                } else {
                    XToastUtil.showToast(DrugUrineAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getJianCheType(String lx) {
        // Fetches the methods for a type: "lx=" plus the code is encrypted with params_token and
        // sent as the query parameter, with no loading dialog.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String postData = "lx=" + lx;
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/check/app/jc/getCheckWayByLx?query="
                + SM2Utils.encrypt(params_token, postData));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String results) {
                XResultData<List<CodeNameEntity>> entity = new Gson().fromJson(results, new TypeToken<XResultData<List<CodeNameEntity>>>() {
                }.getType());
                // Status 0 with a non-empty list opens the choice dialog and an empty list shows
                // nothing; a non-zero status, or status 0 with a null list, shows the error text.
                if (entity.getStatus() == 0 && entity.getData() != null) {
                    if (entity.getData().size() > 0) {
                        CodeNameDialog dialog = new CodeNameDialog(DrugUrineAddActivity.this, (ArrayList<CodeNameEntity>) entity.getData());
                        // The chosen entry sets the method label and fsTypeCode, which the cycle
                        // button requires.
                        dialog.setOnClickDataListener(() -> {
                            binding.tvJcType.setText(dialog.getCode().getName());
                            fsTypeCode = dialog.getCode().getCode();
                        });
                        dialog.show();
                    }
                } else {
                    XToastUtil.showToast(DrugUrineAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void location() {
        //实例化地图定位服务
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        AMapLocationClient aMapLocationClient = new AMapLocationClient(getApplicationContext());
        locationClient = aMapLocationClient;
        //配置定位参数
        AMapLocationClientOption option = MapUtil.getDefaultOption();
        option.setMockEnable(true);
        aMapLocationClient.setLocationOption(option);
        //配置定位监听器
        aMapLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                //判断是否成功
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // On success the address and coordinates overwrite whatever the cache or a map
                    // choice gave, and locating stops. On an error only the hint changes, so
                    // existing address text stays.
                    binding.tvAddress.setText(aMapLocation.getAddress());
                    mLongitude = aMapLocation.getLongitude() + "";
                    mLatitude = aMapLocation.getLatitude() + "";
                    Log.i("kkk", "location: " + aMapLocation.getCityCode() + "---" + aMapLocation.getAdCode());
                    aMapLocationClient.stopLocation();
                } else {
                    binding.tvAddress.setHint("定位失败,错误代码-" + aMapLocation.getErrorCode());
                }
            } else {
                binding.tvAddress.setHint("定位失败");
            }
        });
        //开启定位
        aMapLocationClient.startLocation();
    }

    /**
     * Grids for report images, videos and other attachments; postData reads the uploaded entries
     * through getPaths().
     */
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddVideos;
    private ImageAddUtil imageAddFuJian;
    private AMapLocationClient locationClient;
    /**
     * Chooses what follows granted permissions: 0 opens the camera, 2 the video recorder, and any
     * other value (1 at start) starts location. It is set only by the media buttons and never
     * reset.
     */
    private int from = 1;
    /**
     * Request codes for attachment picks and video recording, matched in onActivityResult
     * alongside 1 and 188.
     */
    private static final int FJ_TAG = 550;
    private static final int VIDEO_TAG = 551;

    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Dispatches on from, so the same permission callback serves the camera, the video
        // recorder and location.
        if (from == 0) {
            startActivityForResult(new Intent(this, CameraActivity.class), 1);
        } else if (from == 2) {
            startActivityForResult(new Intent(this, VideoRecordActivity.class), VIDEO_TAG);
        } else {
            location();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity data) {
        // Only tab 1, the tab the remark screen is opened with, updates the remark.
        if (data != null && data.getTab() == 1) {
            binding.tvRemark.setText(data.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        if (entity != null) {
            // A map choice replaces the address text and both coordinates, which are converted to
            // strings.
            binding.tvAddress.setText(entity.getAddress());
            mLatitude = entity.getLat() + "";
            mLongitude = entity.getLon() + "";
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match initView, then stops and frees the location client so
        // its listener no longer writes to the views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
