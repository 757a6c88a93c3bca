/*
 * Runs the second step of password recovery. It gets the ID card, phone and SMS code as extras,
 * shows the card number, and checks that the new password was typed twice the same way. It then
 * sends the four values to changePassword as one SM2-encrypted JSON string, using the same cached
 * "login_key" and randomKey as the code request. On status 0 it shows a toast, posts a LoginEntity
 * so FindPassActivity finishes too, and finishes itself.
 */
package com.norvotec.jd831.ui.user;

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
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityFindPassTwoBinding;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class FindPassTwoActivity extends XBaseActivity<ActivityFindPassTwoBinding> {
    private String card;
    private String tell;
    private String code;

    @Override
    protected ActivityFindPassTwoBinding getViewBinding() {
        return ActivityFindPassTwoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // These are the keys FindPassActivity puts in its Bundle. Each is null if the activity is
        // started without them.
        card = getIntent().getStringExtra("card");
        tell = getIntent().getStringExtra("tell");
        code = getIntent().getStringExtra("code");
        binding.tvIdCard.setText(card);
    }

    @Override
    protected void initListener() {
        binding.btNext.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etPassWord.getText().toString())){
                XToastUtil.showToast(this,"请输入密码");
                return;
            }
            if (TextUtils.isEmpty(binding.etPassWordSure.getText().toString())){
                XToastUtil.showToast(this,"请再次输入密码");
                return;
            }
            // Only equality of the two inputs is checked, with no rule on length or content.
            if (!TextUtils.equals(binding.etPassWord.getText().toString(),binding.etPassWordSure.getText().toString())){
                XToastUtil.showToast(this,"两次输入的密码不一致");
                return;
            }
            postData();
        });
    }

    private void postData(){
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/changePassword?randomKey="+
                XShareCacheUtils.getInstance().getString("randomKey"));
        // The body is sent as text/plain, while Origin-Content-Type gives application/json.
        requestParams.addHeader("Content-Type", "text/plain");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // Gson turns this raw map into one JSON object with keys idCard, phoneNum, password and
        // yzm.
        Map map = new HashMap();
        map.put("idCard",card);
        map.put("phoneNum",tell);
        map.put("password",binding.etPassWord.getText().toString());
        map.put("yzm",code);
        String json = new Gson().toJson(map);
        // The whole JSON string is encrypted, and only the encrypted text is posted as the body.
        String encrypt = SM2Utils.encrypt((XShareCacheUtils.getInstance().getString("login_key")),json);
        XHttpUtils.postJson(FindPassTwoActivity.this, requestParams, encrypt, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData mResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (mResultData.getStatus() == 0) {
                    XToastUtil.showToast(FindPassTwoActivity.this, getString(R.string.update_sucess));
                    // FindPassActivity's onEvent subscriber receives this and finishes, so the
                    // user returns past both steps.
                    EventBus.getDefault().post(new LoginEntity());
                    finish();
                } else {
                    XToastUtil.showToast(FindPassTwoActivity.this, mResultData.getErrorInfo());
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

    @Override
    protected void getData() {

    }
}
