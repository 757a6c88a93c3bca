/*
 * Captures a handwritten signature, saves it as a PNG file and uploads it. It then either reports
 * the uploaded file through EventBus or registers it with a business endpoint chosen by the from
 * extra. Confirm runs onClick, saveFile and uploadFile, plus signSubToBh for the talk, home and
 * edu sources; the paths that finish post a SignQzBean carrying from. The confirm button is
 * disabled during the upload and re-enabled when the server rejects the file or a request fails,
 * so the user can retry. Cancel clears the pad and restores its pen settings.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.databinding.ActivitySignZiBinding;
import com.norvotec.jd831.ui.base.XBase1Activity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 签字界面
 */

public class SignatureActivity extends XBase1Activity<ActivitySignZiBinding> implements View.OnClickListener {

    /**
     * Selects what happens after upload: talk, home and edu map to submit endpoints, and any other
     * non-empty value is handed back through EventBus together with the file.
     */
    private String from;//来源
    /**
     * Sent unchanged as the bh field of the submit JSON.
     */
    private String bh;//标识
    @Override
    protected ActivitySignZiBinding getViewBinding() {
        return ActivitySignZiBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        from = getIntent().getStringExtra("from");
        bh = getIntent().getStringExtra("bh");
        binding.signQz.requestFocus();
        // Storage access is requested through the base class before any signature is saved.
        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected void initListener() {
        binding.btCancel.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel) {//重置
            binding.signQz.clear();
            rest();
        } else if (v.getId() == R.id.bt_sure) {
            // getTouched guards against submitting a blank pad; nothing is saved or uploaded until
            // the user has drawn something.
            if(!binding.signQz.getTouched()) {
                XToastUtil.showToast(SignatureActivity.this, "请签名");
                return;
            }

            Bitmap bitmap = binding.signQz.getSignBitMap();
            if (bitmap != null) {
                // saveFile returns null on a write error; the click then does nothing more and the
                // button stays enabled.
                File file = saveFile(bitmap);
                if (file != null) {
                    uploadFile(file);
                }
            }
        }
    }

    //上传图片
    private void uploadFile(File file) {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/upload");
        requestParams.addBodyParameter("file", file);
        // Disabled before the request so repeated taps cannot start parallel uploads; the
        // rejection and failure callbacks enable it again.
        binding.btSure.setEnabled(false);
        XHttpUtils.uploadFile(this, requestParams, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> r = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Status 0 means the file was accepted; only the first entry of the returned file
                // list is used.
                if (r.getStatus() == 0) {
                    if(r.getData() != null && r.getData().size() > 0 && !TextUtils.isEmpty(from)) {
                        if (from.equals("talk")) {//会谈
                            signSubToBh("/talk/app/th/saveDzqm", r.getData().get(0));
                        } else if(from.equals("home")){//家访
                            signSubToBh("/homevisiting/app/jf/saveDzqm", r.getData().get(0));
                        } else if(from.equals("edu")){//主题教育
                            signSubToBh("/homevisiting/app/zfjy/saveDzqm", r.getData().get(0));
                        } else {
                            // For other sources, the file entity travels in the bean so the
                            // receiver can handle it.
                            SignQzBean bean = new SignQzBean();
                            bean.setFrom(from);
                            bean.setOssFileEntity(r.getData().get(0));
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                    }
                } else {
                    XToastUtil.showToast(SignatureActivity.this, r.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String strMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //提交签字到业务服务器
    private void signSubToBh(String url, OssFileEntity ossFileEntity) {
        // Builds a body of the form {bh, dzqm:{lj, mc, hz, dx, sjLy}}: lj is the save path, mc the
        // original name, hz the file type StrUtils derives from that name, dx the size and sjLy
        // the fixed value 3.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + url);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bh", bh);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("lj", ossFileEntity.getSavePath());
            jsonObject1.put("mc", ossFileEntity.getOriginName());
            jsonObject1.put("hz", StrUtils.getFileType(ossFileEntity.getOriginName()));
            jsonObject1.put("dx", ossFileEntity.getFileSize());
            jsonObject1.put("sjLy", "3");
            jsonObject.put("dzqm", jsonObject1);
        } catch (JSONException e) {
        }
        // The JSON text is passed with the cached params_token value to SM2Utils.encrypt, and the
        // returned string is what gets posted.
        String encrypt = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJsonNoCan(this, params, encrypt, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData r = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (r.getStatus() == 0) {
                    // This bean carries only from, without the file entity.
                    SignQzBean bean = new SignQzBean();
                    bean.setFrom(from);
                    EventBus.getDefault().post(bean);
                    finish();
                } else {
                    XToastUtil.showToast(SignatureActivity.this, r.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String strMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /***
     * 签名图片保存为File
     */
    private File saveFile(Bitmap bmp) {
        // Writes to the path that PhotoUtil.createPath returns; PNG is lossless, so the quality
        // value 90 has no effect on the output.
        File file = new File(PhotoUtil.createPath(this));
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
    private void rest() {
        // Restores the pad's default look after clear: pen width 15, black ink, white background.
        binding.signQz.setPaintWidth(15);
        binding.signQz.setPenColor(Color.BLACK);
        binding.signQz.setBackgroundColor(Color.WHITE);

    }
}
