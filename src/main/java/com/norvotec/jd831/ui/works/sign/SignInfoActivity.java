/*
 * Loads and shows one sign-in record and the person it belongs to, and in approval mode adds
 * approval controls whose actions edit, pass or close. The detail request fills the time, type,
 * cycle list, remark, address and media grids, and keeps the parsed entity for the edit action.
 * When tag is empty the person request runs at once with the intent's pid. When tag is set, the
 * person request waits until the detail reply supplies xyrbh as the person id.
 */
package com.norvotec.jd831.ui.works.sign;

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
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.SignTimeListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivitySignInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class SignInfoActivity extends XBaseActivity<ActivitySignInfoBinding>{

    /**
     * Record id from the "id" extra, sent as "bh=" in the encrypted detail query.
     */
    private String bh;
    /**
     * Starts as the "pid" extra; in approval mode the detail reply replaces it, and it is then
     * used for the person query and the edit bundle.
     */
    private String peoId;
    /**
     * Null or empty selects plain view mode; any other value selects approval mode and is passed
     * on to the approval factory and the edit screen.
     */
    private String tag;
    private String taskId;
    private String key;
    private String aid;
    private String pro;
    /**
     * Null until a detail reply with data arrives, so an "edit" action before that puts null under
     * "msg".
     */
    private SignInfoEntity signInfoEntity;

    @Override
    protected ActivitySignInfoBinding getViewBinding() {
        return ActivitySignInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    protected void initListener() {
        // In view mode nothing else triggers the person request, so it is started here.
        if (TextUtils.isEmpty(tag)) {
            getUserData();
        }else{
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The factory gets the approval views plus key, pro, aid, taskId and tag, and reports
            // the user's choice as an action string handled by the switch below.
            TaskApprovalFactory.getSpData(this,binding.linPopup.ivOnDown, binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,binding.linPopup.btNo,binding.linPopup.btTg,binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,binding.linPopup.btFangQi,binding.linPopup.btTgEdit,key,pro,aid,taskId,tag,"",action -> {
                switch (action){
                    case "edit" ://打回修改
                        Bundle bundle = new Bundle();
                        bundle.putString("id", peoId);
                        // The name is read from the header view, so it is empty if the person
                        // request has not filled it yet.
                        bundle.putString("name", binding.top.tvName.getText().toString());
                        bundle.putSerializable("msg", signInfoEntity);
                        bundle.putSerializable("tag", tag);
                        bundle.putSerializable("pro", pro);
                        XIntentUtil.redirectToNextActivity(this, SignAddActivity.class, bundle);
                        break;
                    case "pass" ://通过-返回上一页 刷新
                        // An empty TaskSpListEntity is posted so subscribers to that type can
                        // refresh before this screen closes.
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                        break;
                    case "fin"://返回上一页
                        finish();
                        break;
                }
            });
        }

    }

    @Override
    protected void getData() {
        /**
         * 签到详情
         */
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "bh="+bh);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/sign/app/qd/qdDetail?query="+query);
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<SignInfoEntity> data = new Gson().fromJson(result,
                        new TypeToken<XResultData<SignInfoEntity>>() {
                        }.getType());
                // Only status 0 counts as success; other statuses show errorInfo, and status 0
                // with null data changes nothing.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        signInfoEntity = data.getData();
                        binding.tvTime.setText(data.getData().getLrsj());
                        // lx equal to 1 shows "代签到"; every other value, including 0, shows "自签到".
                        binding.tvLx.setText(data.getData().getLx() == 1?"代签到":"自签到");
                        // A null or empty cycle list is replaced by a single entry whose kssj is
                        // "非周期签到", so the list still shows one row.
                        if (data.getData().getLgXdryQdZqs() != null && data.getData().getLgXdryQdZqs().size()>0) {
                            binding.recycleZq.setAdapter(new SignTimeListAdapter(mContext,data.getData().getLgXdryQdZqs()));
                        }else{
                            List<ZHouQiEntity> list =  new ArrayList<>();
                            ZHouQiEntity entity = new ZHouQiEntity();
                            entity.setKssj("非周期签到");
                            list.add(entity);
                            binding.recycleZq.setAdapter(new SignTimeListAdapter(mContext,list));
                        }
                        binding.tvRemark.setText(data.getData().getBz());
                        binding.tvAddress.setText(data.getData().getDz());
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(data.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getZp()));
                        // Approval mode takes the person id from the record itself rather than the
                        // intent, then loads the person.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = data.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(SignInfoActivity.this, data.getErrorInfo());
                }
            }

            // Failures leave the views blank with no message.
            @Override
            public void onFailed(int i, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Fills the header (photo, name, sex line) and the person section from the querySimple reply
     * for peoId.
     */
    private void getUserData(){
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh="+peoId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple?query="+query);
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");
        // No loading dialog is passed here, unlike the detail request.
        XHttpUtils.get(this,params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> data = new Gson().fromJson(result,
                        new TypeToken<XResultData<PeopleInfoEntity>>() {
                        }.getType());
                // A non-zero status is ignored silently, with no toast.
                if (data.getStatus() == 0) {
                    if (data.getData()!=null){
                        XImageUtils.load(mContext,data.getData().getXp(),binding.top.ivHead);
                        binding.top.tvName.setText(data.getData().getXm());
                        // Sex and ryyjzt names are joined with two spaces; only the sex shows when
                        // ryyjzt is null. The line is left as is when xbdm is null.
                        if (data.getData().getXbdm() != null) {
                            binding.top.tvSex.setText(data.getData().getXbdm().getName()+(data.getData().getRyyjzt() != null ? "  "+data.getData().getRyyjzt().getName() : ""));
                        }
                        // Dictionary-type fields are null-checked and leave their text unchanged
                        // when null; plain string fields are set directly.
                        if (data.getData().getMzdm() != null) {
                            binding.peo.tvMingZu.setText(data.getData().getMzdm().getName());
                        }
                        binding.peo.tvIdCard.setText(data.getData().getZjhm());
                        binding.peo.tvMobile.setText(data.getData().getLxdh());
                        if (data.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(data.getData().getZzmm().getName());
                        }
                        binding.peo.tvBrith.setText(data.getData().getCsrq());
                        if (data.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(data.getData().getXldm().getName());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int i, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
