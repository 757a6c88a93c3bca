/*
 * Records why a person cannot be cared for, reusing the care detail layout with the list hidden
 * and the reason section shown. Intent extras supply the record key, person key, help type and ID
 * number, and a silent request fills in name, phone and personnel type. Each photo the user takes
 * or picks is compressed and uploaded on its own, and the returned file entry is added to
 * imageAddUtil. Submit sends the reason and those entries encrypted to the save endpoint, posts a
 * CareTuiListEntity on EventBus, which makes a subscribed CareInfoActivity reload, and then closes
 * this screen.
 */
package com.norvotec.jd831.ui.works.care;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityCareInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * des：关爱不适合
 */
public class CareNoInfoActivity extends XBaseActivity<ActivityCareInfoBinding> {
    /**
     * Holds the uploaded file entries between uploadFile and the submit handler; it is created in
     * initListener, before any image can be added.
     */
    private ImageAddUtil imageAddUtil;
    /**
     * peoId keys the person query, while bf and zjhm are only displayed as help type and ID
     * number.
     */
    private String peoId, bf, zjhm;
    /**
     * The record key, sent as "bh" in the submit payload.
     */
    private String bh;

    @Override
    protected ActivityCareInfoBinding getViewBinding() {
        return ActivityCareInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("pid");
        bf = getIntent().getStringExtra("bf");
        zjhm = getIntent().getStringExtra("zjhm");
        StrUtils.getPhotoVideoText2(binding.tvImgInfo, null);
        // The list from the shared layout is hidden, and the reason and photo section is shown
        // instead.
        binding.recycle.setVisibility(View.GONE);
        binding.linNoCase.setVisibility(View.VISIBLE);
        getUserData();
        // ID number and help type come straight from the extras, while name, phone and type arrive
        // later from getUserData.
        binding.tvIdCard.setText(zjhm);
        binding.tvHelpType.setText(bf);
    }

    @Override
    protected void initListener() {
        imageAddUtil = new ImageAddUtil(this, binding.gridImg);
        imageAddUtil.setOnImageAddListener(() -> {
            // Tapping add opens the photo dialog; operateType "1" opens the camera, and any other
            // value opens the gallery.
            DialogUtils.showPhotoDialog(CareNoInfoActivity.this, (operateType, extralString) -> {
                if (operateType.equals("1")) {
                    // Both paths set the compress engine because onActivityResult uploads only
                    // items marked as compressed. Camera results return with request code 909 and
                    // gallery results with 188.
                    PictureSelector.create(CareNoInfoActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                } else {
                    PictureSelector.create(CareNoInfoActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });
        binding.btSure.setOnClickListener(v -> {
            // An empty reason stops here with a toast and sends nothing. Text made only of spaces
            // is not empty, so it passes.
            if (TextUtils.isEmpty(binding.etCase.getText().toString())) {
                XToastUtil.showToast(this, "请输入无法关爱原因");
                return;
            }
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/pagaTj/saveWfga");
            // Unlike the GET calls, this sends a JSON content type with the whole encrypted
            // payload as the body.
            params.addHeader("Content-Type", "application/json");
            params.addHeader("Origin-Content-Type", "application/json");
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bh", bh);
                jsonObject.put("wfgayy", binding.etCase.getText().toString());
                // The wfgaFj array is added only when at least one image was uploaded; with none,
                // the payload holds just bh and wfgayy.
                if (imageAddUtil != null && imageAddUtil.getPaths() != null && imageAddUtil.getPaths().size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < imageAddUtil.getPaths().size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        // Each entry carries the server save path, the original name, a type
                        // derived from that name, and the size, all taken from the upload
                        // response.
                        jsonObject1.put("lj", imageAddUtil.getPaths().get(i).getSavePath());
                        jsonObject1.put("mc", imageAddUtil.getPaths().get(i).getOriginName());
                        jsonObject1.put("hz", StrUtils.getFileType(imageAddUtil.getPaths().get(i).getOriginName()));
                        jsonObject1.put("dx", imageAddUtil.getPaths().get(i).getFileSize());
                        jsonArray.put(jsonObject1);
                    }
                    jsonObject.put("wfgaFj", jsonArray);
                }
                // The full JSON text is encrypted with the cached "params_token", as the GET
                // queries are. Passing null means no loading dialog is shown.
                String gsonString = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
                XHttpUtils.postJson(this, params, gsonString, null, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // The raw XResultData type is enough here because only the status and
                        // error text are read.
                        XResultData<String> resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(CareNoInfoActivity.this, CareNoInfoActivity.this.getString(R.string.sub_sucess));
                            // An empty entity is posted only as a refresh signal for subscribers,
                            // and then this screen closes.
                            EventBus.getDefault().post(new CareTuiListEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(CareNoInfoActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                    }
                });
            } catch (JSONException e) {
            }

        });
    }

    @Override
    protected void getData() {

    }

    private void getUserData() {
        // This is the same person query as in CareInfoActivity, but it is keyed by the "pid"
        // extra. It also fills in the name, since this screen makes no care record request.
        String jsonData = "xyrbh=" + peoId;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String gsonString = SM2Utils.encrypt(token, jsonData);
        String url = ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple" + "?query=" + gsonString;
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvName.setText(resultData.getData().getXm());
                        binding.tvMobile.setText(resultData.getData().getLxdh());
                        if (resultData.getData().getRyyjzt() != null) {
                            binding.tvRylx.setText(resultData.getData().getRyyjzt().getName());
                        }
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results without data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 188:
                case 909:
                    ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    if (list != null) {
                        for (LocalMedia localMedia : list) {
                            // Items without a compressed copy are skipped. Each compressed one is
                            // uploaded in its own request, with its own loading dialog.
                            if (localMedia.isCompressed()) {
                                String path = localMedia.getCompressPath();
                                uploadFile(path);
                            }
                        }
                    }
                    break;
            }
        }
    }

    private void uploadFile(String path) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        // The file is sent in the request body under the name "file".
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Only the first returned entry is kept; notifyData then redraws the grid so
                    // the new image shows.
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        //插入数据
                        imageAddUtil.addImage(resultData.getData().get(0));
                        imageAddUtil.notifyData();
                    }
                } else {
                    XToastUtil.showToast(CareNoInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });
    }
}
