/*
 * Lists the current user's records from the server in a pull-to-refresh list, and opens
 * YiDiSerAddActivity from the title bar button. The query string is encrypted with SM2Utils using
 * the cached "params_token" before it goes into the URL. The page and totalPage fields drive
 * paging. A refresh, or a posted TaskSpListEntity event, resets to page 1 and replaces the list,
 * while load-more moves forward only while page is below totalPage and appends. EventBus
 * registration happens in initView and is undone in onDestroy.
 */
package com.norvotec.jd831.ui.drug.yidi;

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
import com.norvotec.jd831.adapter.drug.DrugYiDiBgListHolder;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.YiDiListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class YiDiServListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Stays null when UserInfoUtils has no user. String concatenation then puts the text null into
     * the query.
     */
    private String peoId;
    /**
     * The 1-based page number sent to the server. Refresh and events reset it to 1, onLoadMore
     * increments it, and onFailed steps it back.
     */
    private int page = 1;
    /**
     * Total pages reported by the last successful response. It is 0 until one arrives, so
     * onLoadMore starts no request before the first load succeeds.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.get with the load dialog. It starts true for the first load, and every
     * later reload path sets it false before calling getData.
     */
    private boolean isShow = true;
    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // getUserInfo is called twice, so the null check guards the second call.
        if (UserInfoUtils.getUserInfo()!=null){
            peoId = UserInfoUtils.getUserInfo().getYhXdryId();
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new DrugYiDiBgListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.base.tvRight.setText("申请");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.base.btRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes peoId to the add screen under the key "id".
            bundle.putString("id",peoId);
            XIntentUtil.redirectToNextActivity(this,YiDiSerAddActivity.class,bundle);
        });
    }

    @Override
    protected void getData() {
            // Page size is fixed at 20. For example, the second load sends
            // xyrbh=<id>&page=2&rows=20.
            String query = "xyrbh="+peoId+
                    "&page="+page +
                    "&rows="+20;
            // The whole plain query is encrypted, and only the result is appended after "?query=".
            String sm2Query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), query);
            RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/ryejzt/listCR?query=" + sm2Query);
            requestParams.addHeader("Content-Type", "application/json");
            requestParams.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(YiDiServListActivity.this, ""), isShow,new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<XResultPageData<YiDiListEntity>> mResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<YiDiListEntity>>>(){}.getType());
                    // Only status 0 is treated as success. Any other status is handled like an
                    // empty result.
                    if(mResultData.getStatus() == 0){
                        if (mResultData.getData() != null){
                            totalPage = mResultData.getData().getTotalPage();
                            if(mResultData.getData().getRecords() != null && mResultData.getData().getRecords().size() > 0 ){
                                binding.tvNoData.setVisibility(View.GONE);
                                // Page 1 replaces the adapter contents at index 0, and later pages
                                // append to them.
                                if(page == 1){
                                    binding.recycler.getAdapter().setData(0,mResultData.getData().getRecords());
                                }else {
                                    binding.recycler.getAdapter().addDataAll(0,mResultData.getData().getRecords());
                                }
                            }else {
                                // An empty later page leaves the rows already shown. Only page 1
                                // clears the list and shows the no-data view.
                                if(page == 1){
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    binding.recycler.getAdapter().setData(0,new ArrayList<>());
                                }
                            }
                        }else {
                            if(page == 1){
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0,new ArrayList<>());
                            }
                        }
                    }else {
                        if(page == 1){
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0,new ArrayList<>());
                        }
                    }
                }
                @Override
                public void onFailed(int code, String msg) {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again. Page 1 is never decremented.
                    if (page > 1) {
                        page = page - 1;
                    }
                }

                @Override
                public void onFinished() {
                    // Ends the refresh or load-more state of the list layout.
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
        // For example, with totalPage 3 and page 3 this returns false and sends nothing. With page
        // 2 it loads page 3 and returns true.
        if (page< totalPage ) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity info) {
        if (info != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
