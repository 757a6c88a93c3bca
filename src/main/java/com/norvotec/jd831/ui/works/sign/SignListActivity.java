/*
 * Shows the paged sign-in records of one person, under header rows for the next sign-in cycle and
 * the person. A single adapter holds four slots: 0 for the next cycle, 1 and 2 for the person, and
 * 3 for the records. Pull-to-refresh, load-more and two EventBus events all change page or the
 * filter and call getData, which replaces slot 3 on page 1 and appends to it on later pages. The
 * subscription is registered in initView and removed in onDestroy.
 */
package com.norvotec.jd831.ui.works.sign;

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
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.adapter.SignListHolder;
import com.norvotec.jd831.adapter.SignTimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivityUrineListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class SignListActivity extends XBaseActivity<ActivityUrineListBinding> implements XRefreshLayout.PullLoadMoreListener{

    /**
     * Status filter sent with each list request, first from the "yjztbh" extra, later replaced by
     * YjztbhListBean events.
     */
    private String yjztbh;
    private String peoId;
    /**
     * page is 1-based; totalPage comes from the latest reply and stays 0 before the first one, so
     * load-more asks for nothing until then.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * True only for the first load; refresh, load-more and the event handlers set it false before
     * requesting.
     */
    private boolean isShow = true;
    private PeopleInfoEntity peopleListEntity;

    @Override
    protected ActivityUrineListBinding getViewBinding() {
        return ActivityUrineListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The setData and addDataAll calls in this class address slots 0 to 3, one for each holder
        // bound here.
        binding.recycler.getAdapter().bindHolder(new SignTimeTopHolder());
        binding.recycler.getAdapter().bindHolder(new AllCodeTopHolder());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new SignListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity= (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Without an "info" extra, the two person slots stay empty.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(1,peopleListEntity);
            binding.recycler.getAdapter().setData(2,peopleListEntity);
        }
        // The next cycle is fetched only once, here, and is not reloaded on refresh.
        getNextTime();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",peoId);
            // The add screen gets the same person id and info, so a new record belongs to this
            // person.
            bundle.putSerializable("info",peopleListEntity);
            XIntentUtil.redirectToNextActivity(this, SignAddActivity.class, bundle);
        });
    }

    @Override
    protected void getData() {
        /**
         * 列表
         */
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/sign/app/qd/list");
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        // The map is turned into JSON, encrypted with "params_token" and posted as the body; rows
        // is fixed at 20, so page 3 asks for the third block of 20.
        Map<String, Object>  map = new HashMap<>();
        map.put("xyrbh",peoId);
        map.put("yjztbh",yjztbh);
        map.put("page",page);
        map.put("rows",20);
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),new Gson().toJson(map)), DialogUtils.showLoadDialog(this,""),isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<SignListEntity>> data = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<SignListEntity>>>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData()!=null) {
                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the list, so a refresh drops older rows; later pages
                            // append.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(3,data.getData().getRecords());
                            }else{
                                //加载
                                binding.recycler.getAdapter().addDataAll(3,data.getData().getRecords());
                            }
                        }else{
                            // An empty later page leaves the list as it is; an empty first page
                            // clears slot 3 and shows the no-data text.
                            if (page == 1) {
                                //无数据
                                binding.recycler.getAdapter().setData(3,new ArrayList<SignListEntity>());
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Null data on page 1 shows the no-data text but keeps whatever slot 3
                        // already held.
                        if (page == 1) {
                            //无数据
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    XToastUtil.showToast(SignListActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int i, String message) {
                // A failed load-more rolls page back, so the next load-more retries it; for
                // example, a failed page 3 returns page to 2.
                if (page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the pull or load indicator always stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    private void getNextTime(){
        /**
         * 下次信息
         */
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh="+peoId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/rule/app/rwzq/getNextQdzq?query="+query);
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");
        // Only a status 0 reply with data fills slot 0; anything else leaves the header without a
        // next cycle.
        XHttpUtils.get(this,params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ZHouQiEntity> data = new Gson().fromJson(result,
                                new TypeToken<XResultData<ZHouQiEntity>>() {
                                }.getType());
                        if (data.getStatus() == 0) {
                            if (data.getData() != null) {
                                binding.recycler.getAdapter().setData(0,data.getData());
                            }
                        }
            }

            @Override
            public void onFailed(int i, String s) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRefresh() {
        page  = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With page 2 and totalPage 3, page 3 is requested and true is returned; at page 3 it
        // returns false and sends no request.
        if (page < totalPage) {
            page += 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * Any SignListEntity event reloads page 1 with the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    /**
     * The filter is replaced before the reload, so page 1 is fetched with the new yjztbh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            yjztbh = entity.getYjztbh();
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
