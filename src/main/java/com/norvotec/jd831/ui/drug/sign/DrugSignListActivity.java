/*
 * Lists the current user's sign-in records in pages of 20, with pull-to-refresh, load-more and a
 * title-bar button that opens the add screen. getData posts an encrypted JSON body holding the
 * person id, page and row count. It then replaces the list for page 1 or appends to it for later
 * pages. The fields page, totalPage and isShow are shared by getData, onRefresh, onLoadMore and
 * onEvent, and each caller sets page before calling getData. The activity registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.drug.sign;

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
import com.norvotec.jd831.adapter.drug.DrugSignListHolder;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class DrugSignListActivity extends XBaseActivity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Person id taken from the stored user info; it stays null when no user info exists and is
     * then used as is, both in the request and in the add-screen bundle.
     */
    private String peoId;

    /**
     * One-based page number sent to the server; onLoadMore raises it, and onRefresh and onEvent
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply; it is 0 until one arrives, so onLoadMore refuses
     * to request more before the first page is back.
     */
    private int totalPage = 0;
    /**
     * Passed to postJson together with the loading dialog; it is true only for the first load, and
     * refresh, load-more and events all set it to false for the rest of the activity's life.
     */
    private boolean isShow = true;

    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        if (UserInfoUtils.getUserInfo() != null){
            peoId = UserInfoUtils.getUserInfo().getYhXdryId();
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new DrugSignListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        // The right-hand title button reads "新增签到" (add sign-in) and is tinted with the main
        // colour.
        binding.base.tvRight.setText("新增签到");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));

        // Without this registration onEvent is never delivered; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.base.btRight.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The add screen receives the person id under "id" and the fixed value "center" under
            // "from".
            bundle.putString("id",peoId);
            bundle.putString("from","center");
            XIntentUtil.redirectToNextActivity(DrugSignListActivity.this, DrugSignAddActivity.class,bundle);
        });
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/sign/app/qd/list");
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("xyrbh",peoId);
        paramsMap.put("page",page);
        // Twenty rows per page, so page 3 asks for records 41 to 60.
        paramsMap.put("rows",20);

        String paramData = new Gson().toJson(paramsMap);
        // The whole JSON text is encrypted with the cached params_token and sent as the body
        // instead of the plain map.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), paramData);//加密query

        XHttpUtils.postJson(this, params, query, DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<XResultPageData<SignListEntity>> resultData = new Gson().fromJson(data, new TypeToken<XResultData<XResultPageData<SignListEntity>>>() {}.getType());
                if (resultData.getStatus() == 0){
                    if (resultData.getData() != null){
                        // totalPage is updated on every successful reply before the records are
                        // checked, so onLoadMore sees the newest count even when this page came
                        // back empty.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces whatever is shown, which covers the first load and
                            // every refresh; later pages are appended below the existing rows.
                            if (page == 1){
                                binding.recycler.getAdapter().setData(0,resultData.getData().getRecords());
                            }else {
                                binding.recycler.getAdapter().addDataAll(0,resultData.getData().getRecords());
                            }
                        }else {
                            // An empty later page changes nothing, so rows already shown stay;
                            // only an empty first page clears the list and shows the no-data text.
                            if (page == 1){
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0,new ArrayList());

                            }
                        }
                    }else {
                        if (page == 1){
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.recycler.getAdapter().setData(0,new ArrayList());
                        }
                    }

                }else {
                    // A nonzero status is treated like an empty reply: page 1 clears the list,
                    // later pages keep their rows, and page is not rolled back.
                    if (page == 1){
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.recycler.getAdapter().setData(0,new ArrayList());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (page > 1){
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh or load-more indicator whichever way the request ended.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        this.isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, successive calls move page from 1 to 2 and then to 3; after that 3 < 3
        // fails, false is returned and no request is sent.
        if (this.page < totalPage){
            this.page = this.page + 1;
            this.isShow = false;
            getData();
            return true;
        }else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity spListEntity){
        if (spListEntity != null){
            this.page = 1;
            this.isShow = false;
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
