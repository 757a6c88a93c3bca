/*
 * Shows one person's leave records as a paged list with pull-to-refresh, with header rows for that
 * person above them. The adapter is addressed by slots 0, 1 and 2: the two header slots both take
 * the PeopleInfoEntity from the intent, and slot 2 holds the records. getData posts an encrypted
 * JSON query for the current page, then replaces slot 2 on page 1 or appends to it on later pages.
 * onRefresh, onLoadMore and both EventBus handlers set page and isShow before calling getData. The
 * floating button opens DrugLeaveAddActivity for the same person.
 */
package com.norvotec.jd831.ui.works.leave;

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
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.LeaveListHolder;
import com.norvotec.jd831.adapter.LeaveTopHolder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveAddActivity;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 销假列表
 */
public class LeaveListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * 1-based page number sent to the server; onFailed steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Taken from the last successful response and 0 until then, so onLoadMore refuses to load more
     * before the first page arrives.
     */
    private int totalPage = 0;
    private PeopleInfoEntity peopleListEntity;
    private String peoId,yjztbh;
    /**
     * Passed to postJson alongside the loading dialog; it starts true, and every reload path sets
     * it to false before calling getData.
     */
    private boolean isShow = true;

    @Override
    protected ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Three holders are bound; the code below puts the header entity in slots 0 and 1 and the
        // records in slot 2.
        binding.recycler.getAdapter().bindHolder(new LeaveTopHolder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new LeaveListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Without an "info" extra, slots 0 and 1 stay empty and the floating button passes a null
        // entity on.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
            binding.recycler.getAdapter().setData(1, peopleListEntity);
        }

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(LeaveListActivity.this, DrugLeaveAddActivity.class, bundle);
        });
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/page");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The page size is fixed at 20 rows, and yjztbh may be null when the extra was not given.
        Map<String, Object> param = new HashMap<>();
        param.put("xyrbh", peoId);
        param.put("yjztbh", yjztbh);
        param.put("page", page);
        param.put("rows", 20);
        // The JSON map is encrypted with the cached params_token before it is posted as the body.
        XHttpUtils.postJson(LeaveListActivity.this, params,
                SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(param)),
                DialogUtils.showLoadDialog(LeaveListActivity.this, ""), isShow, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData<XResultPageData<LeaveListEntity>> data = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<LeaveListEntity>>>() {
                        }.getType());
                        if (data.getStatus() == 0) {
                            if (data.getData() != null) {
                                // Updated on every successful response, so onLoadMore always
                                // compares against the latest page count.
                                totalPage = data.getData().getTotalPage();
                                if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces slot 2 and later pages append; after pages 1
                                    // and 2 with 20 records each, slot 2 holds 40.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(2, data.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(2, data.getData().getRecords());
                                    }

                                } else {
                                    // The empty view is only shown for page 1, which also clears the
                                    // records. An empty later page keeps the records already listed.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(2, new ArrayList<LeaveListEntity>());
                                        binding.tvNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Null data on page 1 shows the empty view but, unlike the
                                // empty-records branch, does not clear slot 2.
                                if (page == 1) {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-zero status only shows the server's error text; the listed
                            // records stay as they were.
                            XToastUtil.showToast(LeaveListActivity.this, data.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the refresh layout's pull or load-more state once the request
                        // completes.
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
        // At page 2 of 3 this loads page 3 and returns true; at page 3 it requests nothing and
        // returns false.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean entity) {
        if (entity != null) {
            page = 1;
            isShow = false;

            // The filter is replaced by the event's value, so this reload and all later ones use
            // the new yjztbh.
            yjztbh = entity.getYjztbh();
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Paired with the register call in initView, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
