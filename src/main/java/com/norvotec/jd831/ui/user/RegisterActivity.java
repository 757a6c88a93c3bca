/*
 * Runs the registration form: the user picks an area, then a unit within that area, requests an
 * SMS code and submits the form. sendMsgCode and postData both SM2-encrypt with the login_key
 * cached by LoginActivity.getLoginKeyData and append the cached randomKey, so a key must already
 * have been fetched. The pickers set areaId and unitCode, which postData reads, and choosing a new
 * area clears the unit. A status 0 reply to the submission replaces the form with a success panel.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase1Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityRegisterBinding;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.UnitDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * 注册页
 */
public class RegisterActivity extends XBase1Activity<ActivityRegisterBinding> {

    /**
     * Code of the unit picked in UnitDialog, sent as yhDwdm. It is reset to null whenever the area
     * changes.
     */
    private String unitCode;
    /**
     * Last id from the area picker's id list. It is sent as yhXzqhdm and passed to UnitDialog, and
     * it stays null until an area is picked.
     */
    private String areaId;

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btNext.setOnClickListener(v -> {
            // Fields are checked from top to bottom and only the first problem is shown as a
            // toast. The two passwords must match exactly.
            if (TextUtils.isEmpty(binding.etName.getText().toString())) {
                XToastUtil.showToast(this, "请输入姓名");
            } else if (TextUtils.isEmpty(binding.etUser.getText().toString())) {
                XToastUtil.showToast(this, "请输入用户名");
            } else if (TextUtils.isEmpty(binding.etIdCard.getText().toString())) {
                XToastUtil.showToast(this, "请输入身份证");

            } else if (TextUtils.isEmpty(binding.etPassWord.getText().toString())) {
                XToastUtil.showToast(this, "请输入密码");

            } else if (TextUtils.isEmpty(binding.etPassWordSure.getText().toString())) {
                XToastUtil.showToast(this, "请输入确认密码");

            } else if (!TextUtils.equals(binding.etPassWord.getText().toString(), binding.etPassWordSure.getText().toString())) {
                XToastUtil.showToast(this, "输入的两次密码不一致");

            } else if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                XToastUtil.showToast(this, "请输入手机号");

            } else if (!(binding.etMobile.getText().toString().startsWith("1") && binding.etMobile.getText().toString().length() >= 11)) {
                XToastUtil.showToast(this, "请输入正确的手机号");

            } else if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
                XToastUtil.showToast(this, "请输验证码");

            } else if (TextUtils.isEmpty(binding.tvArea.getText().toString())) {
                XToastUtil.showToast(this, "请选择行政区域");

            } else if (TextUtils.isEmpty(binding.tvUnit.getText().toString())) {
                XToastUtil.showToast(this, "请选择所属单位");
            } else {
                postData();
            }
        });

        // The code button applies the same two phone checks before sending.
        binding.btCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                XToastUtil.showToast(this, "请输入手机号");

            } else if (!(binding.etMobile.getText().toString().startsWith("1") && binding.etMobile.getText().toString().length() >= 11)) {
                XToastUtil.showToast(this, "请输入正确的手机号");
            } else {
                sendMsgCode();
            }

        });
        binding.tvUnit.setOnClickListener(v -> {
            // Opens the unit list for the current areaId, which is null if no area has been picked
            // yet.
            UnitDialog unitDialog = new UnitDialog(this, areaId);
            unitDialog.setOnClickDataListener(() -> {
                unitCode = unitDialog.getData().getDwdm();
                binding.tvUnit.setText(unitDialog.getData().getDwmc());
            });
            unitDialog.show();
        });

        binding.tvArea.setOnClickListener(v -> {
            // When an area is picked, the last id becomes areaId and the joined names fill tvArea;
            // for example, ids [a, b, c] give areaId c. The unit is cleared because it was chosen
            // for the previous area.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, "999999");
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((diyao, diqu) -> {
                areaId = diqu.get(diqu.size() - 1);
                binding.tvArea.setText(StrUtils.listToStringText(diyao));
                unitCode = null;
                binding.tvUnit.setText("");
            });
        });
        binding.btFinish.setOnClickListener(v -> finish());
    }

    private void sendMsgCode() {
        String srtKey = XShareCacheUtils.getInstance().getString("randomKey");
        // Only "phone=<number>" is encrypted. The ciphertext is sent as the query parameter of a
        // GET, together with randomKey.
        String code = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("login_key"), "phone=" + binding.etMobile.getText().toString());
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/msg/sendRegisterCode?query=" + code + "&randomKey=" + srtKey);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed without a JSON check. Status 0 shows send_sucess and any
                // other status shows the server's errorInfo, while a failed request shows its
                // message as a toast.
                XResultData mData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (mData.getStatus() == 0) {
                    XToastUtil.showToast(RegisterActivity.this, getString(R.string.send_sucess));
                } else {
                    XToastUtil.showToast(RegisterActivity.this, mData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(RegisterActivity.this, msg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void postData() {
        String srtKey = XShareCacheUtils.getInstance().getString("randomKey");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/user/save?randomKey=" + srtKey);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The whole form becomes one JSON object. yhShdw carries the unit's display name and
        // yhDwdm its code, and yhLxdm "0" and yhLxmc are the same for every registration.
        Map<String, Object> maps = new HashMap<>();
        maps.put("username", binding.etUser.getText().toString());
        maps.put("password", binding.etPassWord.getText().toString());
        maps.put("yhBrdhhm", binding.etMobile.getText().toString());
        maps.put("yhGmsfhm18", binding.etIdCard.getText().toString());
        maps.put("yhShdw", binding.tvUnit.getText().toString());
        maps.put("yhXm", binding.etName.getText().toString());
        maps.put("yhLxdm", "0");
        maps.put("yhLxmc", "工作人员");
        maps.put("yhDwdm", unitCode);
        maps.put("yhXzqhdm", areaId);
        maps.put("yzm", binding.etCode.getText().toString());

        // The JSON is SM2-encrypted with login_key and posted as the body. On status 0, linData is
        // hidden and linSucess shown; other statuses show errorInfo, and a failed request shows
        // nothing.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("login_key"), new Gson().toJson(maps)), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData mData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (mData.getStatus() == 0) {
                    binding.linSucess.setVisibility(View.VISIBLE);
                    binding.linData.setVisibility(View.GONE);
                    XToastUtil.showToast(RegisterActivity.this, getString(R.string.reg_sucess));
                } else {
                    XToastUtil.showToast(RegisterActivity.this, mData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
