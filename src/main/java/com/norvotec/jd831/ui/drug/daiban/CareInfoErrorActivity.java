/*
 * Collects a report that a record's information is wrong, for the record given by the "bh" extra.
 * The user picks an error type from the "yw_lx" dictionary, enters a description and may add
 * photos. Each photo taken or picked is uploaded at once to "/certificat/upload", and the returned
 * file entry is added to ImageAddUtil's grid. On submit those entries are sent as the "xxywFj"
 * array in a JSON body encrypted by SM2Utils with the cached "params_token". On success it posts
 * an OnePeoCeInfoEntity on the EventBus and closes.
 */
package com.norvotec.jd831.ui.drug.daiban;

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
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityCareInfoErrorBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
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

public class CareInfoErrorActivity extends XBaseActivity<ActivityCareInfoErrorBinding> implements View.OnClickListener {
    /**
     * Code ("dm") of the chosen error type; it stays null until a type is picked from the dialog.
     */
    private String msgTypeCode;
    /**
     * Record code from the "bh" extra, sent unchanged as "bh" in the report.
     */
    private String bh;

    /**
     * Holds the grid of uploaded images whose entries become the attachment list on submit.
     */
    private ImageAddUtil imageAddImg;

    @Override
    protected ActivityCareInfoErrorBinding getViewBinding() {
        return ActivityCareInfoErrorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("bh");

        StrUtils.getPhotoVideoText(binding.tvPhotoInfo, null);

        imageAddImg = new ImageAddUtil(this,binding.gridImg);
        // The photo dialog returns "1" for the camera, which uses request code 909, and any other
        // value for the gallery, which uses 188. onActivityResult accepts only these two codes.
        imageAddImg.setOnImageAddListener(() -> {
            DialogUtils.showPhotoDialog(CareInfoErrorActivity.this, (type, dictionType) -> {
                if (type.equals("1")) {
                    PictureSelector.create(CareInfoErrorActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResultActivity(909);
                } else {
                    PictureSelector.create(CareInfoErrorActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setCompressEngine(new ImageFileCompressEngine())
                            .forResult(188);
                }
            });
        });

    }

    @Override
    protected void initListener() {
        binding.tvMsgType.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
    }

    @Override
    protected void getData() {
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_msg_type) {
            // Loads the "yw_lx" dictionary and shows it in a dialog. Choosing an entry writes its
            // name ("mc") to the label and its code ("dm") to msgTypeCode.
            FactoryUtils.getBaseDataType(CareInfoErrorActivity.this, "yw_lx" , bean -> {
                BaseZiDianDialog typeDialog = new BaseZiDianDialog(CareInfoErrorActivity.this,(ArrayList) bean);
                typeDialog.setOnClickDataListener(() -> {
                    binding.tvMsgType.setText(typeDialog.getData().getMc());
                    msgTypeCode = typeDialog.getData().getDm();
                });
                typeDialog.show();
            });

        } else if (view.getId() == R.id.bt_submit){
            // Checks and sending run only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/yryc/saveXxyw");
                params.addHeader("Content-Type", "application/json");
                params.addHeader("Origin-Content-Type", "application/json");

                // The check reads the label text rather than msgTypeCode, so the type counts as
                // chosen once the label shows a name.
                if (TextUtils.isEmpty(binding.tvMsgType.getText().toString())){
                    XToastUtil.showToast(CareInfoErrorActivity.this, "请选择信息有误类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.etMsgDec.getText().toString())){
                    XToastUtil.showToast(CareInfoErrorActivity.this, "请输入信息有误说明");
                    return;
                }


                try {

                    JSONObject jsonObjectOne = new JSONObject();
                    jsonObjectOne.put("bh", bh);
                    jsonObjectOne.put("ywLx", msgTypeCode);
                    jsonObjectOne.put("ywSm", binding.etMsgDec.getText().toString());
                    // "sjLy" is always sent as "3".
                    jsonObjectOne.put("sjLy", "3");


                    // One object per uploaded image, built from the saved path, original name and
                    // size. The extension is always "jpg", and "xxywFj" is added only when at
                    // least one image exists.
                    JSONArray jsonArray = new JSONArray();
                    if (imageAddImg != null && imageAddImg.getPaths() != null) {
                        if (imageAddImg.getPaths().size()> 0){
                            for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                                jsonObject.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                                jsonObject.put("hz", "jpg");
                                jsonObject.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                                jsonArray.put(jsonObject);
                            }
                            jsonObjectOne.put("xxywFj",jsonArray);
                        }

                    }

                    String json = jsonObjectOne.toString();
                    XHttpUtils.postJson(this, params,
                            SM2Utils.encrypt( XShareCacheUtils.getInstance().getString("params_token"), json),
                            DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                                @Override
                                public void onSuccess(String result) {
                                    // The reply is read with a raw XResultData because only its
                                    // status and error text are used.
                                    XResultData resultData = new Gson().fromJson(result,
                                            new TypeToken<XResultData>() {
                                            }.getType());
                                    if (resultData.getStatus() == 0) {

                                        XToastUtil.showToast(CareInfoErrorActivity.this, getString(R.string.sub_sucess));
                                        // Notifies EventBus subscribers of OnePeoCeInfoEntity
                                        // before this screen closes.
                                        EventBus.getDefault().post(new OnePeoCeInfoEntity());
                                        finish();

                                    } else {
                                        XToastUtil.showToast(CareInfoErrorActivity.this, resultData.getErrorInfo());
                                    }
                                }

                                @Override
                                public void onFailed(int code, String message) {

                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                } catch (JSONException e) {
                }



            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that has data and comes from the camera (909) or gallery (188)
        // request is handled.
        if (resultCode == RESULT_OK && data != null&& (requestCode == 188 || requestCode == 909)){

            ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) PictureSelector.obtainSelectorList(data);
            if (result != null) {
                for (LocalMedia media : result) {
                    // Only compressed items are uploaded, using their compressed path; any
                    // uncompressed item is skipped.
                    if (media.isCompressed()) {
                        uploadFile(media.getCompressPath());
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadFile(String path) {
        // The upload sends the file as a multipart "file" part and is not encrypted, unlike the
        // form submission.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        File file = new File(path);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result,
                                new TypeToken<XResultData<List<OssFileEntity>>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            // Only the first file entry in the reply is added, then the grid is
                            // refreshed; an empty list adds nothing and shows no message.
                            if (resultData.getData() != null && resultData.getData().size() > 0) {
                                imageAddImg.addImage(resultData.getData().get(0));
                                imageAddImg.notifyData();
                            }
                        } else {
                            XToastUtil.showToast(CareInfoErrorActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

}
