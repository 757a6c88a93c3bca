/*
 * Shows the current user's leave records as a paged list, with pull-to-refresh, load-more, reload
 * on an event bus post, and a button that opens the add screen. The fields page, totalPage and
 * isShow are shared between getData and its triggers. onRefresh and onEvent reset page to 1, and
 * onLoadMore moves to the next page only while it is below totalPage. getData posts the page
 * number; page 1 replaces the adapter data, later pages append to it, and a failure rolls the page
 * back. The EventBus registration made in initView is released in onDestroy.
 */
package com.norvotec.jd831.ui.drug.leave;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugLeaveListHolder;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 请假列表
 */
public class DrugLeaveListActivity extends XBaseActivity<ActivityBaseListBinding> implements
        XRefreshLayout.PullLoadMoreListener {

    /**
     * The 1-based page number of the next request. totalPage comes from the last successful reply
     * and stays 0 until then, so onLoadMore refuses to load anything before the first load
     * succeeds.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Passed to postJson next to the loading dialog; it starts true and every other trigger sets
     * it false, so only the first request passes true.
     */
    private boolean isShow = true;
    private String peoId;

    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Without user info, peoId stays null and is used as is for both the request filter and
        // the add screen.
        if (UserInfoUtils.getUserInfo() != null){
            peoId = UserInfoUtils.getUserInfo().getYhXdryId();            //人员Id
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new DrugLeaveListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Lets onEvent receive TaskSpListEntity posts; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        binding.base.tvRight.setText("新增请假");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
    }

    @Override
    protected void initListener() {
        binding.base.btRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The add screen gets the user id under "id" and "from" set to "center".
            bundle.putString("id", peoId);
            bundle.putString("from", "center");
            XIntentUtil.redirectToNextActivity(DrugLeaveListActivity.this, DrugLeaveAddActivity.class, bundle);
        });
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/leave/app/qj/page");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String,Object> map = new HashMap<>();
        map.put("xyrbh",peoId);
        map.put("page",page);
        // The page size is fixed at 20, while the server's totalPage decides how far load-more may
        // go.
        map.put("rows",20);
        // The map is serialized to JSON, then passed with the cached "params_token" value to
        // SM2Utils.encrypt, and that result is the posted body.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map)),
                DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<LeaveListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<LeaveListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null){
                        // Refreshed on every status-0 reply with data, so onLoadMore always checks
                        // against the latest count.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null
                                && resultData.getData().getRecords().size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh drops stale rows; later pages
                            // are appended after the existing ones.
                            if (page == 1){
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            }else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        }else {
                            // An empty later page leaves the list untouched; only an empty first
                            // page clears it and shows tvNoData.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0, new ArrayList());
                            }
                        }
                    }else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList());
                        }
                    }
                } else {
                    // A non-zero status is handled like an empty reply.
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0, new ArrayList());
                    }
                }
            }
            @Override
            public void onFailed(int errCode, String errMsg) {
                // Undoes the increment from onLoadMore so the same page is asked for again: if
                // page 3 fails, page returns to 2, and the next load-more requests 3 again.
                if (page > 1) {
                    page = page - 1;
                }
            }
            @Override
            public void onFinished() {
                // Runs after both success and failure, so the pull and load indicators always
                // stop.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With page 2 and totalPage 2 this returns false and sends no request; true means a
        // request was started.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity event){
        // The event's contents are not read; any non-null post reloads from page 1.
        if (event != null){
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
