/*
 * Shows one leave record and the person it belongs to, in one of two modes chosen by whether the
 * tag extra is empty. initView copies the intent extras into fields, and initListener and getData
 * rely on those fields. Without a tag, initListener fetches the person at once and may offer an
 * edit button. With a tag, it hands the approval panel views to TaskApprovalFactory and acts on
 * the string that factory returns. getData loads the record by bh, keeps it in leaveInfoEntity for
 * the edit bundles and fills the views. In approval mode peoId is only known after that, so
 * getUserData is chained from getData's success.
 */
package com.norvotec.jd831.ui.works.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.LeaveFriendsInfoAdapter;
import com.norvotec.jd831.bean.LeaveInfoEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityLeaveInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveAddActivity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 销假详情
 */
public class LeaveInfoActivity extends XBaseActivity<ActivityLeaveInfoBinding> {
    /**
     * Filled from intent extras in initView; peoId is later overwritten from the loaded record
     * when tag is set.
     */
    private String bh,taskId,peoId,qxxyEdit,key,aid,pro,tag;
    /**
     * Last record returned by getData; it stays null until that request succeeds and is what both
     * edit paths pass on as "msg".
     */
    private LeaveInfoEntity leaveInfoEntity;

    @Override
    protected ActivityLeaveInfoBinding getViewBinding() {
        return ActivityLeaveInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Any extra may be absent and come back null; tag and qxxyEdit are only tested with
        // TextUtils.isEmpty, so null and "" are treated alike.
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");//人员编号
        qxxyEdit = getIntent().getStringExtra("qxxyEdit");//是否有编辑权限
        tag = getIntent().getStringExtra("tag");//待审页面进入
        taskId = getIntent().getStringExtra("tid");//任务Id
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(LeaveInfoActivity.this,3));
        binding.recycleQy.setLayoutManager(new LinearLayoutManager(LeaveInfoActivity.this));

