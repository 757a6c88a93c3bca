/*
 * Shows four tabbed task lists, each in its own XRefreshLayout: tab "1" is the paged to-do list
 * (recycler), "2" the paged overdue list (recyclerYq), "3" the rejected list (recyclerSp) and "4"
 * the started-by-me list (recyclerSping). The field from holds the active tab code; it is set from
 * the intent and by the tab buttons, then showTopUI restyles the buttons, shows the matching list
 * and starts that tab's request. The paging counters are shared between the refresh and load-more
 * listeners and the request callbacks, which advance, reset or roll them back. Badge counts come
 * from taskNum, run at startup and on every TaskSpListEntity event, which also reloads the active
 * tab.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.graphics.Color;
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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugDbListHolder;
import com.norvotec.jd831.adapter.drug.DrugDbsxMsgTopHolder;
import com.norvotec.jd831.adapter.drug.DrugTaskCenListHolder;
import com.norvotec.jd831.adapter.drug.DrugTaskCenSpListHolder;
import com.norvotec.jd831.adapter.drug.DrugTaskCenSpingListHolder;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.databinding.ActivityTaskDbListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Acts as the pull listener only for the to-do list. The other three lists get their own listeners
 * in initListener.
 */
public class DrugDbTaskListActivity extends XBaseActivity<ActivityTaskDbListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * One-based page of the to-do list. onLoadMore raises it, onRefresh and tab "1" reset it to 1,
     * and a failed request steps it back.
     */
    private int page = 1;
    /**
     * Total pages from the last successful listTodo response. It stays 0 until then, so onLoadMore
     * returns false before the first page arrives.
     */
    private int totalPage = 0;
    /**
     * Same as page, but for the overdue list.
     */
    private int yuQiPage = 1;
    private int totalYQPage = 0;
    /**
     * Active tab code, "1" to "4". The default is replaced in initView by the intent extra, so
     * callers must pass a "from" extra. A switch on a null String throws NullPointerException in
     * showTopUI.
     */
    private String from = "1";
    private String type = "1";
    /**
     * Passed to postJson by both paged loaders together with the loading dialog. It starts true
     * and is set false by refresh and load-more. Nothing in this class sets it back to true.
     */
    private boolean isShowDialog = true;

    @Override
    protected ActivityTaskDbListBinding getViewBinding() {
        return ActivityTaskDbListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Tab code chosen by the caller. getData later hands it to showTopUI for the first load.
        from = getIntent().getStringExtra("from");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Binding order matters: loadData fills section 0 with the information-completeness header
        // and section 1 with the to-do items.
        binding.recycler.getAdapter().bindHolder(new DrugDbsxMsgTopHolder());
        binding.recycler.getAdapter().bindHolder(new DrugDbListHolder());
        // Only the to-do list uses this activity's onRefresh and onLoadMore.
        binding.recycler.setOnPullLoadMoreListener(this);
        //添加逾期
        binding.recyclerYq.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerYq.getAdapter().bindHolder(new DrugTaskCenListHolder());
        //添加审批
        binding.recyclerSp.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSp.getAdapter().bindHolder(new DrugTaskCenSpListHolder());
        //添加受理中
        binding.recyclerSping.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSping.getAdapter().bindHolder(new DrugTaskCenSpingListHolder());
        //加载任务数量
        taskNum();

        // Registers for onEvent. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // INVISIBLE keeps the button's space in the layout, and showTopUI still restyles it.
        binding.btDsp.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        // Each button stores its code in from before calling showTopUI. Later pull-to-refresh and
        // EventBus reloads read that stored code.
        binding.btOne.setOnClickListener(view -> {
            from = "1";
            showTopUI(from);
        });

        binding.btYuqi.setOnClickListener(view -> {
            from = "2";
            showTopUI(from);
        });

        binding.btTuihui.setOnClickListener(view -> {
            from = "3";
            showTopUI(from);
        });
        binding.btSp.setOnClickListener(view -> {
            from = "4";
            showTopUI(from);
        });

        //审批
        XRefreshLayout.PullLoadMoreListener spListener = new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (from.equals("4")) {
                    //我发起的
                    getSpData("/work/processInstance/getStartByMe", "1");
                } else if (from.equals("3")) {
                    //驳回的
                    getSpData("/work/processInstance/rejected", "");
                }
            }

            @Override
            public boolean onLoadMore() {
                // These lists are loaded in one request, so load-more always reports nothing
                // further.
                return false;
            }
        };
        binding.recyclerSp.setOnPullLoadMoreListener(spListener);
        binding.recyclerSping.setOnPullLoadMoreListener(spListener);
        //逾期
        binding.recyclerYq.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success callback replace the list instead of
                // appending. Unlike the to-do refresh, this leaves isShowDialog unchanged.
                yuQiPage = 1;
                yuQiData();
            }

            @Override
            public boolean onLoadMore() {
                // Example: with yuQiPage 2 and totalYQPage 3, page 3 is requested and true is
                // returned. At page 3 of 3 it returns false without a request.
                if (yuQiPage < totalYQPage) {
                    yuQiPage++;
                    isShowDialog = false;
                    yuQiData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getData() {
        //加载待办
        this.showTopUI(from);
    }

    /**
     * Requests one page of the to-do list. The success callback updates totalPage, the
     * completeness header and the items, and page 1 replaces the items while later pages append.
     */
    protected void loadData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/smartHelper/listTodo");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        // The request body carries the page number, the user id from UserInfoUtils and a fixed
        // page size of 20.
        map.put("page", page);
        map.put("xyrBh", UserInfoUtils.getUserInfo().getYhXdryId());
        map.put("rows", 20);
        // The JSON body is encrypted with SM2Utils using the value cached under "params_token". A
        // loading dialog is built on every call and handed to postJson with isShowDialog.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map)), DialogUtils.showLoadDialog(DrugDbTaskListActivity.this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ZhiNengCodeEntity> entity = new Gson().fromJson(result, new TypeToken<XResultData<ZhiNengCodeEntity>>() {
                }.getType());
                // Status 0 with data means success. Anything else leaves both sections untouched,
                // and onFinished still ends the pull indicator.
                if (entity.getStatus() == 0 && entity.getData() != null) {
                    // Stored before the items are handled, so the next onLoadMore compares against
                    // the newest total.
                    totalPage = entity.getData().getTotalPage();
                    //信息完整度
                    if (entity.getData().getInformationPercent() != null) {
                        binding.recycler.setVisibility(View.VISIBLE);
                        binding.ivNoData.setVisibility(View.GONE);
                        // If all three percentages start with "100.00" (for example "100.00%"),
                        // section 0 keeps its previous content and the empty image is shown. The
                        // to-do branch below hides the image again when there are items.
                        if (entity.getData().getInformationPercent().getJbxxPercent().startsWith("100.00") && entity.getData().getInformationPercent().getYbqkPercent().startsWith("100.00") && entity.getData().getInformationPercent().getXdqkPercent().startsWith("100.00")) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            binding.recycler.getAdapter().setData(0, entity.getData().getInformationPercent());
                            binding.recycler.setVisibility(View.VISIBLE);
                            binding.ivNoData.setVisibility(View.GONE);
                        }
                    }
                    //待办
                    if (entity.getData().getYwList() != null && entity.getData().getYwList().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recycler.setVisibility(View.VISIBLE);
                        // Page 1 replaces section 1; later pages append to it.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(1, entity.getData().getYwList());
                        } else {
                            binding.recycler.getAdapter().addDataAll(1, entity.getData().getYwList());
                        }
                    } else {
                        // An empty page 1 clears section 1. An empty later page leaves the items
                        // already loaded.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(1, new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                // Ends the refresh or load-more animation after success and failure alike.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onFailed(int code, String failedMsg) {
                // Steps back so the next load-more asks for the same page again. Example: a failed
                // page 3 returns page to 2, and a failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * 加载审批相关的页面
     */
    protected void getSpData(String url, String from) {
        // The parameter from is separate from the field. An empty string targets recyclerSp
        // (rejected), and any non-empty string targets recyclerSping (started by me). The url is
        // relative to the API host.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A plain GET with no body and no page parameters, so the whole list arrives in one
        // response.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(DrugDbTaskListActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<TaskSpListEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<TaskSpListEntity>>>() {
                }.getType());
                // A non-empty list fills the target list. An empty list or a non-zero status
                // clears it and shows the empty image. Only the image's visibility changes here,
                // never the list's.
                if (entity.getStatus() == 0 && entity.getData() != null) {
                    if (entity.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(from)) {
                            binding.recyclerSp.getAdapter().setData(0, entity.getData());
                        } else {
                            binding.recyclerSping.getAdapter().setData(0, entity.getData());
                        }
                    } else {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(from)) {
                            binding.recyclerSp.getAdapter().setData(0, new ArrayList<>());
                        } else {
                            binding.recyclerSping.getAdapter().setData(0, new ArrayList<>());
                        }
                    }
                } else {
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(from)) {
                        binding.recyclerSp.getAdapter().setData(0, new ArrayList<>());
                    } else {
                        binding.recyclerSping.getAdapter().setData(0, new ArrayList<>());
                    }
                }
            }

            @Override
            public void onFinished() {
                // Completes the same list that onSuccess chose, using the same empty-or-not test
                // on from.
                if (TextUtils.isEmpty(from)) {
                    binding.recyclerSp.setPullLoadMoreCompleted();
                } else {
                    binding.recyclerSping.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onFailed(int code, String failedMsg) {
            }
        });
    }

    /**
     * 加载逾期列表
     */
    private void yuQiData() {
        // Loads the overdue list like loadData, but the response wraps a page object whose records
        // become section 0 of recyclerYq.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/smartHelper/listOverdue");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        // Sends yuQiPage, not page, so the two paged tabs keep separate positions.
        map.put("page", yuQiPage);
        map.put("xyrBh", UserInfoUtils.getUserInfo().getYhXdryId());
        map.put("rows", 20);
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                        new Gson().toJson(map)), DialogUtils.showLoadDialog(DrugDbTaskListActivity.this, ""), isShowDialog, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<TaskCenListEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<TaskCenListEntity>>>() {
                        }.getType());
                        if (entity.getStatus() == 0 && entity.getData() != null) {
                            // Read by the overdue onLoadMore to decide whether another page
                            // exists.
                            totalYQPage = entity.getData().getTotalPage();
                            if (entity.getData().getRecords() != null && entity.getData().getRecords().size() > 0) {
                                binding.ivNoData.setVisibility(View.GONE);
                                // Page 1 replaces the list and later pages append to it, mirroring
                                // the to-do list.
                                if (yuQiPage == 1) {
                                    binding.recyclerYq.getAdapter().setData(0, entity.getData().getRecords());
                                } else {
                                    binding.recyclerYq.getAdapter().addDataAll(0, entity.getData().getRecords());
                                }
                            } else {
                                // An empty later page keeps the loaded records and leaves the
                                // empty image as it was.
                                if (yuQiPage == 1) {
                                    binding.ivNoData.setVisibility(View.VISIBLE);
                                    binding.recyclerYq.getAdapter().setData(0, new ArrayList<>());
                                }
                            }

                        } else {
                            // A non-zero status on page 1 clears the list. On a later page the
                            // loaded records stay.
                            if (yuQiPage == 1) {
                                binding.ivNoData.setVisibility(View.VISIBLE);
                                binding.recyclerYq.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        binding.recyclerYq.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onFailed(int code, String failedMsg) {
                        // Same rollback as the to-do list, so a retry requests the failed page
                        // again.
                        if (yuQiPage > 1) {
                            yuQiPage--;
                        }
                    }
                });
    }

    /**
     * Sends two independent GET requests with no loading dialog. Their replies can arrive in
     * either order, and each fills its own two badges.
     */
    private void taskNum() {
        // The query text "xyrbh=" plus the user id is encrypted with the cached "params_token"
        // value and passed as the query parameter.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xyrbh=" + UserInfoUtils.getUserInfo().getYhXdryId());

        RequestParams paramsSmart = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/smartHelper/getNums?query=" + query);
        paramsSmart.addHeader("Content-Type", "application/x-www-form-urlencoded");
        paramsSmart.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, paramsSmart, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<TaskNumEntity> entity = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                if (entity.getStatus() == 0 && entity.getData() != null) {
                    // Fills the overdue and pending badges from the first response.
                    binding.tvYq.setText(entity.getData().getYqrw());
                    binding.tvDwc.setText(entity.getData().getDwcrw());
                }
            }

            // Failures are ignored, so the badges keep their previous text.
            @Override
            public void onFailed(int code, String failedMsg) {
            }

            @Override
            public void onFinished() {

            }
        });

        // The second request counts rejected and started-by-me items for the other two badges.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/work/processInstance/count");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<TaskNumEntity> entity = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                if (entity.getStatus() == 0 && entity.getData() != null) {
                    binding.tvTh.setText(entity.getData().getRejectedToMe());
                    binding.tvSp.setText(entity.getData().getStartByMe());
                }
            }

            @Override
            public void onFailed(int code, String failedMsg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 so the result replaces the list. isShowDialog is set false for this
        // and all later paged loads.
        page = 1;
        isShowDialog = false;
        loadData();
    }

    @Override
    public boolean onLoadMore() {
        // Example: on page 1 of 3 it requests page 2 and returns true. On page 3 of 3 it returns
        // false and sends nothing.
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            loadData();
            return true;
        }
        return false;
    }

    /**
     * 显示顶部
     */
    private void showTopUI(String from) {
        // Tabs "1" and "2" reset their page to 1 before loading. Tabs "3" and "4" load a single
        // unpaged request.
        switch (from) {
            // Each case marks its own button with bg_blue_five and greys the other four, sets all
            // ten label and badge colours, and shows exactly one of the four lists. A code outside
            // "1" to "4" changes nothing.
            case "1":
                //待办，加载待办
                binding.btOne.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwc.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));
                type = "1";
                // Starting from page 1 makes switching back to this tab replace the list rather
                // than append to it.
                page = 1;
                binding.recyclerSp.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.VISIBLE);
                binding.recyclerSping.setVisibility(View.GONE);
                binding.recyclerYq.setVisibility(View.GONE);
                loadData();
                break;
            case "2":
                //逾期
                binding.btYuqi.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));
                binding.tvYq.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));
                type = "2";
                // Resets the overdue paging so re-entering the tab replaces its list.
                yuQiPage = 1;
                binding.recyclerYq.setVisibility(View.VISIBLE);
                binding.recyclerSp.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.GONE);
                yuQiData();
                break;
            case "3":
                //驳回
                binding.btTuihui.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#ffffff"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));

                // Tab "3" shows recyclerSp, which matches the empty flag passed to getSpData
                // below.
                binding.recyclerSp.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.GONE);
                binding.recyclerYq.setVisibility(View.GONE);
                getSpData("/work/processInstance/rejected", "");
                break;
            case "4":
                //审批
                binding.btSp.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));
                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));

                binding.recyclerSp.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerYq.setVisibility(View.GONE);
                // Tab "4" shows recyclerSping, which matches the non-empty flag "1" passed to
                // getSpData below.
                binding.recyclerSping.setVisibility(View.VISIBLE);
                getSpData("/work/processInstance/getStartByMe", "1");
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler updates views. Any posted TaskSpListEntity
     * reloads whichever tab is active, not only the approval tabs, and then re-fetches all four
     * badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        if (entity != null) {
            //刷新审批数据
            showTopUI(from);
            //数量也要刷新
            taskNum();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus stops delivering events to this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
