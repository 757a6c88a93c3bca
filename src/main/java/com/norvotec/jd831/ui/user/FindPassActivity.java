/*
 * Runs the first step of password recovery. It takes an ID card number, phone number and SMS code,
 * checks them locally, and passes them in a Bundle to FindPassTwoActivity. The code button asks
 * the server to send an SMS: it SM2-encrypts "phone=<number>" with the cached "login_key" and
 * calls sendForgetCode with the cached randomKey. The activity subscribes to LoginEntity and
 * finishes when one arrives. FindPassTwoActivity posts one after a successful change, so both
 * steps close together.
 */
package com.norvotec.jd831.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityFindPassBinding;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 找回密码
 */
public class FindPassActivity extends XBase1Activity<ActivityFindPassBinding> {

    @Override
    protected ActivityFindPassBinding getViewBinding() {
        return ActivityFindPassBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.btCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())){
                XToastUtil.showToast(this,"请输入手机号");
                return;
            }
            // The phone must start with 1 and be at least 11 characters long. Longer input passes,
            // so "123456789012" is accepted and "21234567890" is rejected.
            if (binding.etMobile.getText().toString().startsWith("1")){
                if (!(binding.etMobile.getText().toString().length()>=11)){
                    XToastUtil.showToast(this,"请输入正确的手机号");
                    return;
                }
            }else {
                XToastUtil.showToast(this,"请输入正确的手机号");
                return;
            }

            sendMsgCode();
        });

        binding.btNext.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etIdCard.getText().toString())){
                XToastUtil.showToast(this,"请输入身份证号");
                return;
            }
            // Only a length of at least 18 is checked, not the characters.
            if (!(binding.etIdCard.getText().toString().length()>=18)){
                XToastUtil.showToast(this,"请输入正确的身份证号");
                return;
            }
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())){
                XToastUtil.showToast(this,"请输入手机号");
                return;
            }
            if (binding.etMobile.getText().toString().startsWith("1")){
                if (!(binding.etMobile.getText().toString().length()>=11)){
                    XToastUtil.showToast(this,"请输入正确的手机号");
                    return;
                }
            }else {
                XToastUtil.showToast(this,"请输入正确的手机号");
                return;
            }
            // The code is only checked for being non-empty. It is forwarded to the next step and
            // sent with the password change.
            if (TextUtils.isEmpty(binding.etCode.getText().toString())){
                XToastUtil.showToast(this,"请输入验证码");
                return;
            }
            // FindPassTwoActivity.initView reads these three keys: card, tell and code.
            Bundle bundle = new Bundle();
            bundle.putString("card",binding.etIdCard.getText().toString());
            bundle.putString("tell",binding.etMobile.getText().toString());
            bundle.putString("code",binding.etCode.getText().toString());
            XIntentUtil.redirectToNextActivity(this,FindPassTwoActivity.class,bundle);
        });
    }

    private void sendMsgCode(){
        // randomKey is sent as plain text in the URL, next to the encrypted query.
        String randomKey = XShareCacheUtils.getInstance().getString("randomKey");
        String string = SM2Utils.encrypt((XShareCacheUtils.getInstance().getString("login_key")),"phone="+binding.etMobile.getText().toString());
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/msg/sendForgetCode?query=" + string+"&randomKey="+randomKey);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // Null is passed where YiDiServListActivity passes a load dialog.
        XHttpUtils.get(FindPassActivity.this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData mResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 shows the send_sucess string. Any other status shows the server's
                // errorInfo.
                if (mResultData.getStatus() == 0) {
                    XToastUtil.showToast(FindPassActivity.this, getString(R.string.send_sucess));
                } else {
                    XToastUtil.showToast(FindPassActivity.this, mResultData.getErrorInfo());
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEntity info) {
        if (info != null) {
            finish();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
