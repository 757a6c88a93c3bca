/*
 * Screen for filling in and submitting a leave request for the person whose id arrives in the "id"
 * intent extra. initView loads that person's name, phone and first status entry. Taps open an area
 * picker, two date pickers, a text-input screen and a companion screen, and the text and companion
 * results come back as EventBus events. Each photo taken or picked is uploaded on its own, and the
 * returned file record is added to the image grid. postData validates the form, builds a JSON body
 * with the uploaded files and companions, encrypts it with SM2Utils under the cached
 * "params_token", posts it, and closes the screen on status 0. EventBus registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.norvotec.jd831.ui.drug.leave;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.norvotec.jd831.adapter.LeaveFriendsInfoAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityLeaveAddBinding;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 请假申请
 */
public class DrugLeaveAddActivity extends XBaseActivity<ActivityLeaveAddBinding> implements View.OnClickListener {
    /**
     * Person id from the "id" intent extra; used to load the person's data and sent as "xyrbh".
     */
    private String peoId;
    /**
     * Province, city and district names and codes, filled only by the area picker callback and
     * copied into the JSON in postData.
     */
    private String sheng;
    private String city;
    private String qu;
    private String zhen;
    private String shengId;
    private String cityId;
    private String quId;
    private String zhenId;
    /**
     * Start date in epoch millis, set only after the start picker's check passes; it stays 0 until
     * then, so the end picker accepts any date.
     */
    private long startTime;
    /**
     * Set to 1 when the camera option is chosen; onPermissionOpenAll opens the camera only when it
     * holds 1.
     */
    private int from = 0;
    /**
     * Code and name from the first entry of the person's list, or null when that list is empty.
     * Android's JSONObject.put with a null value drops the key, so they are then left out of the
     * request.
     */
    private String yjBh;
    private String yjMc;
    /**
     * Created in getData; holds the file records returned by uploadFile, which postData reads to
     * build "smjlj".
     */
    private ImageAddUtil imageAddImg;
    /**
     * Last companion list received from the companion screen. It is passed back to that screen on
     * the next visit and serialized as "bfqy" on submit.
     */
    private XieYiShiEventEntity xieYiShiEvent;
    private String fromPage;

    @Override
    protected ActivityLeaveAddBinding getViewBinding() {
        return ActivityLeaveAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        StrUtils.getPhotoVideoText(binding.tvImgInfo,null);
        EventBus.getDefault().register(this);
        binding.recycleQy.setLayoutManager(new LinearLayoutManager(this));
        //获取用户信息
        FactoryUtils.getUserData(this, peoId, info -> {
            // Only the first list entry is read; the null, empty and null-first-element checks
            // keep a missing list from throwing.
            if (info.getYjztbhList() != null && info.getYjztbhList().size() > 0 && info.getYjztbhList().get(0) != null) {
                yjBh = info.getYjztbhList().get(0).getYjztbh();
                yjMc = info.getYjztbhList().get(0).getRyyjzt().getName();
            }
            binding.tvName.setText(info.getXm());
            binding.tvMobile.setText(info.getLxdh());
        });
    }

