package com.norvotec.jd831.ui.drug.leave;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.LeaveFriendsInfoAdapter;
import com.norvotec.jd831.bean.LeaveInfoEntity;
import com.norvotec.jd831.databinding.ActivityLeaveInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

import org.xutils.http.RequestParams;

/**
 * 请假详情
 */
public class DrugLeaveInfoActivity extends XBaseActivity<ActivityLeaveInfoBinding> {

    private String peoId;
    private String bh;

    @Override
    protected ActivityLeaveInfoBinding getViewBinding() {
        return ActivityLeaveInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The "id" extra is used as the leave record number and sent as the last path segment of
        // the request.
        bh = getIntent().getStringExtra("id");
        binding.recycleQy.setLayoutManager(new LinearLayoutManager(this));
        // These sections of the shared layout are hidden because this screen fills only the leave
        // fields.
        binding.peo.linInfo.setVisibility(View.GONE);
        binding.top.linInfo.setVisibility(View.GONE);
        binding.tvBaseTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/leave/app/qj/getByBh/"+bh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The result is parsed as a raw XResultData, so every field read below casts
                // getData() back to LeaveInfoEntity.
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<LeaveInfoEntity>>() {
                }.getType());
                // Only status 0 with non-null data fills the views; any other status or a failed
                // request leaves the layout as inflated.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null){
                        // The place is province, city, district and town names joined with no
                        // separator; a null part adds nothing.
                        binding.tvWcd.setText(StrUtils.getDev(((LeaveInfoEntity)resultData.getData()).getShengQhmc(),"")
                                + StrUtils.getDev(((LeaveInfoEntity)resultData.getData()).getShiQhmc(),"")
                                + StrUtils.getDev(((LeaveInfoEntity)resultData.getData()).getQuQhmc(),"")
                                + StrUtils.getDev(((LeaveInfoEntity)resultData.getData()).getXzQhmc(),""));
                        binding.tvJfMobile.setText(((LeaveInfoEntity)resultData.getData()).getJrlxdh());
                        binding.tvType.setText(((LeaveInfoEntity)resultData.getData()).getKssj() + "至" + ((LeaveInfoEntity)resultData.getData()).getJssj());
                        binding.tvWork.setText(((LeaveInfoEntity)resultData.getData()).getDbrxm());
                        binding.tvDbrDh.setText(((LeaveInfoEntity)resultData.getData()).getDbrdh());
                        binding.tvInfo.setText(((LeaveInfoEntity)resultData.getData()).getYy());
                        // An empty remark shows "无".
                        binding.tvRemark.setText(StrUtils.getDev(((LeaveInfoEntity)resultData.getData()).getBz(),"无"));
                        // A null or empty companion list hides the list and shows "无" in its
                        // place.
                        if (((LeaveInfoEntity)resultData.getData()).getBfqy() != null
                                && ((LeaveInfoEntity)resultData.getData()).getBfqy().size() > 0){
                            binding.recycleQy.setVisibility(View.VISIBLE);
                            binding.tvQy.setVisibility(View.GONE);
                            LeaveFriendsInfoAdapter leaveFriendsInfoAdapter = new LeaveFriendsInfoAdapter(
                                    DrugLeaveInfoActivity.this,((LeaveInfoEntity)resultData.getData()).getBfqy());
                            binding.recycleQy.setAdapter(leaveFriendsInfoAdapter);
                        }else {
                            binding.recycleQy.setVisibility(View.GONE);
                            binding.tvQy.setVisibility(View.VISIBLE);
                            binding.tvQy.setText("无");
                        }
                        // With no attachments the grid never gets an adapter and stays empty.
                        if (((LeaveInfoEntity)resultData.getData()).getSmjlj() != null
                                && ((LeaveInfoEntity)resultData.getData()).getSmjlj().size() > 0){
                            binding.gridImg.setAdapter(new ImaVideoShowAdapter(((LeaveInfoEntity)resultData.getData()).getSmjlj()));
                        }
                    }
                }
            }
            @Override
            public void onFailed(int errCode, String errMsg) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

}
