/*
 * Shows one person's profile. The person id comes from the shared cache, and the record is fetched
 * with an SM2-encrypted GET query. The response fills in the name, masked ID number, phone and
 * contact fields, and the record's level code picks the header icon and background. The contact
 * phone kept from that response is what the call dialog dials. The sign and urine buttons both
 * open GuanKZqQxListActivity; only the sign button adds the "param" extra, which switches that
 * screen's title and filter.
 */
package com.norvotec.jd831.ui.drug.quanxi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityDrugQxInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;

import org.xutils.http.RequestParams;

public class DrugInfoQxActivity extends XBaseActivity<ActivityDrugQxInfoBinding> implements View.OnClickListener {
    /**
     * Person id read from the "drug_id" cache key in initView; it is encrypted into the query and
     * passed as the "id" extra to the list screen.
     */
    private String peoId;
    /**
     * Contact phone from the last successful response; it stays null until one arrives, so an
     * early tap on lin3 shows the toast instead of the dialog.
     */
    private String fzrdh;

    @Override
    protected ActivityDrugQxInfoBinding getViewBinding() {
        return ActivityDrugQxInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = XShareCacheUtils.getInstance().getString("drug_id");
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.btSign.setOnClickListener(this);
        binding.btUrine.setOnClickListener(this);
        binding.lin3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The bundle is built on every click, including back, but only the two button branches
        // hand it on.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.bt_sign) {
            // Only this branch sets "param"; the list screen checks it for emptiness alone, so the
            // urine branch reaches the other mode simply by leaving it out.
            bundle.putString("param", "11");
            XIntentUtil.redirectToNextActivity(this, GuanKZqQxListActivity.class, bundle);
        } else if (view.getId() == R.id.bt_urine) {
            XIntentUtil.redirectToNextActivity(this, GuanKZqQxListActivity.class, bundle);
        } else if (view.getId() == R.id.lin3) {
            if (!TextUtils.isEmpty(fzrdh)) {//是否拨打电话
                // Dialing happens in the dialog's confirm callback, so no call is placed until the
                // user accepts.
                DialogUtils.showCallDialog(this, fzrdh, (dialog, which) -> {
                    XTelUtils.callPhone(DrugInfoQxActivity.this, fzrdh);
                });
            } else {
                XToastUtil.showToast(this, "暂无电话");
            }
        }
    }

    @Override
    protected void getData() {
        // The plain query "xyrbh=<id>" is encrypted with the cached "params_token" value, and the
        // result becomes the single "query" URL parameter.
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=" + peoId);
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple?query=" + params);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Only status 0 with a non-null body updates the screen; other statuses, onFailed
                // and onFinished leave the layout defaults and fzrdh unset.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    binding.tvName.setText(resultData.getData().getXm());
                    binding.tvIdCard.setText(StrUtils.getDev(StrUtils.hideIdCard(resultData.getData().getZjhm()), "无"));
                    binding.tvPhone.setText(StrUtils.getDev(resultData.getData().getLxdh(), "无"));
                    // Contact text joins name and phone as "name(phone)", e.g. "Li(13800000000)".
                    binding.tvHelp.setText(resultData.getData().getFzrxm() + "(" + resultData.getData().getFzrdh() + ")");
                    fzrdh = resultData.getData().getFzrdh();
                    // Codes map as "1" green, "2" yellow, "3" and "4" both red; any other code, or
                    // no level object at all, falls back to the green icon and background.
                    if (resultData.getData().getFxdj() != null) {
                        String code = resultData.getData().getFxdj().getCode();
                        if (code.equals("1")) {//绿色
                            binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                            binding.linBg.setBackgroundResource(R.mipmap.ic_qx_lv);
                        } else if (code.equals("2")) {//黄色
                            binding.ivHead.setImageResource(R.mipmap.ic_huangma);
                            binding.linBg.setBackgroundResource(R.mipmap.ic_qx_huang);
                        } else if (code.equals("3")) {//红色
                            binding.ivHead.setImageResource(R.mipmap.ic_hongma);
                            binding.linBg.setBackgroundResource(R.mipmap.ic_qx_hong);
                        } else if (code.equals("4")) {//红色
                            binding.ivHead.setImageResource(R.mipmap.ic_hongma);
                            binding.linBg.setBackgroundResource(R.mipmap.ic_qx_hong);
                        } else {//绿色
                            binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                            binding.linBg.setBackgroundResource(R.mipmap.ic_qx_lv);
                        }
                    } else {//绿色
                        binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                        binding.linBg.setBackgroundResource(R.mipmap.ic_qx_lv);
                    }
                }
            }

            // Failures are ignored, so the screen keeps its layout placeholders and no call number
            // is available.
            @Override
            public void onFailed(int errorCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
