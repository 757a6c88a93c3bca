/*
 * Shows a paged list of records for the person cached under "drug_id". getData builds a JSON body
 * with the id, page, a fixed 20 rows and an rwlx filter array, encrypts it with SM2 and the cached
 * token, and posts it. Page 1 replaces the list, and later pages append to it. onRefresh resets to
 * page 1, while onLoadMore advances only while page is below the totalPage from the last reply. A
 * non-empty "param" extra selects the "签到详情" title with filter ["11"]; otherwise the title is
 * "检测详情" with ["0","1"].
 */
package com.norvotec.jd831.ui.drug.quanxi;

import android.text.TextUtils;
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
import com.norvotec.jd831.adapter.drug.GuanKongZqListHolder;
import com.norvotec.jd831.bean.GkzqListEntity;
import com.norvotec.jd831.databinding.ActivityQxListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class GuanKZqQxListActivity extends XBaseActivity<ActivityQxListBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page for the next request; onLoadMore raises it before calling getData, and
     * onFailed lowers it so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; it is 0 before the first one, so onLoadMore
     * returns false until a reply arrives.
     */
    private int totalPage;
    /**
     * Passed to postJson alongside the load dialog; refresh and load-more set it to false, and
     * nothing sets it back to true.
     */
    private boolean isShowDialog = true;
    private String peoId;
    private String param;

    @Override
    protected ActivityQxListBinding getViewBinding() {
        return ActivityQxListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        param = getIntent().getStringExtra("param");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new GuanKongZqListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // Any non-empty value counts, matching the check in getData, so the title and the filter
        // always agree.
        if (!TextUtils.isEmpty(param)) {
            binding.tvTopTitle.setText("签到详情");
        } else {
            binding.tvTopTitle.setText("检测详情");
        }
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void getData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/smgkzq");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xyrbh", XShareCacheUtils.getInstance().getString("drug_id"));
            jsonObject.put("page", page);
            jsonObject.put("rows", 20);
            JSONArray jsonArray = new JSONArray();
            // The filter array is rebuilt on each request from the same param, so every page of
            // one screen uses the same filter.
            if (!TextUtils.isEmpty(param)) {
                jsonArray.put("11");
            } else {
                jsonArray.put("0");
                jsonArray.put("1");
            }
            jsonObject.put("rwlx", jsonArray);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked so getData keeps the base class
            // signature.
            throw new RuntimeException(e);
        }

        // The whole JSON body is encrypted into one string with the cached "params_token" value
        // and posted as the payload.
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, requestParams, params, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<GkzqListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<GkzqListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        // Page 1 overwrites adapter slot 0, so a refresh drops all pages loaded
                        // earlier; later pages are appended to the same slot.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty page after the first leaves the loaded rows and the no-data
                        // view as they are.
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
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // This only undoes a load-more step; for example, a failure while loading page 3
                // returns page to 2, so the next pull requests 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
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
        // With page 2 and totalPage 3, this requests page 3 and returns true; at page 3 it returns
        // false without sending a request.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            getData();
            return true;
        }
        return false;
    }

}
