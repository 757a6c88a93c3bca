/*
 * Submits a care-need feedback to the host and closes on success. The name and info extras fill
 * the title and the editable note. lx, yjztbh and zbCode come from the intent and the user id from
 * UserInfoUtils. The body is sent as JSON encrypted by SM2Utils. After a status of 0, the
 * CareAnswerEntity event tells other screens that the feedback was given.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.text.TextUtils;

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
import com.norvotec.jd831.bean.CareAnswerEntity;
import com.norvotec.jd831.databinding.ActivityCareEndFeedBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * The end of a care need's feedback (extras lx, name, info, yjztbh, zbCode): shows the need, takes a
 * further note (the text typed for "其他" to begin with) and submits the feedback; on success it posts
 * CareAnswerEntity, which closes the need's screens.
 */
public class CareEndFeedActivity extends XBaseActivity<ActivityCareEndFeedBinding> {

    @Override
    protected ActivityCareEndFeedBinding getViewBinding() {
        return ActivityCareEndFeedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(getIntent().getStringExtra("name"));
        // The passed text is only a starting value; whatever the field holds at submit time is
        // what gets sent.
        binding.etInfo.setText(getIntent().getStringExtra("info"));
    }

    @Override
    protected void initListener() {
        binding.btSubmit.setOnClickListener(v -> {
            // The request goes out only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        });
    }

    @Override
    protected void getData() {
    }

    private void postData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xqfk/addXqfk");
        // Both headers declare JSON; the encrypted body is sent with postJson.
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The map becomes a JSON object with Gson, so its key order does not matter.
        Map<String, Object> map = new HashMap<>();
        map.put("lx", getIntent().getStringExtra("lx"));
        map.put("yjztbh", getIntent().getStringExtra("yjztbh"));
        map.put("zbCode", getIntent().getStringExtra("zbCode"));
        map.put("xyrbh", UserInfoUtils.getUserInfo().getYhXdryId());
        // sjLy is sent as the fixed string "3".
        map.put("sjLy", "3");
        // remark is left out when the note is empty.
        if (!TextUtils.isEmpty(binding.etInfo.getText().toString())) {
            map.put("remark", binding.etInfo.getText().toString());
        }
        // The JSON text is encrypted with the cached "params_token" value before it is posted, and
        // a loading dialog is shown during the request.
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map)),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<?> resultData = new Gson().fromJson(result, new TypeToken<XResultData<?>>() {
                        }.getType());
                        // Status 0 means success: it shows a toast, posts the event and closes;
                        // any other status shows the server's errorInfo and keeps the screen open.
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(CareEndFeedActivity.this, getString(R.string.sub_sucess));
                            EventBus.getDefault().post(new CareAnswerEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(CareEndFeedActivity.this, resultData.getErrorInfo());
                        }
                    }

                    // Failures and completion add nothing to what XHttpUtils does.
                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
