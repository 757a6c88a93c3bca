/*
 * Lists one person's one-person-one-plan records twenty per page, with the person's info as a
 * header row (adapter section 0) and the records in section 1. Each page is requested with an
 * encrypted JSON POST. Pull-to-refresh and any non-null OnePeoCeListEntity event restart at page
 * 1, and load-more advances the page while it is below the server's totalPage. The floating button
 * opens the add screen with the same person number and info.
 */
package com.norvotec.jd831.ui.works.care;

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
import com.norvotec.jd831.adapter.CareOnePeoCeListHolder;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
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
 * 关爱帮扶-一人一策制定-列表
 */
public class CareOnePeoPolicyListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Person number from the "id" extra, sent as xyrbh in every page request.
     */
    private String peoId;
    /**
     * page is the page number the current or next request asks for. totalPage is 0 until a
     * response arrives, so onLoadMore fetches nothing before the first page loads.
     */
    private int page=1,totalPage=0;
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
        binding.recycler.getAdapter().bindHolder(new CareOnePeoCeListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Without an "info" extra, the header section is not set here.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(0, peopleListEntity);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("id", peoId);
            b.putSerializable("info", peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, CareOnePeoCeAddActivity.class,b);

        });
    }

    @Override
    protected void getData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/yryc/listYrycJl");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // The body fields are serialized to JSON with Gson and then encrypted with the cached
        // params_token; postJson sends the encrypted string.
        Map<String, Object> params = new HashMap<>();
        params.put("xyrbh", peoId);
        params.put("page",page);
        params.put("rows", 20);

        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(params));
        XHttpUtils.postJson(this, requestParams, query, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<OnePeoCeListEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<OnePeoCeListEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        // totalPage is refreshed from every successful response, so onLoadMore
                        // compares against the latest count.
                        totalPage=xResultData.getData().getTotalPage();
                        if (xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0) {

                            // Page 1 replaces section 1 and later pages append to it; a null or
                            // empty record list empties section 1 on page 1 and leaves it as it
                            // was on a later page.
                            if (page==1){
                                binding.recycler.getAdapter().setData(1, xResultData.getData().getRecords());
                            }else {
                                binding.recycler.getAdapter().addDataAll(1, xResultData.getData().getRecords());
                            }
                        } else if (page == 1) {
                            binding.recycler.getAdapter().setData(1, new ArrayList<OnePeoCeListEntity>());
                        }
                    }

                } else {
                    XToastUtil.showToast(CareOnePeoPolicyListActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure to stop the refresh or load-more indicator.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String s) {
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page=1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, a call at page 2 loads page 3 and returns true; at page 3 it returns
        // false and requests nothing.
        if (page<totalPage){
            page++;
            getData();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity entity){
        // A non-null event reloads from page 1, which replaces section 1.
        if (entity!=null){
            page=1;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription taken in initView so that events no longer reach a destroyed
        // page.
        EventBus.getDefault().unregister(this);
    }
}
