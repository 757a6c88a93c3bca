/*
 * Loads one record, identified by the "bh" intent extra, and fills the screen with it. getData
 * builds the plain query "bh=<value>" and encrypts it with SM2Utils using the cached
 * "params_token". It then sends the result as the query parameter of a GET request with JSON
 * headers, handing a loading dialog to XHttpUtils. On status 0 the response supplies the name,
 * time, a QR image and the QR status. When media items exist, it also fills a grid with them along
 * with the uploader's name and time. Any other status shows errorInfo as a toast. The failure and
 * finish callbacks and the click handler do nothing.
 */
package com.norvotec.jd831.ui.drug.yaowu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.FuYaoRecordEntity;
import com.norvotec.jd831.databinding.ActivityYaowuRecordInfoBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.lang.reflect.Type;

import org.xutils.http.RequestParams;

public class YaoWuRecordInfoActivity extends XBaseActivity<ActivityYaowuRecordInfoBinding> implements View.OnClickListener {

    private String bh;

    @Override
    protected ActivityYaowuRecordInfoBinding getViewBinding() {
        return ActivityYaowuRecordInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // A missing extra leaves bh null, which string concatenation turns into "bh=null".
        bh = getIntent().getStringExtra("bh");
    }

    @Override
    protected void getData() {
        String params = "bh=" + bh;
        // The plain text is form style, for example "bh=42", and only the encrypted form goes into
        // the URL.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/ywwczl/fyjl/xq?query=" + query);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        Dialog showLoadDialog = DialogUtils.showLoadDialog(this, "");
        // The loading dialog is passed to XHttpUtils and is not dismissed anywhere in this class.
        XHttpUtils.get(this, requestParams, showLoadDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic FuYaoRecordEntity argument so
                // Gson can build the nested data object.
                Type resultType = new TypeToken<XResultData<FuYaoRecordEntity>>(){}.getType();
                XResultData<FuYaoRecordEntity> resultData = new Gson().fromJson(result, resultType);
                if (resultData.getStatus() == 0) {
                    // A status of 0 with null data leaves every view as inflated.
                    if(resultData.getData() != null) {
                        binding.tvXm.setText(resultData.getData().getXyrxm());
                        binding.tvJysj.setText(resultData.getData().getLrsj());
                        // Renders ewmnr as a 200 by 200 QR bitmap with no logo.
                        Bitmap mBitmap = CodeUtils.createImage(resultData.getData().getEwmnr(), 200, 200, null);
                        binding.ivQrcode.setImageBitmap(mBitmap);
                        if(resultData.getData().getEwmzt() != null) {
                            // The status text is changed only when ewmzt is present.
                            binding.tvEwmZt.setText(resultData.getData().getEwmzt().getName());
                        }
                        // The uploader's name and time are set only when there are media items; a
                        // null or empty list shows the no-data view and leaves them unchanged.
                        if(resultData.getData().getFysp() != null && resultData.getData().getFysp().size() > 0){
                            binding.linData.setVisibility(View.VISIBLE);
                            binding.tvNoData.setVisibility(View.GONE);

                            ImaVideoShowAdapter imaVideoShowAdapter = new ImaVideoShowAdapter(resultData.getData().getFysp());
                            binding.gridVideo.setAdapter(imaVideoShowAdapter);
                            binding.tvTjr.setText(resultData.getData().getScrxm());
                            binding.tvTjsj.setText(resultData.getData().getScsj());

                        } else {
                            binding.linData.setVisibility(View.GONE);
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    XToastUtil.showToast(YaoWuRecordInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
