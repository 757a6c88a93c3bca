/*
 * Pages through the home visit records of one person. The recycler adapter is filled in three
 * sections: index 0 holds the person entity from the "info" extra, index 1 the page response's
 * extra, and index 2 the visit records. getData builds a JSON body of xyrbh, page and rows=20,
 * encrypts it with SM2Utils using the cached token, and posts it. page and totalPage drive
 * pull-to-refresh and load-more. A VisitListEntity posted on EventBus reloads from page 1; the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.visit;

import android.os.Bundle;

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
import com.norvotec.jd831.adapter.HomeVisitListHolder;
import com.norvotec.jd831.adapter.TimeTopHolder;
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

//家访关爱列表
public class HomeVisitListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Passed in through the "info" extra. It is shown as section 0 and forwarded unchanged to the
     * add screen.
     */
    private PeopleInfoEntity peopleListEntity;
    private String peoId;
    /**
     * One-based page number sent in the request body.
     */
    private int page = 1;
    /**
     * Set from each successful response. It stays 0 until the first one arrives, so onLoadMore
     * refuses any earlier request.
     */
    private int totalPage = 0;

    @Override
    protected ActivityJiafangListBinding getViewBinding() {
        return ActivityJiafangListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new AllCodeTopHolder());
        binding.recycler.getAdapter().bindHolder(new TimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new HomeVisitListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            // Section 0 is filled only when the caller supplied the person entity.
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, HomeVisitAddActivity.class, bundle);
        });
    }

    @Override
    protected void getData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/jf/page");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> params = new HashMap<>();
        params.put("xyrbh", peoId);
        params.put("page", page);
        params.put("rows", 20);
        // The token read from the "params_token" cache entry is the first argument of
        // SM2Utils.encrypt.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String contString = new Gson().toJson(params);
        String bodyJson = SM2Utils.encrypt(token, contString);
        // The body sent is the encrypted string, not the plain JSON.
        XHttpUtils.postJson(this, requestParams, bodyJson, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<XResultPageData<VisitListEntity>> resultData = new Gson().fromJson(response, new TypeToken<XResultData<XResultPageData<VisitListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getExtra() != null) {
                            binding.recycler.getAdapter().setData(1, resultData.getData().getExtra());
                        }
                        // Page 1 replaces the records and later pages append. An empty or missing
                        // list clears the records on page 1 and leaves them unchanged on a later page.
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(2, resultData.getData().getRecords());
                            }
                        } else if (page == 1) {
                            // Page 1 with no records clears section 2 with an empty list, so the
                            // records of an earlier load are not left on screen.
                            binding.recycler.getAdapter().setData(2, new ArrayList<VisitListEntity>());
                        }
                    }
                } else {
                    XToastUtil.showToast(HomeVisitListActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, failing on page 3 sets page back to 2 and the retry
                // requests 3.
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs whatever the outcome, ending the refresh or load-more state.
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
        // For example, with totalPage 3 a load-more at page 2 fetches page 3, while one at page 3
        // returns false and sends no request.
        if (page < totalPage) {
            page += 1;
            getData();
            return true;
        }
        return false;
    }

    /**
     * Any non-null VisitListEntity posted to the default EventBus, received on the main thread,
     * resets to page 1 and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity visitListEntity) {
        if (visitListEntity != null) {
            page = 1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this instance no longer receives events
        // after destruction.
        EventBus.getDefault().unregister(this);
    }
}
