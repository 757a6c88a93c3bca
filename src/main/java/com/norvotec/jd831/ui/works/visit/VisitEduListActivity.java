/*
 * Shows a paged list of visit records for one person, given by the "id" extra, under an optional
 * header item from the "info" extra. page and totalPage drive every request: refresh resets to
 * page 1, load-more advances only while pages remain, and a failed load rolls the page back. Each
 * request body is JSON encrypted through SM2Utils with the cached "params_token". The activity
 * stays registered on EventBus for its lifetime, and a posted VisitListEntity event reloads the
 * first page.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.norvotec.jd831.adapter.AllCodeTopHolder;
import com.norvotec.jd831.adapter.ZouVisitListHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 走访帮扶列表
 */
public class VisitEduListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    private String peoId;
    /**
     * 1-based page counter; totalPage stays 0 until the first response, so load-more is refused
     * until then.
     */
    private int page = 1;
    private int totalPage = 0;
    private PeopleInfoEntity peopleListEntity;

    @Override
    protected ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new AllCodeTopHolder());
        binding.recycler.getAdapter().bindHolder(new ZouVisitListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        // Without an "info" extra no header item is set, and the add screen later receives null
        // for it.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // Index 0 and index 1 in the adapter calls follow the order in which the two holders
            // were bound.
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }

        // This registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(v -> {
           Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(VisitEduListActivity.this, VisitEduAddActivity.class, bundle);
        });
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/zfjy/page");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Request body: person id, current page, and a fixed page size of 20.
        Map<String, Object> param = new HashMap<>();
        param.put("xyrbh", peoId);
        param.put("page", page);
        param.put("rows", 20);
        // The encrypted JSON string is sent as the body, with no loading dialog, because the
        // refresh layout's own indicator covers loading.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(param)), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<XResultPageData<VisitListEntity>> resultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<VisitListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(1, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty first page clears the list and shows the no-data view; an
                            // empty later page leaves the list as it was.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(1, new ArrayList<VisitListEntity>());
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(VisitEduListActivity.this, resultData.getErrorInfo());
                }
            }

            // Undoes the increment from onLoadMore so the same page is retried: if loading page 3
            // fails, page returns to 2 and the next load-more asks for 3 again.
            @Override
            public void onFailed(int errCode, String msg) {
                if (page > 1) {
                    page -= 1;
                }
            }

            // Stops the refresh or load-more indicator whether the request succeeded or failed.
            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Returns false once the last page is loaded: with totalPage 3 and page 3, no request is
        // made.
        if (page < totalPage) {
            page += 1;
            getData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delivered on the main thread because it triggers a reload that updates views; a null entity
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity entity) {
        if (entity != null) {
            page = 1;
            getData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