    @Override
    protected void initListener() {
        binding.tvWcd.setOnClickListener(this);
        binding.tvKsTime.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvJsTime.setOnClickListener(this);
        binding.tvQyGx.setOnClickListener(this);
        binding.tvQjSy.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The area callback rewrites all three levels on every pick, so the shown text and the
        // submitted codes stay in step.
        if (v.getId() == R.id.tv_wcd) {
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, "999999", 3);
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((areaNames, areaCodes) -> {
                // The picker may return fewer than three levels. Each level is read only when
                // present, so a shorter list is never indexed past its end, and levels left from an
                // earlier pick are cleared first.
                shengId = cityId = quId = null;
                sheng = city = qu = null;
                if (areaCodes.size() >= 1) {
                    shengId = areaCodes.get(0);
                    sheng = areaNames.get(0);
                }
                if (areaCodes.size() >= 2) {
                    cityId = areaCodes.get(1);
                    city = areaNames.get(1);
                }
                if (areaCodes.size() >= 3) {
                    quId = areaCodes.get(2);
                    qu = areaNames.get(2);
                }
                binding.tvWcd.setText(StrUtils.getDev(sheng, "") + StrUtils.getDev(city, "")
                        + StrUtils.getDev(qu, ""));
            });
        }else if (v.getId() == R.id.tv_ks_time) {
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v1) -> {
                // The yyyy-MM-dd pattern zero-pads each field, so comparing the strings orders the
                // dates correctly (month 09 sorts before 10 because both have two digits).
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                String endText = binding.tvJsTime.getText().toString();
                // The new start is checked against the end text already shown; when no end is
                // chosen yet the text is empty and any start is accepted.
                if (!TextUtils.isEmpty(endText) && endText.compareTo(time) < 0) {
                    XToastUtil.showToast(this, "结束时间不能早于开始时间");
                    return;
                }
                // startTime and the label are updated only after the check, so a rejected pick
                // leaves the earlier start in place.
                startTime = date.getTime();
                binding.tvKsTime.setText(time);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .build();
            timePickerView.show();
        } else if (v.getId() == R.id.tv_js_time) {
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, v1) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                // The end is checked against startTime in millis rather than against the start
                // text. With no start chosen startTime is 0, so every end date passes.
                if (date.getTime() < startTime) {
                    XToastUtil.showToast(this, "结束时间不能早于开始时间");
                    return;
                }
                binding.tvJsTime.setText(time);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black));
            builder.build().show();
        }else if (v.getId() == R.id.tv_qj_sy) {
            // onEvent(InputEntity) writes tab 1 into the remark and any other tab into the reason.
            // This request sets no tab, so its result fills the reason field.
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", "请假事由");
            bundle2.putString("hint", "请输入请假事由");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle2);
        } else if (v.getId() == R.id.tv_remark) {
            // Tab 1 routes the returned text to the remark field instead of the reason.
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", "备注");
            bundle2.putString("hint", "请输入备注");
            bundle2.putInt("tab",1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle2);
        } else if (v.getId() == R.id.tv_qy_gx) {
            Bundle bundle = new Bundle();
            // Passes the previously received companion list along, when there is one, to the
            // companion screen.
            if (xieYiShiEvent != null) {
                bundle.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(this, LeaveFriendsActivity.class, bundle);
        } else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }
    }


    @Override
    protected void getData() {
        // Builds the image grid. Its add action offers camera (type "1") or gallery; both paths
        // end in onActivityResult and then uploadFile.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(DrugLeaveAddActivity.this, (type, dialog) -> {
                if (type.equals("1")) {
                    // from must be set before requestPermission, because the shared
                    // onPermissionOpenAll callback reads it to decide whether to open the camera.
                    from = 1;
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    // Gallery picks come back under request code 188 and are compressed by
                    // ImageFileCompressEngine.
                    PictureSelector.create(DrugLeaveAddActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });
    }

    //提交数据
    private void postData() {
        // The request is built before validation; any failed check returns without sending it.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/save");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Fields are checked in screen order, and only the first empty one is reported. The
        // proof-image check comes later, after the JSON is built.
        if (TextUtils.isEmpty(binding.tvWcd.getText().toString())) {
            XToastUtil.showToast(this, "请选择外出地");
            return;
        }
        if (TextUtils.isEmpty(binding.etJrMobile.getText().toString())) {
            XToastUtil.showToast(this, "请输入家人电话");
            return;
        }
        if (TextUtils.isEmpty(binding.tvKsTime.getText().toString())) {
            XToastUtil.showToast(this, "请假开始日期");
            return;
        }
        if (TextUtils.isEmpty(binding.tvJsTime.getText().toString())) {
            XToastUtil.showToast(this, "请假结束日期");
            return;
        }
        if (TextUtils.isEmpty(binding.etDbrName.getText().toString())) {
            XToastUtil.showToast(this, "请输入担保人姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.etDbrMobile.getText().toString())) {
            XToastUtil.showToast(this, "请输入担保人电话");
            return;
        }
        if (TextUtils.isEmpty(binding.tvQjSy.getText().toString())) {
            XToastUtil.showToast(this, "请输入请假事由");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("xyrxm", binding.tvName.getText().toString());
            jsonObject.put("yy", binding.tvQjSy.getText().toString());
            jsonObject.put("kssj", binding.tvKsTime.getText().toString());
            jsonObject.put("jssj", binding.tvJsTime.getText().toString());
            jsonObject.put("wcd", binding.tvWcd.getText().toString());
            jsonObject.put("brlxdh", binding.tvMobile.getText().toString());
            jsonObject.put("jrlxdh", binding.etJrMobile.getText().toString());
            jsonObject.put("bz", binding.tvRemark.getText().toString());
            jsonObject.put("dbrxm", binding.etDbrName.getText().toString());
            jsonObject.put("dbrdh", binding.etDbrMobile.getText().toString());
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("yjztmc", yjMc);
            jsonObject.put("shengQhdm", shengId);
            jsonObject.put("shengQhmc", sheng);
            jsonObject.put("shiQhdm", cityId);
            jsonObject.put("shiQhmc", city);
            jsonObject.put("quQhdm", quId);
            jsonObject.put("quQhmc", qu);
            jsonObject.put("xzQhdm", zhenId);
            jsonObject.put("xzQhmc", zhen);
            jsonObject.put("sjLy", "3");
            // Coordinates are read as strings from the shared cache and sent unchanged.
            jsonObject.put("lng", XShareCacheUtils.getInstance().getString("lon"));
            jsonObject.put("lat", XShareCacheUtils.getInstance().getString("lat"));

            JSONArray smjlj = new JSONArray();
            // Each uploaded file becomes one object with its saved path, original name, size and a
            // fixed "jpg" suffix.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    object.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    object.put("hz", "jpg");
                    object.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    smjlj.put(object);
                }
            }
            // At least one uploaded image is required; with none the request is not sent.
            if (smjlj.length() <= 0) {
                XToastUtil.showToast(this, "请上传请假证明");
                return;
            }
            jsonObject.put("smjlj", smjlj);
            // The companion array is added only when the list is non-empty; otherwise the "bfqy"
            // key is absent.
            if (xieYiShiEvent != null && xieYiShiEvent.getBfqyBeanList() != null && xieYiShiEvent.getBfqyBeanList().size() > 0) {
                JSONArray bfqy = new JSONArray();
                for (int i = 0; i < xieYiShiEvent.getBfqyBeanList().size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("xm", xieYiShiEvent.getBfqyBeanList().get(i).getXm());
                    object.put("gx", xieYiShiEvent.getBfqyBeanList().get(i).getGx());
                    object.put("jtzz", xieYiShiEvent.getBfqyBeanList().get(i).getJtzz());
                    object.put("lxdh", xieYiShiEvent.getBfqyBeanList().get(i).getLxdh());
                    bfqy.put(object);
                }
                jsonObject.put("bfqy", bfqy);
            }
            // The whole JSON string is encrypted with the cached "params_token" before posting,
            // and a loading dialog is shown while the request runs.
            XHttpUtils.postJson(this, params,
                    SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String res) {
                            Gson gson = new Gson();
                            XResultData result = gson.fromJson(res, new TypeToken<XResultData>() {
                            }.getType());
                            // On status 0 the screen posts an empty TaskSpListEntity on the
                            // EventBus and finishes; any other status shows the server's error
                            // text and keeps the form.
                            if (result.getStatus() == 0) {
                                XToastUtil.showToast(DrugLeaveAddActivity.this, getString(R.string.add_sucess));
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(DrugLeaveAddActivity.this, result.getErrorInfo());
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        } catch (JSONException e) {
        }
    }

    //上传图片
    private void uploadFile(String path) {
        // Sends one file as a multipart body parameter named "file"; each image picked or taken
        // gets its own request.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> result = gson.fromJson(res, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Only the first returned record is added to the grid, and notifyData redraws it.
                // A success with empty data adds nothing.
                if (result.getStatus() == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        imageAddImg.addImage(result.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(DrugLeaveAddActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                //异常上报
                CrashReport.postCatchedException(new IllegalArgumentException("请假文件上传：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + ":" + path));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and null data are ignored. Request 1 is the camera, whose file path
        // comes in the "path" extra, and 188 is the gallery.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                uploadFile(data.getStringExtra("path"));
            } else if (requestCode == 188) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null) {
                    for (LocalMedia media : result) {
                        // The compressed file is uploaded when the selector produced one;
                        // otherwise the real path is used.
                        if (media.isCompressed()) {
                            uploadFile(media.getCompressPath());
                        } else {
                            uploadFile(media.getRealPath());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // The permission callback is shared by every permission request, so it checks from to open
        // the camera only after the camera option was chosen.
        if (from == 1) {
            Intent camera = new Intent(this, CameraActivity.class);
            startActivityForResult(camera, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity info) {
        if (info != null) {
            if(info.getTab()==1){
                binding.tvRemark.setText(info.getInfo());
            }else{
                binding.tvQjSy.setText(info.getInfo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity info) {
        if (info != null) {
            // The event replaces the stored list, so postData sends exactly what the companion
            // screen last returned.
            xieYiShiEvent = info;
            // A new adapter is set on each event, so the list shown always matches the latest
            // event.
            binding.recycleQy.setAdapter(new LeaveFriendsInfoAdapter(this, info.getBfqyBeanList()));
            binding.recycleQy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
