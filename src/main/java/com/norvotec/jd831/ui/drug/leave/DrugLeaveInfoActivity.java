/*
 * Shows one leave record loaded by the key passed in the launching intent. initView stores the
 * "id" extra in bh and hides some layout sections, and getData sends a GET with bh at the end of
 * the path. getData parses the reply into XResultData<LeaveInfoEntity>, and only a status of 0
 * with non-null data fills the text views, the list and the image grid. The failure and finish
 * callbacks do nothing, so on any error the views keep their inflated content.
 */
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
        // getData needs bh; if the extra is missing, bh stays null and Java string concatenation
        // puts the text "null" at the end of the request path.
        bh = getIntent().getStringExtra("id");
        // The layout manager is set here so recycleQy can render the adapter that onSuccess
        // attaches later.
        binding.recycleQy.setLayoutManager(new LinearLayoutManager(this));
        binding.peo.linInfo.setVisibility(View.GONE);
        binding.top.linInfo.setVisibility(View.GONE);
        binding.tvBaseTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        // The key goes in the path, not the query: a bh of "A1" gives the host followed by
        // "/leave/app/qj/getByBh/A1".
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/leave/app/qj/getByBh/"+bh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the generic argument, so Gson builds data as a
                // LeaveInfoEntity instead of a generic map.
                XResultData<LeaveInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<LeaveInfoEntity>>() {
                }.getType());
                // Any other status, or null data, leaves the screen exactly as inflated.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null){
                        // The four region names are joined with no separator, each passed through
                        // StrUtils.getDev with an empty default.
                        binding.tvWcd.setText(StrUtils.getDev(resultData.getData().getShengQhmc(),"")
                                + StrUtils.getDev(resultData.getData().getShiQhmc(),"")
                                + StrUtils.getDev(resultData.getData().getQuQhmc(),"")
                                + StrUtils.getDev(resultData.getData().getXzQhmc(),""));
                        binding.tvJfMobile.setText(resultData.getData().getJrlxdh());
                        // The start and end values are joined with "至", so "A" and "B" display as
                        // "A至B".
                        binding.tvType.setText(resultData.getData().getKssj() + "至" + resultData.getData().getJssj());
                        binding.tvWork.setText(resultData.getData().getDbrxm());
                        binding.tvDbrDh.setText(resultData.getData().getDbrdh());
                        binding.tvInfo.setText(resultData.getData().getYy());
                        binding.tvRemark.setText(StrUtils.getDev(resultData.getData().getBz(),"无"));
                        // Exactly one of recycleQy and tvQy ends up visible: the list when bfqy
                        // has entries, otherwise tvQy showing "无".
                        if (resultData.getData().getBfqy() != null
                                && resultData.getData().getBfqy().size() > 0){
                            binding.recycleQy.setVisibility(View.VISIBLE);
                            binding.tvQy.setVisibility(View.GONE);
                            LeaveFriendsInfoAdapter leaveFriendsInfoAdapter = new LeaveFriendsInfoAdapter(
                                    DrugLeaveInfoActivity.this,resultData.getData().getBfqy());
                            binding.recycleQy.setAdapter(leaveFriendsInfoAdapter);
                        }else {
                            binding.recycleQy.setVisibility(View.GONE);
                            binding.tvQy.setVisibility(View.VISIBLE);
                            binding.tvQy.setText("无");
                        }
                        // The grid gets an adapter only when smjlj has entries; otherwise this
                        // code sets none.
                        if (resultData.getData().getSmjlj() != null
                                && resultData.getData().getSmjlj().size() > 0){
                            binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultData.getData().getSmjlj()));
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
