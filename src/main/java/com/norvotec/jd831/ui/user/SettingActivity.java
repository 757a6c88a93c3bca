/*
 * Shows the settings screen: a version label, links to two web pages and, only when the cached
 * "drug_id" equals one fixed value, an account-cancel row and a push toggle. initView decides
 * whether those rows show and restores the toggle label from the cached "kqts" entry. onClick
 * rewrites that entry on every tap. Cancelling sends an encrypted freeze request; on success it
 * clears the stored user, finishes the activities XBaseApp tracks and opens the login screen.
 */
package com.norvotec.jd831.ui.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivitySettingBinding;
import com.norvotec.jd831.ui.common.WebHtmlActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import org.xutils.http.RequestParams;

/**
 * des：设置
 */
public class SettingActivity extends XBase1Activity<ActivitySettingBinding> implements View.OnClickListener {
    /**
     * Whether the next tap stores "1" and shows 已开启; it is loaded from "kqts" when a value is
     * stored, and starts true otherwise.
     */
    private boolean isOpen = true;

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        String drugId = XShareCacheUtils.getInstance().getString("drug_id");
        // Only this one fixed "drug_id" value shows the cancel and push rows; any other value
        // hides the cancel row and its divider and leaves the push row as the layout sets it.
        if (drugId.equals("1370994924650496")) {
            binding.btZhuXiao.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.btClosePush.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
            String kqts = XShareCacheUtils.getInstance().getString("kqts");
            if (!TextUtils.isEmpty(kqts)) {
                // A stored "1" shows 已开启 and sets isOpen to false, so the next tap writes "0". Any
                // other non-empty value shows 已关闭 and sets it true. An empty entry keeps the
                // layout's label and isOpen true.
                isOpen = !kqts.equals("1");
                if (kqts.equals("1")) {
                    binding.tvClosePush.setText("已开启");
                } else {
                    binding.tvClosePush.setText("已关闭");
                }
            }
        } else {
            binding.btZhuXiao.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        binding.btTk.setOnClickListener(this);
        binding.btXy.setOnClickListener(this);
        binding.btZhuXiao.setOnClickListener(this);
        binding.btClosePush.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The label is the version string resource followed directly by versionName from the
        // package info; no separator is added here.
        binding.tvVersion.setText(getString(R.string.version) + XAppUtil.getPackageInfo(this).versionName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_tk) {
            // Both links open WebHtmlActivity; only the agreement link passes a "title" extra, and
            // the terms link passes none.
            XIntentUtil.redirectToNextActivity(SettingActivity.this, WebHtmlActivity.class);
        } else if (v.getId() == R.id.bt_xy) {
            XIntentUtil.redirectToNextActivity(SettingActivity.this, WebHtmlActivity.class, "title", getString(R.string.user_xy));
        } else if (v.getId() == R.id.bt_zhu_xiao) {
            zhuXiao();
        } else if (v.getId() == R.id.bt_close_push) {
            // The label and stored value follow the current flag, then the flag flips: starting
            // from true, one tap stores "1", the next stores "0", and so on.
            if (isOpen) {
                binding.tvClosePush.setText("已开启");
                XShareCacheUtils.getInstance().putString("kqts", "1");
            } else {
                binding.tvClosePush.setText("已关闭");
                XShareCacheUtils.getInstance().putString("kqts", "0");
            }
            isOpen = !isOpen;
        }
    }

    //注销
    private void zhuXiao() {
        // The query is a form-style string, e.g. userId=42&freeze=1 for user 42. It is encrypted
        // with the cached "params_token" and sent as the "query" URL parameter.
        String jsonData = "userId=" + UserInfoUtils.getUserInfo().getUserId() + "&freeze=1";
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String gsonString = SM2Utils.encrypt(token, jsonData);
        String url = ApiHostUtils.getHostUrl() + "/certificat/user/freeze" + "?query=" + gsonString;
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<String> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<String>>() {
                }.getType());
                // Status 0 is the only success path; any other status shows the server's error
                // text and leaves the user signed in.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(SettingActivity.this, "注销成功");
                    UserInfoUtils.clearUserInfo();
                    // Each activity in XBaseApp's list is finished first, then LoginActivity is
                    // started from this one and this one is finished as well.
                    for (Activity activity : XBaseApp.instance().getActivities()) {
                        activity.finish();
                    }
                    XIntentUtil.redirectToNextActivity(SettingActivity.this, LoginActivity.class);
                    finish();
                } else {
                    XToastUtil.showToast(SettingActivity.this, xResultData.getErrorInfo());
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
