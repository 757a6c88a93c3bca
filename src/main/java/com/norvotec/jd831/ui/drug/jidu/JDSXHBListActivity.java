/*
 * Shows a paged list of quarterly thought reports for the logged-in user's person id, fetched 20
 * rows at a time from the jdhb list endpoint and drawn with JDSXHBListHolder rows. getData is the
 * one request path. onRefresh, onLoadMore and both EventBus handlers set page and isShow first and
 * then call it, and its callback either replaces the adapter data on page 1 or appends to it on
 * later pages. The activity registers with EventBus in initView and unregisters in onDestroy, so a
 * QuarterlyAddEntity posted after a save in QuarterBaseAddActivity reloads the list from page 1.
 * The floating button opens that add screen with the person id.
 */
package com.norvotec.jd831.ui.drug.jidu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.drug.JDSXHBListHolder;
import com.norvotec.jd831.bean.JDHBListEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class JDSXHBListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Person id from the cached user info; it stays null when no user info is cached. It is sent
     * as xyrbh and also passed to the add screen.
     */
    private String peoId;
    /**
     * The 1-based page requested next. onFailed rolls it back so that a failed load more can be
     * retried for the same page.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. onLoadMore compares against it, so before any
     * response it is 0 and load more is refused.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson together with the loading dialog. It is true only for the first request,
     * because refresh, load more and both event handlers set it to false before calling getData.
     */
    private boolean isShow = true;
    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        if(UserInfoUtils.getUserInfo() != null){
            peoId = UserInfoUtils.getUserInfo().getYhXdryId();
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new JDSXHBListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        EventBus.getDefault().register(this);
        setTitle("季度思想汇报");
        binding.fab.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("id",peoId);
                XIntentUtil.redirectToNextActivity(mContext, QuarterBaseAddActivity.class,b);
            }
        });
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/app/jdhb/list");
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        //创建一个listMap集合
        Map<String, Object> listMap=new HashMap<>();
        listMap.put("xyrbh",peoId);
        listMap.put("page",page);
        listMap.put("rows",20);
        String jsonMap = new Gson().toJson(listMap);
        // The JSON body is encrypted by SM2Utils with the cached params_token, and the ciphertext
        // is what gets posted.
        String accessToken = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token") ,jsonMap);
        XHttpUtils.postJson(this, params, accessToken,
                DialogUtils.showLoadDialog(JDSXHBListActivity.this,""), isShow, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<JDHBListEntity>> rspData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<JDHBListEntity>>>(){}.getType());
                        if (rspData.getStatus() == 0) {
                            if (rspData.getData() != null) {
                                totalPage = rspData.getData().getTotalPage();
                                if (rspData.getData().getRecords()!=null&&rspData.getData().getRecords().size() > 0) {
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the list so that a refresh drops stale rows;
                                    // later pages append to adapter section 0.
                                    if (page == 1) {
                                        binding.recycler.getAdapter().setData(0, rspData.getData().getRecords());
                                    } else {
                                        binding.recycler.getAdapter().addDataAll(0, rspData.getData().getRecords());
                                    }
                                } else {
                                    // An empty later page changes nothing and leaves earlier pages
                                    // on screen. Only an empty first page shows the no-data view
                                    // and clears the list.
                                    if (page == 1) {
                                        binding.tvNoData.setVisibility(View.VISIBLE);
                                        binding.recycler.getAdapter().setData(0, new ArrayList());
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    binding.tvNoData.setVisibility(View.VISIBLE);
                                    binding.recycler.getAdapter().setData(0, new ArrayList());
                                }
                            }
                        } else {
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0, new ArrayList());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Undoes the increment made by onLoadMore. For example, a failed request
                        // for page 3 leaves page at 2, so the next pull asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Runs after both success and failure, so the refresh or load-more
                        // indicator is stopped either way.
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
        // Example: with totalPage 3, page 2 moves to 3 and loads; at page 3 the method returns
        // false and makes no request.
        if(page<totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * Any non-null TaskSpListEntity event reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        if (null != entity) {
            page = 1;
            isShow = false;
            getData();
        }
    }
    /**
     * QuarterBaseAddActivity posts this after a successful save, so the new report appears after
     * the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity entity) {
        if (null != entity) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
