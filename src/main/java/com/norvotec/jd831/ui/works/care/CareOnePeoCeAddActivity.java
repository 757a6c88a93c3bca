package com.norvotec.jd831.ui.works.care;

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
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.databinding.ActivityCareOnePeoCeAddBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 关爱帮扶-一人一策制定：新建（人员 id、姓名、证件号、负责人、预警主体）或编辑（msg）一个人的帮扶计划
 */
public class CareOnePeoCeAddActivity extends XBaseActivity<ActivityCareOnePeoCeAddBinding> {
    private String peoId, yjBh;
    private OnePeoCeInfoEntity msg;

    @Override
    protected ActivityCareOnePeoCeAddBinding getViewBinding() {
        return ActivityCareOnePeoCeAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        yjBh = getIntent().getStringExtra("yjBh");
        msg = (OnePeoCeInfoEntity) getIntent().getSerializableExtra("msg");
        binding.tvName.setText(getIntent().getStringExtra("name"));
        binding.tvIdCard.setText(getIntent().getStringExtra("card"));
        if (msg != null) {
            binding.etBfjhsm.setText(msg.getBfjhsm());
            binding.etCyry.setText(msg.getCyry());
            binding.etJhwcsj.setText(msg.getJhwcsj());
            binding.etZlsm.setText(msg.getZlsm());
            binding.etBfcgbz.setText(msg.getBfcgbz());
        }
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {
        binding.btSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etBfjhsm.getText().toString())) {
                XToastUtil.showToast(this, getString(R.string.loop_care_plan_hint));
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("bh", msg == null ? null : msg.getBh());
                body.put("xyrbh", peoId);
                body.put("yjztbh", yjBh);
                body.put("bfjhsm", binding.etBfjhsm.getText().toString());
                body.put("cyry", binding.etCyry.getText().toString());
                body.put("jhwcsj", binding.etJhwcsj.getText().toString());
                body.put("zlsm", binding.etZlsm.getText().toString());
                body.put("bfcgbz", binding.etBfcgbz.getText().toString());
                body.put("sjLy", "3");
            } catch (JSONException ignored) {
            }
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/yryc/saveYryc");
            params.addHeader("Content-Type", "application/json");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), body.toString()),
                    DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                            }.getType());
                            if (resultData.getStatus() == 0) {
                                XToastUtil.showToast(CareOnePeoCeAddActivity.this, getString(R.string.save_sucess));
                                EventBus.getDefault().post(new OnePeoCeInfoEntity());
                                finish();
                            } else {
                                XToastUtil.showToast(CareOnePeoCeAddActivity.this, resultData.getErrorInfo());
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
        });
    }
}
