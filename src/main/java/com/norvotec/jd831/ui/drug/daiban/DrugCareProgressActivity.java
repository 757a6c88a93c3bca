/*
 * Shows the progress list for one gaBh received in the "gaBh" intent extra, for example the code
 * sent by DrugCareAssistActivity. getData fetches the list with an encrypted query and hands it to
 * the adapter. Pull to refresh runs getData again, and load more is turned off.
 */
package com.norvotec.jd831.ui.drug.daiban;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.drug.CareProgressListHolder;
import com.norvotec.jd831.bean.DrugCareProgressBean;
import com.norvotec.jd831.databinding.ActivityCareProgressBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.List;

import org.xutils.http.RequestParams;

public class DrugCareProgressActivity extends XBaseActivity<ActivityCareProgressBinding> implements XRefreshLayout.PullLoadMoreListener {
    private String gaBh;
    @Override
    protected ActivityCareProgressBinding getViewBinding() {
        return ActivityCareProgressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // If the extra is absent, gaBh is null and the query string becomes "gaBh=null" through
        // string concatenation.
        gaBh = getIntent().getStringExtra("gaBh");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new CareProgressListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = SM2Utils.encrypt(token, "gaBh=" + gaBh);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/pagaTj/pagaJdList?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<DrugCareProgressBean>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<DrugCareProgressBean>>>() {}.getType());
                if (entity.getStatus() == 0){
                    // The adapter data is replaced only on status 0; any other status leaves the
                    // current list as it is.
                    binding.recycler.getAdapter().setData(0,entity.getData());
                }
            }

            @Override
            public void onFailed(int status, String error) {

            }

            @Override
            public void onFinished() {
                // The pull state is completed in onFinished rather than onSuccess, so a failed
                // request also ends it.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Returning false turns off paging, since the whole list comes back in one request.
     */
    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
