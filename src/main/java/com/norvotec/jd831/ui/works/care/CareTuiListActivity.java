/*
 * Shows a pull-to-refresh, paged list of CareTuiListEntity records fetched twenty at a time from
 * the server. getData builds each page request, and its callback either replaces the list for page
 * 1 or appends later pages, reading totalPage from every successful response. onRefresh,
 * onLoadMore and the two EventBus handlers only set page and the dialog flag before calling
 * getData. EventBus registration in initListener must be balanced by the unregistration in
 * onDestroy.
 */
package com.norvotec.jd831.ui.works.care;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.CareTuiListHolder;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class CareTuiListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * page is the last page requested, starting at 1. totalPage stays 0 until a response carrying
     * data sets it, so onLoadMore declines until then.
     */
    private int page = 1, totalPage = 0;
    /**
     * Only a request made before any refresh, load-more or event passes true. Each of those paths
     * sets this false and nothing sets it back.
     */
    private boolean isShowDialog = true;

    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new CareTuiListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData() {
        // For page 3 this builds page=3&rows=20 before encryption, so the page size is fixed at
        // twenty rows per request.
        String mParam = "page=" + page + "&rows=20";
        // query string is SM2-encrypted with the cached token
        String mAesParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), mParam);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/pagaTj/listAppPagaTj?query=" + mAesParams);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<CareTuiListEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<CareTuiListEntity>>>() {
                }.getType());
                // Status 0 counts as success. Any other status, a null data block or an empty
                // record list shows the no-data view and clears the adapter.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter contents, so a refresh drops the old
                            // rows. Later pages append after the rows already shown.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, data.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, data.getData().getRecords());
                            }
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList<>());
                        }
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0, new ArrayList<>());
                    }
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    binding.recycler.getAdapter().setData(0, new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // This undoes the increment made in onLoadMore. If page 2 fails, page goes back to
                // 1 and the next load-more asks for page 2 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure, ending the pull or load spinner; onFailed only
                // steps the page back, so a failed request leaves the list as it was.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3 and page 3 this returns false and sends no request. Because totalPage
        // starts at 0, nothing loads before the first response sets it.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * A posted CareTuiListEntity reloads from page 1 without the loading dialog. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareTuiListEntity event) {
        if (event != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    /**
     * Same reload as the handler above, triggered by an OnePeoCeListEntity event instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity event) {
        if (event != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initListener, so the bus keeps no reference to the
        // destroyed activity and posts no events to it.
        EventBus.getDefault().unregister(this);
    }
}
