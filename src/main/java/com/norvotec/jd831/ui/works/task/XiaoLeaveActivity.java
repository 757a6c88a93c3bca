/*
 * Shows one leave record and submits one of two answers to it: a dated return with proof images,
 * or a confirmation with a date, an explanation and optional attachments. initView reads the
 * intent extras; when tag is empty or "renwu" it loads the person directly, and any other tag
 * hides the submit button and hands the review panel to TaskApprovalFactory. getData fetches the
 * record and keeps qjBh, yjztbh and peoId for postData. The radio group sets xjZt, which picks the
 * branch postData builds. Both pickers write the shared from field, which uploadFile reads to
 * choose the grid that receives each uploaded file.
 */
package com.norvotec.jd831.ui.works.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LeaveInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityDaiXiaoLeaveInfoBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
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
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Implements both listener interfaces so that initListener can pass this activity to the radio
 * group and to every clickable view.
 */
public class XiaoLeaveActivity extends XBaseActivity<ActivityDaiXiaoLeaveInfoBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private String xjYyCode = "1";
    /**
     * Starts at "0", so postData asks for a date and proof images until rb_yes is checked;
     * onCheckedChanged keeps it at "0" or "1".
     */
    private String xjZt = "0";
    /**
     * Starts as the "id" extra, but getData replaces it with the record's getXyrbh whenever tag is
     * non-empty; the "1" branch of postData sends it as xyrbh.
     */
    private String peoId = "";
    /**
     * Used as the path segment of whichever lookup URL getData picks.
     */
    private String taskBh = "";
    /**
     * Stays empty until getData succeeds; postData always sends it as "bh".
     */
    private String qjBh = "";
    private String tag, taskId;
    /**
     * Copied from the loaded record and sent only in the "1" branch of postData.
     */
    private String yjztbh;
    /**
     * Grid for proof images, sent as "xjwj" when xjZt is "0".
     */
    private ImageAddUtil imageAddImages;
    /**
     * Grid for attachments, sent inside "ejzt" as "ksws" when xjZt is "1".
     */
    private ImageAddUtil imageAddFj;
    /**
     * 0 selects imageAddImages and 1 selects imageAddFj. It is set when a picker opens and read
     * later, when an upload response arrives, so it always reflects the grid whose picker was
     * opened last.
     */
    private int from = 0;
    /**
     * Passed only to TaskApprovalFactory.getSpData in review mode.
     */
    private String key, pro, aid;
    @Override
    protected ActivityDaiXiaoLeaveInfoBinding getViewBinding() {
        return ActivityDaiXiaoLeaveInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // Asks for location and storage access before any picker or upload is used.
        XPermissionUtil.initPermission(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        peoId = getIntent().getStringExtra("id");
        taskBh = getIntent().getStringExtra("bh");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        // Registration lets onEvent receive the InputEntity that InputInfoActivity posts. It
        // happens once per activity and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The same test as in getData and initListener: an empty tag or "renwu" is the entry mode,
        // and every other tag is review mode.
        if (TextUtils.isEmpty(tag) || tag.equals("renwu")) {
            // Fills the person header from the "id" extra without waiting for the record to load.
            FactoryUtils.getUserData(this, peoId, entity -> {
                binding.peo.tvName.setText(entity.getXm());
                binding.peo.tvIdCard.setText(entity.getZjhm());
                binding.peo.tvMobile.setText(entity.getLxdh());
            });

        } else {
            // In review mode nothing is submitted from this screen; the approval panel below
            // handles the decision.
            binding.btSubmit.setVisibility(View.GONE);
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // getSpData wires the approval views. Its callback posts a TaskSpListEntity so that
            // subscribers can refresh and then closes on "pass", only closes on "fin", and ignores
            // any other result.
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit,  key, pro, aid, taskId,tag, "", result -> {
                switch (result) {
                    case "pass":
                        TaskSpListEntity e = new TaskSpListEntity();
                        EventBus.getDefault().post(e);
                        finish();
                        break;
                    case "fin":
                        finish();
                        break;
                }
            });
        }

    }

    @Override
    protected void getData() {
        RequestParams params;
        // The entry mode looks the record up with getByZqBh and review mode with getByXjBh; both
        // use taskBh as the key.
        if (TextUtils.isEmpty(tag) || tag.equals("renwu")) {
            // 通过周期编号获取请假信息
            params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/getByZqBh/" + taskBh);
        } else {
            params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/getByXjBh/" + taskBh);
        }
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The loading dialog goes to XHttpUtils, which decides when to dismiss it.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                // The anonymous TypeToken keeps the generic LeaveInfoEntity type, so Gson builds
                // typed data rather than maps.
                XResultData<LeaveInfoEntity> data = new Gson().fromJson(json, new TypeToken<XResultData<LeaveInfoEntity>>() {
                }.getType());
                // A non-zero status or missing data leaves the fields blank and shows no message.
                if (data.getStatus() == 0 && data.getData() != null) {
                    qjBh = data.getData().getBh();
                    binding.peo.tvLeaveCase.setText(data.getData().getYy());
                    // Joins the four region names without separators, passing each through
                    // StrUtils.getDev with an empty default.
                    binding.peo.tvOutSpace.setText(StrUtils.getDev(data.getData().getShengQhmc(), "") + StrUtils.getDev(data.getData().getShiQhmc(), "") + StrUtils.getDev(data.getData().getQuQhmc(), "") + StrUtils.getDev(data.getData().getXzQhmc(), ""));
                    // Shows start and end times joined by "至".
                    binding.peo.tvDate.setText(data.getData().getKssj() + "至" + data.getData().getJssj());

                    yjztbh = data.getData().getYjztbh();
                    // Tests only for a non-empty tag, so "renwu" also lands here. The person is
                    // then reloaded from getXyrbh, and peoId is overwritten for postData.
                    if (!TextUtils.isEmpty(tag)) {
                        peoId = data.getData().getXyrbh();
                        FactoryUtils.getUserData(XiaoLeaveActivity.this, data.getData().getXyrbh(), entity -> {
                            binding.peo.tvName.setText(entity.getXm());
                            binding.peo.tvIdCard.setText(entity.getZjhm());
                            binding.peo.tvMobile.setText(entity.getLxdh());
                        });

                        // A record that already has a getQjXj answer is shown locked: the first
                        // two radio children are disabled so the choice cannot change.
                        if (data.getData().getQjXj() != null) {
                            for (int i = 0; i < 2; i++) {
                                binding.radioGroup.getChildAt(i).setEnabled(false);
                            }
                            if (data.getData().getQjXj().getZt() == 0) {
                                binding.linData.setVisibility(View.VISIBLE);
                                binding.linNo.setVisibility(View.GONE);
                                // check fires onCheckedChanged if the listener is already
                                // attached, which also sets xjZt to "0".
                                binding.radioGroup.check(R.id.rb_no);
                                binding.tvXjDate.setText(data.getData().getQjXj().getWcSj());
                                binding.tvXjDate.setEnabled(false);
                                // Replaces the editable ImageAddUtil adapter on gridImg with a
                                // display adapter over the stored xjwj files.
                                binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getXjwj()));
                            } else {
                                // Any getZt other than 0 shows the confirmation panel, with linYc
                                // hidden and linTstg shown.
                                binding.radioGroup.check(R.id.rb_yes);
                                binding.linData.setVisibility(View.GONE);
                                binding.linNo.setVisibility(View.VISIBLE);
                                binding.linYc.setVisibility(View.GONE);
                                binding.linTstg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(XiaoLeaveActivity.this, msg);
                // A failed load disables submit, so postData cannot run with an empty qjBh.
                binding.btSubmit.setEnabled(false);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.btSubmit.setOnClickListener(this);
        binding.tvXjDate.setOnClickListener(this);
        binding.tvXjCase.setOnClickListener(this);
        binding.tstg.tvTstgQk.setOnClickListener(this);
        binding.tstg.tvTstgTime.setOnClickListener(this);
        // Both helpers are created in every mode; only entry mode gives them add listeners, so
        // review-mode grids stay display-only.
        imageAddImages = new ImageAddUtil(this, binding.gridImg);
        imageAddFj = new ImageAddUtil(this, binding.gridFj);
        // Pickers are wired for a new cancellation (no tag, or "renwu" from the to-do list); a review tag
        // adds no files.
        if (TextUtils.isEmpty(tag) || tag.equals("renwu")) {
            imageAddImages.setOnImageAddListener(() -> {
                // Set before the dialog opens, so the upload of whatever is picked lands in
                // gridImg.
                from = 0;
                DialogUtils.showPhotoDialog(this, (type, name) -> {
                    // Type "1" opens the camera and anything else opens the gallery. Both compress
                    // the images, and onActivityResult handles request codes 909 and 188 the same
                    // way.
                    if (type.equals("1")) {
                        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResultActivity(909);
                    } else {
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResult(188);
                    }
                });
            });
            imageAddFj.setOnImageAddListener(() -> {
                // The same picker flow as above, with from set to 1 so that uploads land in
                // gridFj.
                from = 1;
                DialogUtils.showPhotoDialog(this, (type, name) -> {
                    if (type.equals("1")) {
                        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResultActivity(909);
                    } else {
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResult(188);
                    }
                });
            });
        }

    }

    @Override
    public void onClick(View view) {
        // The picker shows year, month and day only and writes yyyy-MM-dd, the same text postData
        // sends as xjsj.
        if (view.getId() == R.id.tv_xj_date) {
            //时间选择器
            new TimePickerBuilder(this, (date, v) -> {
                //回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                binding.tvXjDate.setText(time);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();
        } else if (view.getId() == R.id.tv_xj_case) {


        } else if (view.getId() == R.id.bt_submit) {
            postData();
        } else if (view.getId() == R.id.tv_tstg_time) {

            // Fills the confirmation date that postData sends as ejzt.qrsj.
            new TimePickerBuilder(this, (date, v) -> {
                //回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                binding.tstg.tvTstgTime.setText(time);
            }).setType(new boolean[]{true, true, true, false, false, false}).setCancelColor(getResources().getColor(R.color.black)).setSubmitColor(getResources().getColor(R.color.black)).build().show();

        } else if (view.getId() == R.id.tv_tstg_qk) {
            // The typed explanation comes back through EventBus to onEvent, not through an
            // activity result.
            Bundle bundle = new Bundle();
            bundle.putString("title", "情况说明");
            bundle.putString("hint", "请输入情况说明");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        }


    }

    /**
     * Checks the fields required by the current xjZt, builds the JSON, encrypts it and posts it.
     * For example, with xjZt "0", a picked date and one image, the body is bh, sjLy "3", xjZt "0",
     * xjsj, and a one-element xjwj array of lj, mc, hz and dx.
     */
    private void postData() {
        // The date is checked before anything is built; the proof-image check comes only after the
        // array exists.
        if (xjZt.equals("0") && TextUtils.isEmpty(binding.tvXjDate.getText().toString())) {
            XToastUtil.showToast(this, "请选择销假日期");
            return;
        }
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/annualLeave");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject json = new JSONObject();
            json.put("bh", qjBh);
            json.put("sjLy", "3");
            json.put("xjZt", xjZt);
            if (xjZt.equals("0")) {
                json.put("xjsj", binding.tvXjDate.getText().toString());
                JSONArray jsonArray = new JSONArray();
                if (imageAddImages != null && imageAddImages.getPaths() != null && imageAddImages.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddImages.getPaths().size(); i++) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("lj", imageAddImages.getPaths().get(i).getSavePath());
                        itemJson.put("mc", imageAddImages.getPaths().get(i).getOriginName());
                        // The file type comes from the original name here, while attachments in
                        // the other branch are always labelled "jpeg".
                        itemJson.put("hz", StrUtils.getFileType(imageAddImages.getPaths().get(i).getOriginName()));
                        itemJson.put("dx", imageAddImages.getPaths().get(i).getFileSize());
                        jsonArray.put(itemJson);
                    }
                }
                json.put("xjwj", jsonArray);
                // Returns before any request is sent when no proof image was uploaded.
                if (xjZt.equals("0") && jsonArray.length() <= 0) {
                    XToastUtil.showToast(this, "请上传销假证明");
                    return;
                }
            } else {
                // The "1" branch checks the confirmation date first and then the explanation,
                // returning at the first one that is empty.
                if (TextUtils.isEmpty(binding.tstg.tvTstgTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择确认时间");
                    return;
                }

                if (TextUtils.isEmpty(binding.tstg.tvTstgQk.getText().toString())) {
                    XToastUtil.showToast(this, "请输入情况说明");
                    return;
                }
                // In this branch xjsj is always today's date; the picked date travels separately
                // as ejzt.qrsj.
                json.put("xjsj", XDateUtil.getCurrentDate("yyyy-MM-dd"));
                json.put("wfXjYy", "0");
                JSONObject ejztObj = new JSONObject();
                ejztObj.put("qrsj", binding.tstg.tvTstgTime.getText().toString());
                ejztObj.put("qksm", binding.tstg.tvTstgQk.getText().toString());
                json.put("xyrbh", peoId);
                json.put("yjztbh", yjztbh);
                json.put("bghlx", "9");
                JSONArray jsonArray = new JSONArray();
                if (imageAddFj != null && imageAddFj.getPaths() != null && imageAddFj.getPaths().size() > 0) {
                    for (int i = 0; i < imageAddFj.getPaths().size(); i++) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("lj", imageAddFj.getPaths().get(i).getSavePath());
                        itemJson.put("mc", imageAddFj.getPaths().get(i).getOriginName());
                        itemJson.put("hz", "jpeg");
                        itemJson.put("dx", imageAddFj.getPaths().get(i).getFileSize());
                        jsonArray.put(itemJson);
                    }
                }
                // ksws is left out of ejzt entirely when no attachment was uploaded.
                if (jsonArray.length() > 0) {
                    ejztObj.put("ksws", jsonArray);
                }
                json.put("ejzt", ejztObj);


            }
            // The body is encrypted with SM2Utils, keyed by the cached "params_token" value; no
            // loading dialog is passed.
            XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), json.toString()), null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String json) {
                    XResultData data = new Gson().fromJson(json, new TypeToken<XResultData>() {
                    }.getType());
                    // A success posts the same TaskSpListEntity as an approval pass does, then
                    // closes the screen.
                    if (data.getStatus() == 0) {
                        XToastUtil.showToast(XiaoLeaveActivity.this, getString(R.string.sub_sucess));
                        TaskSpListEntity e = new TaskSpListEntity();
                        EventBus.getDefault().post(e);
                        finish();
                    } else {
                        XToastUtil.showToast(XiaoLeaveActivity.this, data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });


        } catch (Exception e) {

        }


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only rb_yes and rb_no are handled. Each sets xjZt and swaps the date/proof panel with
        // the confirmation panel.
        if (i == R.id.rb_yes) {
            xjZt = "1";
            binding.linData.setVisibility(View.GONE);
            binding.linNo.setVisibility(View.VISIBLE);
        } else if (i == R.id.rb_no) {
            xjZt = "0";
            binding.linData.setVisibility(View.VISIBLE);
            binding.linNo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 结果回调

        if (resultCode == RESULT_OK && intent != null) {
            // Both picker request codes share this path. Each selected item is uploaded on its
            // own, using the compressed file when one exists and the real path otherwise.
            if (requestCode == 188 || requestCode == 909) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(intent);
                if (result != null) {
                    for (LocalMedia localMedia : result) {
                        if (localMedia.isCompressed())
                            uploadFile(localMedia.getCompressPath());
                        else
                            uploadFile(localMedia.getRealPath());

                    }
                }
            }
        }
    }

    private void uploadFile(String path) {
        // Sends the file as a multipart body field named "file".
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(json, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // Only the first returned entry is added, so each uploadFile call adds at most
                    // one image.
                    if (data.getData() != null && data.getData().size() > 0) {
                        // Reads from at response time to pick the grid, then refreshes that grid.
                        if (from == 0) {
                            imageAddImages.addImage(data.getData().get(0));
                            imageAddImages.notifyData();
                        } else {
                            imageAddFj.addImage(data.getData().get(0));
                            imageAddFj.notifyData();
                        }
                    }
                } else {
                    XToastUtil.showToast(XiaoLeaveActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed upload shows no message; it is reported to Bugly with the cached
                // "ZHANG_HA0" value and the local path.
                CrashReport.postCatchedException(new IllegalArgumentException("销假文件上传：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + ":" + path));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Delivered on the main thread because the handler sets view text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        // 情况说明
        if (entity != null) {
            // A null event is ignored; otherwise its text becomes the explanation that postData
            // requires in the "1" branch.
            binding.tstg.tvTstgQk.setText(entity.getInfo());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register in initView, so the finished activity no longer receives InputEntity
        // events.
        EventBus.getDefault().unregister(this);
    }
}
