/*
 * Lists one person's talk records page by page under a header for that person, and opens
 * TalkAddActivity from the floating button to add a record. The adapter is filled in three indexed
 * slots: 0 holds the person from the "info" extra, 1 holds the extra summary returned with each
 * page, and 2 holds the talk rows. getData sends the person number, the current page and a page
 * size of 20 as SM2-encrypted JSON. onRefresh and onLoadMore set page before calling getData, and
 * each response updates totalPage, which limits onLoadMore.
 */
package com.norvotec.jd831.ui.works.talk;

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
import com.norvotec.jd831.adapter.TalkListHolder;
import com.norvotec.jd831.adapter.TimeTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangListBinding;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class TalkListActivity extends XBaseActivity<ActivityJiafangListBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    /**
     * page is 1-based and is advanced before the request is sent, which is why the failure handler
     * steps it back.
     */
    private int page = 1;       //  当前所在页
    /**
     * totalPage starts at 0, so onLoadMore refuses to load until a response has set it.
     */
    private int totalPage = 0;  //  总页数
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
        binding.recycler.getAdapter().bindHolder(new TalkListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);

        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");

        if (peopleListEntity != null) {
            // Slot 0 is filled only when the caller passed the person object.
            binding.recycler.getAdapter().setData(0,peopleListEntity);
        }

    }

    @Override
    protected void initListener() {
        binding.fab.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",peoId);
            // The same person object is forwarded to the add screen, even if it is null.
            bundle.putSerializable("info",peopleListEntity);
            XIntentUtil.redirectToNextActivity(TalkListActivity.this,TalkAddActivity.class,bundle);
        });
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/talk/app/th/page");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String,Object> map = new HashMap<>();
        map.put("xyrbh",peoId);
        map.put("page",page);
        map.put("rows",20);
        // The whole map is serialized to JSON and encrypted with the cached params_token, and the
        // ciphertext becomes the POST body.
        String encrypt = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map));
        XHttpUtils.postJson(this, params, encrypt, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String str) {
                XResultData<XResultPageData<TalkListEntity>> data = new Gson().fromJson(str, new TypeToken<XResultData<XResultPageData<TalkListEntity>>>(){}.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        if (data.getData().getExtra() != null) {
                            // Slot 1 is replaced on every page, so it always reflects the latest
                            // response.
                            binding.recycler.getAdapter().setData(1,data.getData().getExtra());
                        }

                        totalPage = data.getData().getTotalPage();
                        if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the rows, so a refresh drops the old ones. Later
                            // pages append to the list.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2,data.getData().getRecords());
                            }else{
                                binding.recycler.getAdapter().addDataAll(2,data.getData().getRecords());
                            }
                        }else {
                            // An empty later page keeps the rows already shown. An empty page 1
                            // clears them and shows the empty hint.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(2, new ArrayList<TalkListEntity>());
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(TalkListActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failed load-more steps page back, so the next onLoadMore asks for the same
                // page again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, and stops the pull or load indicator.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        page= 1;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // With totalPage 3, pages 2 and 3 are loaded in turn. At page 3 the call returns false,
        // telling the layout there is nothing more to load.
        if (page < totalPage){
            page++;
            getData();
            return true;
        }
        return false;
    }
}
