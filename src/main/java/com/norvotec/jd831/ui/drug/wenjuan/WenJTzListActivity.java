/*
 * Shows a paged, pull-to-refresh list of SyVOListBean records, with each row drawn by
 * WjHTzListHolder. getData posts the encrypted body {page, rows: 20}. Page 1 replaces the list and
 * later pages append to it, while totalPage from each response limits load-more. Refresh,
 * load-more and WenJuanBean events set page and isShow before calling getData, and a failed later
 * page moves page back. The screen is registered on EventBus from initView until onDestroy.
 */
package com.norvotec.jd831.ui.drug.wenjuan;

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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.WjHTzListHolder;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.databinding.ActivityBaseListBinding;
import com.norvotec.jd831.ui.base.XBase2Activity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class WenJTzListActivity extends XBase2Activity<ActivityBaseListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * 1-based number of the page last requested; the response callbacks read it to decide between
     * replacing and appending.
     */
    private int page=1;
    /**
     * Page count from the latest successful response; it stays 0 until then, so onLoadMore
     * requests nothing before the first load succeeds.
     */
    private int totalPage=0;
    /**
     * Passed to XHttpUtils.postJson next to the loading dialog; it starts true, and every reload
     * path sets it to false before calling getData.
     */
    private boolean isShow = true;

    @Override
    protected ActivityBaseListBinding getViewBinding() {
        return ActivityBaseListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager
                (this));
        binding.recycler.getAdapter().bindHolder(new WjHTzListHolder());
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.re.setBackgroundColor(getResources().getColor(R.color.white));
        // Needed for onEvent to receive WenJuanBean; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl()
                +"/personinfo/web/xxzx/xdry/syListPage");
        requestParams.addHeader("Content-Type","application/json");
        requestParams.addHeader("Origin-Content-Type","application/json");
        JSONObject xzsObject = new JSONObject();
        try {
            xzsObject.put("page",page);
            // The page size is fixed at 20 records per request.
            xzsObject.put("rows",20);
        } catch (JSONException e) {
        }
        XHttpUtils.postJson(this, requestParams,
                SM2Utils.encrypt(XShareCacheUtils.getInstance().
                        getString("params_token"),xzsObject.toString()),
                DialogUtils.showLoadDialog(this,""),isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        XResultData<XResultPageData<SyVOListBean>> listXResultData = gson.fromJson(data,
                                new TypeToken<XResultData<XResultPageData<SyVOListBean>>>(){}.getType());
                        if (listXResultData.getStatus() == 0) {
                            if(listXResultData.getData()!=null){
                                // Updated on each successful response that has data, including
                                // responses for later pages.
                                totalPage = listXResultData.getData().getTotalPage();
                                if(listXResultData.getData().getRecords()!=null&&
                                        listXResultData.getData().getRecords().size()>
                                                0){
                                    binding.tvNoData.setVisibility(View.GONE);
                                    // Example: on page 1 the records replace the list; after a
                                    // load-more sets page to 2, they are appended to it.
                                    if(page == 1){
                                        binding.recycler.getAdapter().setData(0, listXResultData.getData().getRecords());
                                    }else {
                                        binding.recycler.getAdapter().addDataAll(0, listXResultData.getData().getRecords());
                                    }
                                }else {
                                    // An empty later page leaves the list and the no-data view as
                                    // they are; only an empty page 1 clears the list and shows
                                    // no-data.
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
                        } else {
                            // A non-zero status is treated like an empty result: it clears the
                            // list only on page 1 and shows no message.
                            if(page==1){
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                binding.recycler.getAdapter().setData(0,new ArrayList<>());
                            }
                        }
                    }
                    @Override
                    public void onFinished() {
                        // Ends the refresh or load-more indicator whatever the outcome.
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onFailed(int status, String errorString) {
                        // Moves page back so the next load-more asks for the same page. For
                        // example, a failure on page 3 sets page to 2, and the next onLoadMore
                        // asks for 3 again; a failure on page 1 leaves it at 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        page=1;
        isShow =false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: with totalPage 3, page 2 becomes 3 and true is returned; at page 3, false is
        // returned and no request is made.
        if (page < totalPage) {
            page = page+1;
            isShow =false;
            getData();
            return true;
        }
        return false;
    }

    /**
     * A submitted questionnaire elsewhere posts WenJuanBean; any non-null one reloads the list
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WenJuanBean wenJuanBean) {
        if(wenJuanBean!=null){
            page=1;
            isShow =false;
            getData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
