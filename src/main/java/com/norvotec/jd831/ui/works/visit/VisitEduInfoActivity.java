/*
 * Shows one visit record, fetched by the "id" extra, together with the profile of the person it
 * belongs to. The screen has two modes, chosen by whether the "tag" extra is empty. With no tag,
 * an edit button opens VisitEduAddActivity with the loaded record, and the person's profile is
 * loaded at once from the "pid" extra. With a tag, an approval panel is built through
 * TaskApprovalFactory, and the person id is taken from the loaded record, so the profile loads
 * only after the detail request succeeds. visitInfoEntity is shared between the request callback
 * and both edit paths, and stays null until that request succeeds.
 */
package com.norvotec.jd831.ui.works.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.databinding.ActivityZoufangInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 走访帮扶详情
 */
public class VisitEduInfoActivity extends XBaseActivity<ActivityZoufangInfoBinding> {
    /**
     * Appended unchecked as the last path segment of the detail request URL.
     */
    private String visitBh;
    /**
     * In no-tag mode peoId comes from the "pid" extra; in tag mode getData overwrites it with the
     * record's own person id before the profile is loaded.
     */
    private String peoId, tag, key, pro, aid, taskId;
    private VisitInfoEntity visitInfoEntity;      //走访详情

    @Override
    protected ActivityZoufangInfoBinding getViewBinding() {
        return ActivityZoufangInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Copies every extra into a field for the other methods to read; a missing extra leaves its
     * field null.
     */
    @Override
    protected void initView() {
//      走访标号
        visitBh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        // The person status list is laid out three items per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initListener() {
        // Reads tag, so it relies on initView having run first; an empty or null tag selects plain
        // detail mode.
        if (TextUtils.isEmpty(tag)) {
            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
            // Hands the record to the edit screen; if tapped before getData succeeds, the bundle
            // carries a null record.
            binding.base.btRight.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("name", binding.top.tvName.getText().toString());
                bundle.putSerializable("msg", visitInfoEntity);
                XIntentUtil.redirectToNextActivity(this, VisitEduAddActivity.class, bundle);
            });

            // The person id is already known from the extras here, so the profile can load without
            // waiting for the detail request.
            getUserData();
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The approval panel gets its views, the task extras and an empty string; the lambda
            // receives the action chosen in the panel.
            TaskApprovalFactory.getSpData(this,
                    binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,
                    binding.linPopup.btNo,
                    binding.linPopup.btTg,
                    binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit, key, pro, aid,taskId, tag, "", action -> {
                        // Action strings other than these three are ignored.
                        switch (action) {
                            case "fin":
                                finish();
                                break;
                            case "edit":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", peoId);
                                bundle.putString("name", binding.top.tvName.getText().toString());
                                bundle.putSerializable("msg", visitInfoEntity);
                                XIntentUtil.redirectToNextActivity(this, VisitEduAddActivity.class, bundle);
                                break;
                            case "pass":
                                // Posts an empty TaskSpListEntity event before closing, so any
                                // subscriber for that type is notified that this approval passed.
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                                break;
                        }
                    });
        }

    }

    @Override
    protected void getData() {
        // The record id goes in the URL path rather than in a body, so this is a plain GET with no
        // encryption.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/zfjy/getByBh/" + visitBh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<VisitInfoEntity> resultData = new Gson().fromJson(data, new TypeToken<XResultData<VisitInfoEntity>>() {
                }.getType());
                // Status 0 means success; any other status shows the server's error text and
                // leaves the views unchanged.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        visitInfoEntity = resultData.getData();
                        binding.tvJfDate.setText(resultData.getData().getZq());
                        binding.tvTime.setText(resultData.getData().getZfsj());
                        if (resultData.getData().getLx() != null) {
                            binding.tvType.setText(resultData.getData().getLx().getName());
                        }
                        binding.tvWork.setText(resultData.getData().getGzryxm());
                        binding.tvInfo.setText(resultData.getData().getZfnr());
                        // Each part goes through StrUtils.getDev with an empty fallback and is
                        // joined in the order shown with no separator.
                        binding.tvAddress.setText(StrUtils.getDev(resultData.getData().getShengQhmc(), "") + StrUtils.getDev(resultData.getData().getShiQhmc(), "") +
                                StrUtils.getDev(resultData.getData().getQuQhmc(), "") + StrUtils.getDev(resultData.getData().getXzQhmc(), "") + StrUtils.getDev(resultData.getData().getDz(), ""));

                        // The same adapter type shows both grids: the getSp list in the video grid
                        // and the getZp list in the image grid.
                        ImaVideoShowAdapter videoShowAdapter = new ImaVideoShowAdapter(resultData.getData().getSp());
                        binding.gridVideo.setAdapter(videoShowAdapter);

                        ImaVideoShowAdapter imgShowAdapter = new ImaVideoShowAdapter(resultData.getData().getZp());
                        binding.gridImg.setAdapter(imgShowAdapter);

                        // Only an approval value of exactly "2" hides the edit button; null, empty
                        // or any other value leaves it visible.
                        if (!TextUtils.isEmpty(resultData.getData().getApproval()) && resultData.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }

                        // In tag mode the person id was not known earlier, so the profile request
                        // is chained here, after the record arrives.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = resultData.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(VisitEduInfoActivity.this, resultData.getErrorInfo());
                }
            }

            // Failures are silent: no toast, and the views keep their empty state.
            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Requests the profile for peoId through FactoryUtils and fills the header and detail rows.
     * Coded fields are set only when non-null, so a null code keeps the view's previous text,
     * while plain strings are set directly.
     */
    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, data -> {
            XImageUtils.load(mContext, data.getXp(), binding.top.ivHead);
            binding.top.tvName.setText(data.getXm());
            if (data.getXbdm() != null) {
                // Joins the sex name and the optional status name with two spaces: names "A" and
                // "B" give "A  B", and a null status gives just "A".
                binding.top.tvSex.setText(data.getXbdm().getName() + (data.getRyyjzt() != null ? "  " + data.getRyyjzt().getName() : ""));
            }
            if (data.getMzdm() != null) {
                binding.peo.tvMingZu.setText(data.getMzdm().getName());
            }

            binding.peo.tvIdCard.setText(data.getZjhm());
            binding.peo.tvMobile.setText(data.getLxdh());
            if (data.getZzmm() != null) {
                binding.peo.tvZzmm.setText(data.getZzmm().getName());
            }

            binding.peo.tvBrith.setText(data.getCsrq());
            if (data.getXldm() != null) {
                binding.peo.tvEdu.setText(data.getXldm().getName());
            }
        });
    }
}
