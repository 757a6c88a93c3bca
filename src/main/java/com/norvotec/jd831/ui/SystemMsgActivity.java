/*
 * Shows system notices in a pull-to-refresh list, requested page by page with 20 rows each. The
 * query string is SM2-encrypted using the cached "params_token" value. Each page's records are
 * reversed before display: page 1 replaces the list and, on first load, scrolls to its last item,
 * while later pages are inserted at index 0. onRefresh, not onLoadMore, drives paging through the
 * shared page, totalPage, isPage and isShow fields. initListener marks the messages read on the
 * server, and on success posts a ZhiNengCodeEntity on EventBus.
 */
package com.norvotec.jd831.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.drug.SystemMsgListHolder;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 功能：系统消息
 */
public class SystemMsgActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Set when a pull reloads page 1, so later page-1 loads keep the current scroll position
     * instead of jumping to the end.
     */
    private boolean isPage;
    /**
     * 1-based; it is rolled back when a later page fails, so the next pull requests that page
     * again.
     */
    private int page = 1;
    /**
     * Stays 0 until a successful response reports the page count, and onRefresh treats 0 like a
     * single page.
     */
    private int totalPage = 0;
    /**
     * True only for the first load; onRefresh clears it before every later request.
     */
    private boolean isShow = true;

    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new SystemMsgListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
        //已读
        readPushNum();
    }

    @Override
    protected void getData() {
        // 加密
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "page=" + page + "&rows=20");
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/smartHelper/sysNotice?query=" + params);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // A new load dialog is created for every call and handed over together with isShow.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<XResultPageData<ZhiNengCodeEntity>> result = new Gson().fromJson(json,
                        new TypeToken<XResultData<XResultPageData<ZhiNengCodeEntity>>>() {
                        }.getType());
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        totalPage = result.getData().getTotalPage();
                        if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            List<ZhiNengCodeEntity> listss = result.getData().getRecords();
                            // Reversed in place before display. Example: records [A, B, C] show as
                            // C, B, A, and with more than one record the first load scrolls to
                            // index 2, which is A.
                            Collections.reverse(listss);
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, listss);
                                if (result.getData().getRecords().size() > 1) {
                                    if (!isPage) {
                                        binding.recycler.getRecyclerView().scrollToPosition(result.getData().getRecords().size() - 1);
                                    }
                                }
                            } else {
                                // Pages after the first are inserted at position 0, above the rows
                                // already shown.
                                binding.recycler.getAdapter().addDataAll(0, listss);
                            }
                        } else {
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                } else {
                    if (page == 1) {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0, new ArrayList<>());
                    } else {
                        // A non-zero status on a later page rolls page back so it is retried.
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // Page 1 is never rolled back, which keeps page at least 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Sends a fixed, encrypted otherId query and checks only the status of the reply.
     */
    private void readPushNum() {
        // 加密
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "otherId=-313543244729694");
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/unReadToReadForLookChatRecord?query=" + params);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData result = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                if (result.getStatus() == 0) {
                    // Posts an empty ZhiNengCodeEntity as a signal to subscribers once the read
                    // call succeeds.
                    EventBus.getDefault().post(new ZhiNengCodeEntity());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // With more than one known page, each pull advances one page until totalPage is reached,
        // then only ends the refresh animation. With 0 or 1 pages it reloads page 1. Example:
        // totalPage 3 and page 1 requests page 2; at page 3 no request is made.
        if (totalPage != 1 && totalPage != 0) {
            if (page < totalPage) {
                page = page + 1;
                isShow = false;
                getData();
            } else {
                binding.recycler.setPullLoadMoreCompleted();
            }
        } else {
            page = 1;
            isPage = true;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Load-more is turned off because paging happens through pull-to-refresh.
        return false;
    }
}
