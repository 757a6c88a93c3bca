/*
 * Drives the login screen: it restores the saved user name, fetches a server-issued login key,
 * SM2-encrypts the user name and password with it and posts them, then stores the returned tokens
 * and opens MainActivity. getLoginKeyData sets loginKey and caches it under login_key, and
 * getLogin needs that key. For that reason onResume refreshes the key, and the login button
 * fetches it first when it is still empty. A panel revealed by tapping tv lets the base API host
 * be typed in or picked, and it is saved under baseApi. Both requests carry the cached randomKey
 * as a query parameter.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.databinding.ActivityLoginBinding;
import com.norvotec.jd831.ui.common.ChangeWorkActivity;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DeviceInfoCaiJiUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.widget.BaseStringDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页
 */
@SuppressWarnings("ALL")
public class LoginActivity extends XBase1Activity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * When true, the next tap on btShowPwd shows the password as plain text; when false, it masks
     * it again.
     */
    private boolean isShow = true;
    /**
     * SM2 key from getLoginKeyData that getLogin uses to encrypt the credentials. It stays empty
     * until the first successful fetch, and while it is empty the login button fetches a key
     * before logging in.
     */
    private String loginKey;
    private int num = 0;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // Counts taps on tv. The third tap shows the lin panel filled with the saved baseApi, and
        // the fifth hides it and resets num to 0. Taps 1, 2 and 4 change nothing, so the cycle
        // repeats from 0.
        binding.tv.setOnClickListener(v -> {
            num = num + 1;
            if (num == 3) {
                binding.lin.setVisibility(View.VISIBLE);
                binding.etZs.setText(XShareCacheUtils.getInstance().getString("baseApi"));
            } else if (num == 5) {
                binding.lin.setVisibility(View.GONE);
                num = 0;
            }
        });
        binding.btDialog.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getIpTestList());
            // When an entry is picked, it is shown in etZs and saved as baseApi. The login key is
            // then fetched again with a no-op callback, so loginKey is refreshed if the fetch
            // succeeds.
            dialog.setOnClickDataListener(() -> {
                binding.etZs.setText(dialog.getWork());
                XShareCacheUtils.getInstance().put("baseApi", binding.etZs.getText().toString());
                getLoginKeyData((code, msg) -> {
                });
            });
            dialog.show();
        });
    }

    @Override
    protected void initView() {
        // When a user name is cached, this fills the user name and password fields from cache and
        // ticks the agreement box. getLogin stores an empty string under MI_MA, so after a login
        // through this screen the password field is filled with an empty value.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("ZHANG_HA0"))) {
            binding.etMobile.setText(XShareCacheUtils.getInstance().getString("ZHANG_HA0"));
            binding.etPassWord.setText(XShareCacheUtils.getInstance().getString("MI_MA"));
            binding.checkbox.setChecked(true);
        }
        // drug_id is written only by a successful getLogin, so location collection starts here
        // only after a user has logged in on this device.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("drug_id"))) {
            DeviceInfoCaiJiUtils.startLocation(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the key on every resume. The callback is empty because only the side effect on
        // loginKey and login_key matters here.
        getLoginKeyData((code, msg) -> {
        });
    }

    @Override
    protected void initListener() {
        binding.btLogin.setOnClickListener(this);
        binding.btRegister.setOnClickListener(this);
        binding.btPassWord.setOnClickListener(this);
        binding.btShowPwd.setOnClickListener(this);
        binding.btTk.setOnClickListener(this);
        binding.btXy.setOnClickListener(this);
        binding.btArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checks run in the order user name, password, agreement, and only the first failure is
        // shown as a toast.
        if (v.getId() == R.id.bt_login) {
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                XToastUtil.showToast(this, "请输入用户名");
            } else if (TextUtils.isEmpty(binding.etPassWord.getText().toString())) {
                XToastUtil.showToast(this, "请输入密码");
            } else if (!binding.checkbox.isChecked()) {
                XToastUtil.showToast(this, "请同意用户协议和隐私政策");
            } else {
                // A non-empty etZs overrides the saved baseApi before any request URL is built.
                if (!TextUtils.isEmpty(binding.etZs.getText().toString())) {
                    XShareCacheUtils.getInstance().put("baseApi", binding.etZs.getText().toString());
                }
                Dialog loadDialog = DialogUtils.showLoadDialog(this, getString(R.string.logining));
                // Nothing further happens unless ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    // Without a key, the login waits for getLoginKeyData. A non-empty code means a
                    // key was stored, so getLogin runs; an empty code only dismisses the loading
                    // dialog.
                    if (TextUtils.isEmpty(loginKey)) {
                        if (!XNetworkUtil.isNetworkAvailable(this)) {
                            XToastUtil.showToast(this, "当前网络不上网,请检查网络是否打开");
                            return;
                        }
                        if (loadDialog != null) {
                            loadDialog.show();
                        }
                        getLoginKeyData((code, msg) -> {
                            if (!TextUtils.isEmpty(code)) {
                                getLogin(loadDialog);
                            } else if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        });
                    } else {
                        getLogin(loadDialog);
                    }
                }
            }
        } else if (v.getId() == R.id.bt_register) {
            XIntentUtil.redirectToNextActivity(this, RegisterActivity.class);
        } else if (v.getId() == R.id.bt_pass_word) {
            XIntentUtil.redirectToNextActivity(this, FindPassActivity.class);
        } else if (v.getId() == R.id.bt_show_pwd) {
            // Trace from the start: the first tap switches to HideReturnsTransformationMethod with
            // icon_chakan_2, and the second returns to PasswordTransformationMethod with
            // icon_chakan_1. Flipping isShow after each tap keeps the two states alternating.
            if (isShow) {
                binding.btShowPwd.setImageResource(R.mipmap.icon_chakan_2);
                binding.etPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.btShowPwd.setImageResource(R.mipmap.icon_chakan_1);
                binding.etPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isShow = !isShow;
        } else if (v.getId() == R.id.bt_tk) {
            XIntentUtil.redirectToNextActivity(this, WebHtmlActivity.class);
        } else if (v.getId() == R.id.bt_xy) {
            // Terms and agreement both open WebHtmlActivity, and only this button adds a title
            // extra, so the two screens differ by that extra alone.
            XIntentUtil.redirectToNextActivity(this, WebHtmlActivity.class, "title", getString(R.string.user_xy));
        } else if (v.getId() == R.id.bt_area) {
            XIntentUtil.redirectToNextActivity(this, ChangeWorkActivity.class, "from", "from");
        }
    }


    /**
     * Builds {username, password} as JSON, SM2-encrypts it with loginKey and posts the ciphertext
     * to /certificat/login with the cached randomKey, handing loadDialog to XHttpUtils.postJson.
     * It must only run once loginKey holds a key, which onClick ensures.
     */
    private void getLogin(Dialog loadDialog) {
        String srtKey = XShareCacheUtils.getInstance().getString("randomKey");
        Map<String, Object> map = new HashMap<>();
        map.put("username", binding.etMobile.getText().toString());
        map.put("password", binding.etPassWord.getText().toString());
        String url = ApiHostUtils.getHostUrl() + "/certificat/login?randomKey=" + srtKey;
        String body = SM2Utils.encrypt(loginKey, new Gson().toJson(map));
        XHttpUtils.postJson(this, url, body, loadDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Result handling updates views and starts activities, so it is moved onto the UI
                // thread.
                LoginActivity.this.runOnUiThread(() -> {
                    // A body that is not valid JSON shows service_erroe instead of being parsed.
                    if (StrUtils.isJSONValid(result)) {
                        XResultData<LoginEntity> mData = new Gson().fromJson(result, new TypeToken<XResultData<LoginEntity>>() {
                        }.getType());
                        if (mData.getStatus() == 0 && mData.getData() != null) {
                            // User info is saved as soon as the status is 0 with data, before the
                            // token checks below. It is therefore kept even when yhXdryId turns
                            // out to be empty.
                            UserInfoUtils.saveUserInfo(mData.getData());
                            // An empty authorization ends handling with no message. A present
                            // authorization with an empty yhXdryId shows login_error and keeps
                            // this screen open.
                            if (!TextUtils.isEmpty(mData.getData().getAuthorization())) {
                                if (!TextUtils.isEmpty(mData.getData().getYhXdryId())) {
                                    // Stores the authorization, the public key, the user name for
                                    // the next prefill, an empty password and drug_id. It then
                                    // opens MainActivity and finishes this screen.
                                    XShareCacheUtils.getInstance().putString("auto_token", mData.getData().getAuthorization());
                                    XShareCacheUtils.getInstance().putString("params_token", mData.getData().getPublicKey());
                                    XShareCacheUtils.getInstance().putString("ZHANG_HA0", binding.etMobile.getText().toString());
                                    XShareCacheUtils.getInstance().putString("MI_MA", "");
                                    XShareCacheUtils.getInstance().putString("drug_id", mData.getData().getYhXdryId());
                                    XToastUtil.showToast(LoginActivity.this, getString(R.string.login_sucess));
                                    XIntentUtil.redirectToNextActivity(LoginActivity.this, MainActivity.class);
                                    finish();
                                } else {
                                    XToastUtil.showToast(LoginActivity.this, getString(R.string.login_error));
                                }

                            }

                        } else {
                            XToastUtil.showToast(LoginActivity.this, mData.getErrorInfo());
                        }
                    } else {
                        XToastUtil.showToast(LoginActivity.this, getString(R.string.service_erroe));
                    }

                });
            }

            // A failed login shows no toast. It is reported to Bugly with the host, user name,
            // device brand and model, and the error message.
            @Override
            public void onFailed(int errorCode, String msg) {
                // the password is kept out of the crash report
                CrashReport.postCatchedException(new IllegalArgumentException("登录请求异常22：" + ApiHostUtils.getHostUrl() + map.get("username") + "--" + android.os.Build.BRAND.trim() + "--" + android.os.Build.MODEL.trim() + "--" + msg));
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 接口
     * 获取秘钥
     */
    protected void getLoginKeyData(DialogUtils.OnResult onResult) {
        // Contract for onResult: it receives onSuccess(key, key) when the server answers status 0
        // with a non-empty key. Every other outcome (empty data, non-zero status, invalid JSON or
        // a failed request) gives onSuccess("", ""), so callers test the first argument for
        // emptiness.
        String srtKey = XShareCacheUtils.getInstance().getString("randomKey");
        String url = ApiHostUtils.getHostUrl() + "/certificat/getLoginKey?randomKey=" + srtKey;
        XHttpUtils.get(this, url, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                LoginActivity.this.runOnUiThread(() -> {
                    if (StrUtils.isJSONValid(result)) {
                        XResultData<String> mData = new Gson().fromJson(result, new TypeToken<XResultData<String>>() {
                        }.getType());
                        if (mData.getStatus() == 0) {
                            if (!TextUtils.isEmpty(mData.getData())) {
                                // The key is kept in loginKey for getLogin and cached as
                                // login_key, which RegisterActivity reads to encrypt its requests.
                                loginKey = mData.getData();
                                XShareCacheUtils.getInstance().putString("login_key", mData.getData());
                                onResult.onSuccess(mData.getData(), mData.getData());
                            } else {
                                onResult.onSuccess("", "");
                            }
                        } else {
                            // A non-zero status shows the server's errorInfo before reporting the
                            // empty result.
                            XToastUtil.showToast(LoginActivity.this, mData.getErrorInfo());
                            onResult.onSuccess("", "");
                        }
                    } else {
                        XToastUtil.showToast(LoginActivity.this, getString(R.string.service_erroe));
                        onResult.onSuccess("", "");
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failed request shows nothing and only reports an empty key.
                onResult.onSuccess("", "");
            }

            @Override
            public void onFinished() {

            }
        });

    }

}
