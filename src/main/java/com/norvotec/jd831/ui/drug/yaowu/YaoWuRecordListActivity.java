/*
 * Shows a paged, pull-to-refresh list of records for the logged-in user. Each request puts the
 * user's yhXdryId, the current page and a fixed page size of 20 into a map. The map is serialised
 * with Gson, encrypted with SM2Utils using the cached "params_token", and posted as the JSON body.
 * The fields page and totalPage are shared between the response callbacks and the listener
 * methods. onRefresh goes back to page 1, onLoadMore moves forward only while pages remain, and
 * failed loads step the page back. Page 1 responses replace the adapter data, while later pages
 * append to it. The top-right button opens QrCodeActivity.
 */
package com.norvotec.jd831.ui.drug.yaowu;

import android.app.Dialog;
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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.YaoWuRecordListHolder;
import com.norvotec.jd831.bean.FuYaoRecordEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class YaoWuRecordListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Stays null when no user info is stored.
     */
    private String peoId;
    /**
     * page is 1-based; totalPage comes from the latest successful response and stays 0 until then,
     * so onLoadMore refuses before the first load.
     */
    private int page = 1, totalPage = 0;
    /**
     * Handed to XHttpUtils.postJson; it is true only for the first load, and refresh and load-more
     * set it to false.
     */
    private boolean isShow = true;

    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        if (UserInfoUtils.getUserInfo() != null) {
            peoId = UserInfoUtils.getUserInfo().getYhXdryId();
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new YaoWuRecordListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        binding.base.ivRight.setImageResource(R.mipmap.ic_qrcode);
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/ywwczl/fyjl/xyr/page");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        map.put("xyrbh", peoId);
        map.put("page", page);
        // Fixed page size; totalPage from the server is expected to be counted in pages of this
        // size.
        map.put("rows", 20);
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map));
        // A new loading dialog is created on every call, including refresh and load-more.
        Dialog showLoadDialog = DialogUtils.showLoadDialog(this, "");
        XHttpUtils.postJson(this, params, query, showLoadDialog, isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type resultType = new TypeToken<XResultData<XResultPageData<FuYaoRecordEntity>>>(){}.getType();
                XResultData<XResultPageData<FuYaoRecordEntity>> resultData = new Gson().fromJson(result, resultType);
                if (resultData.getStatus() == 0) {
                    if(resultData.getData() != null){
                        // Updated on each successful response that has data, so a refresh
                        // recalculates how far load-more may go.
                        totalPage = resultData.getData().getTotalPage();
                        if(resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list; any later page appends, for example a
                            // refresh followed by one load-more gives the first 20 records plus
                            // the next ones.
                            if(page == 1){
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page changes nothing on screen and keeps the advanced
                            // page number.
                            if(page == 1){
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    } else {
                        // Null data is treated like an empty page.
                        if(page == 1){
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                } else {
                    // A non-zero status on page 1 shows the empty state without any message. On
                    // later pages only the page is taken back.
                    if(page == 1){
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0, new ArrayList<>());
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // Steps back so the next load-more requests the same page again; for example, a
                // failed page 3 returns page to 2. Page 1 is never decremented, so page stays at
                // least 1.
                if(page > 1){
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, ending the refresh or load-more indicator
                // either way.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }


    @Override
    protected void initListener() {
        binding.base.btRight.setOnClickListener(v -> {
            XIntentUtil.redirectToNextActivity(YaoWuRecordListActivity.this, QrCodeActivity.class);
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list rather than append to it.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage = 3, calls move page from 1 to 2 and from 2 to 3, then return false at 3;
        // true means a request was started.
        if(page < totalPage){
            page++;
            isShow = false;
            getData();
            return true;
        } else {
            return false;
        }
    }
}