        // Paired with unregister in onDestroy; while registered, onEvent can close this screen
        // when a TaskSpListEntity is posted.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // With an empty tag, peoId already came from the intent, so the person can be fetched now
        // without waiting for the leave record.
        if(TextUtils.isEmpty(tag)){//列表页跳转
            getUserData();

            // A non-empty qxxyEdit returns here, leaving the right header button without text,
            // icon or click handler, so no edit entry is offered.
            if(!TextUtils.isEmpty(qxxyEdit)){
                return;
            }

            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
            // Name and phone are read back from the views that getUserData fills, so they are
            // whatever those views hold at the moment of the click.
            binding.base.btRight.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("name", binding.top.tvName.getText().toString());
                bundle.putString("tell", binding.peo.tvMobile.getText().toString());
                bundle.putSerializable("msg",leaveInfoEntity);
                XIntentUtil.redirectToNextActivity(LeaveInfoActivity.this, DrugLeaveAddActivity.class, bundle);
            });
        }else {//待审页面跳转
            // The approval panel is only made visible in this mode.
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);

            // The callback gets a result string; only "fin", "edit" and "pass" are handled, and
            // any other value does nothing.
            TaskApprovalFactory.getSpData(LeaveInfoActivity.this, binding.linPopup.ivOnDown,binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg,
                    binding.linPopup.linDspShow, binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,binding.linPopup.btTgEdit,
                    key, pro, aid, taskId,tag,"",(res) -> {
                        switch (res){
                            case "fin":
                                finish();
                                break;
                            case "edit"://编辑
                                Bundle bundle = new Bundle();
                                bundle.putString("id", peoId);
                                bundle.putString("name", binding.top.tvName.getText().toString());
                                bundle.putString("tell", binding.peo.tvMobile.getText().toString());
                                bundle.putSerializable("msg",leaveInfoEntity);
                                // Unlike the list-mode bundle, this one also carries tag and pro,
                                // so the edit screen receives the approval context.
                                bundle.putSerializable("tag",tag);
                                bundle.putSerializable("pro",pro);
                                XIntentUtil.redirectToNextActivity(LeaveInfoActivity.this, DrugLeaveAddActivity.class, bundle);
                                break;
                            case "pass"://通过
                                // Posting TaskSpListEntity notifies every registered subscriber of
                                // it, this activity's own onEvent included.
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                                break;
                        }
            });

        }
    }

    @Override
    protected void getData() {
        // bh goes into the URL path rather than the query string; the loading dialog from
        // DialogUtils is handed to the request.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/getByBh/"+bh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(LeaveInfoActivity.this, params, DialogUtils.showLoadDialog(LeaveInfoActivity.this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<LeaveInfoEntity> data = gson.fromJson(result, new TypeToken<XResultData<LeaveInfoEntity>>() {
                }.getType());
                // Only status 0 with non-null data updates the screen; another status or null data
                // leaves the views unchanged, and onFailed and onFinished do nothing.
                if (data.getStatus() == 0) {
                    if(data.getData() != null){
                        leaveInfoEntity = data.getData();

                        // The four area names each pass through StrUtils.getDev with "" as the
                        // fallback argument and are joined in order with no separator, so parts A,
                        // B, C and D give "ABCD".
                        String adr = StrUtils.getDev(data.getData().getShengQhmc(), "") +
                                StrUtils.getDev(data.getData().getShiQhmc(), "") +
                                StrUtils.getDev(data.getData().getQuQhmc(), "") +
                                StrUtils.getDev(data.getData().getXzQhmc(), "");

                        binding.tvWcd.setText(adr);
                        binding.tvJfMobile.setText(data.getData().getJrlxdh());
                        // Start and end times are joined by 至 into one range text.
                        binding.tvType.setText(data.getData().getKssj()+"至"+data.getData().getJssj());
                        binding.tvWork.setText(data.getData().getDbrxm());
                        binding.tvDbrDh.setText(data.getData().getDbrdh());

                        binding.tvInfo.setText(data.getData().getYy());
                        binding.tvRemark.setText(data.getData().getBz());

                        binding.recycleQy.setAdapter(new LeaveFriendsInfoAdapter(LeaveInfoActivity.this,data.getData().getBfqy()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getSmjlj()));
                        // An approval value of "2" or "0" hides the right header button; an empty
                        // or any other value leaves it as initListener set it.
                        if(!TextUtils.isEmpty(data.getData().getApproval())){
                            if(data.getData().getApproval().equals("2") || data.getData().getApproval().equals("0")){
                                binding.base.btRight.setVisibility(View.GONE);//没编辑权限
                            }
                        }

                        // In approval mode peoId is taken from the record's getXyrbh, so the
                        // person lookup can only start here.
                        if(!TextUtils.isEmpty(tag)){//待审页面跳转进来，重新获取人员id
                            peoId = data.getData().getXyrbh();//人员id

                            getUserData();
                        }
                    }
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

    private void getUserData() {
        // The query text is "xyrbh=" plus peoId, encrypted with the cached params_token and sent
        // as the query parameter.
        String aesQuery = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),"xyrbh="+peoId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple?query="+aesQuery);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Passes null for the dialog, so unlike getData this lookup shows no loading dialog of its
        // own.
        XHttpUtils.get(LeaveInfoActivity.this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<PeopleInfoEntity> data = gson.fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        //头像的显示
                        XImageUtils.load(mContext, data.getData().getXp(), binding.top.ivHead);

                        binding.top.tvName.setText(data.getData().getXm());
                        // Sex text is set only when getXbdm is non-null; if the first status list
                        // entry has a non-null getRyyjzt, its name follows after two spaces, so
                        // "A" and "B" give "A  B".
                        if (data.getData().getXbdm() != null) {
                            if(data.getData().getYjztbhList() != null && data.getData().getYjztbhList().size() > 0
                                    && data.getData().getYjztbhList().get(0) != null && data.getData().getYjztbhList().get(0).getRyyjzt() != null){
                                binding.top.tvSex.setText(data.getData().getXbdm().getName() +"  "+data.getData().getYjztbhList().get(0).getRyyjzt().getName());
                            }else {
                                binding.top.tvSex.setText(data.getData().getXbdm().getName());
                            }
                        }

                        //基本信息
                        if (data.getData().getMzdm() != null) {
                            binding.peo.tvMingZu.setText(data.getData().getMzdm().getName());
                        }
                        // Plain string fields are set without a null check, while the coded fields
                        // around them are skipped when null and keep their previous text.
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
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs on the main thread and finishes this screen for any non-null TaskSpListEntity on the
     * default bus, not only the one posted by the "pass" branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        if (entity != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching an activity that is already destroyed.
        EventBus.getDefault().unregister(this);
    }

}
