/*
 * Shows three switchable lists: the linear list mRecycle, the two-column grid mRecycleVideo and
 * the linear list mRecycleNeiRong. Each list is fetched page by page from its own endpoint, with a
 * JSON body encrypted with SM2Utils. Tapping one of the three icons makes its list the only
 * visible one and reloads it from page 1. Pull gestures refresh or page the visible list, and an
 * EventBus event reloads whichever list clickPage marks as active. All three lists share one set
 * of paging fields, so switching lists resets page to 1, and the last response to arrive sets
 * totalPage.
 */
package com.norvotec.jd831.ui.drug.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XuanJiaoNRListHolder;
import com.norvotec.jd831.adapter.drug.XuanJiaoHomeListHolder;
import com.norvotec.jd831.adapter.drug.XuanJiaoVideoGridHolder;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.ui.base.BaseFragment;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The fragment itself is the pull listener for mRecycle only; the other two lists get anonymous
 * listeners that apply the same paging rules to their own loaders.
 */
@ContentView(R.layout.fragment_xuan_jiao)
public class DrugXuanJiaoFragment extends BaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;
    @ViewInject(R.id.mRecycle_video)
    private XRecyclerView mRecycleVideo;
    @ViewInject(R.id.mRecycle_nr)
    private XRecyclerView mRecycleNeiRong;
    @ViewInject(R.id.iv_wx)
    private ImageView ivWx;
    @ViewInject(R.id.iv_dy)
    private ImageView ivDy;
    @ViewInject(R.id.iv_nr)
    private ImageView ivNr; //内容
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    /**
     * Page to request next for the active list. It is incremented before a load-more request and
     * decremented again when that request fails or returns a non-zero status, but those paths
     * never take it below 1.
     */
    private int page = 1;
    /**
     * Total pages from the latest successful response of any list. It stays 0 until one arrives,
     * so every load-more returns false until then.
     */
    private int totalPage = 0;

    /**
     * Selects which list onEvent reloads: 0 for mRecycle, 1 for mRecycleVideo, any other value for
     * mRecycleNeiRong. The lazyLoad branch that calls getXJListData never sets it, so that branch
     * depends on this starting value of 2.
     */
    private int clickPage = 2;

    /**
     * Passed to XHttpUtils.postJson with every request; icon taps set it true, while refreshes,
     * load-mores and events set it false.
     */
    private boolean isShow = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a repeated onCreate on the same instance from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRecycle uses this fragment as its pull listener, so the fragment's own onRefresh and
        // onLoadMore act on this list.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new XuanJiaoHomeListHolder());
        mRecycle.setOnPullLoadMoreListener(this);

        // Two columns. The listener mirrors the fragment's onRefresh and onLoadMore but calls
        // getVideoData.
        mRecycleVideo.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleVideo.getAdapter().bindHolder(new XuanJiaoVideoGridHolder());
        mRecycleVideo.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isShow = false;
                getVideoData();
            }

            @Override
            public boolean onLoadMore() {
                // Same bound as the other lists: with totalPage 3, pulls request page 2 and then
                // page 3, and the next pull returns false without a request.
                if (page < totalPage) {
                    page++;
                    isShow = false;
                    getVideoData();
                    return true;
                }
                return false;
            }
        });

        mRecycleNeiRong.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleNeiRong.getAdapter().bindHolder(new XuanJiaoNRListHolder());
        // Same paging rules for the third list, driven through getXJListData.
        mRecycleNeiRong.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isShow = false;
                getXJListData();
            }

            @Override
            public boolean onLoadMore() {
                if (page < totalPage) {
                    page++;
                    isShow = false;
                    getXJListData();
                    return true;
                }
                return false;
            }
        });


        // With app auth, the other two tab icons start visible; otherwise they start INVISIBLE,
        // which keeps their layout space.
        if (ApiHostUtils.getAppAuth()) {
            ivDy.setVisibility(View.VISIBLE);
            ivNr.setVisibility(View.VISIBLE);
        } else {
            ivDy.setVisibility(View.INVISIBLE);
            ivNr.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        if (ApiHostUtils.getAppAuth()) {
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // The region code picks the first list. An empty code, or one starting with the prefix
            // "43", sets ivNr to GONE, so the icon takes no space, and shows mRecycle.
            if (!TextUtils.isEmpty(yhXzqhdm) && !yhXzqhdm.startsWith("43")) {
                // 区划代码不以43开头：加载宣教内容
                getXJListData();
            } else {
                ivNr.setVisibility(View.GONE);
                ivWx.setImageResource(R.mipmap.ic_wx_true);
                ivDy.setImageResource(R.mipmap.ic_dy);
                mRecycle.setVisibility(View.VISIBLE);
                mRecycleVideo.setVisibility(View.GONE);
                mRecycleNeiRong.setVisibility(View.GONE);
                // Marks mRecycle as active so a later event reloads it rather than the third list.
                clickPage = 0;
                //获取微信列表数据
                homeLoad();
            }

        } else {
            // Without auth only mRecycle is reachable. The other icons stay INVISIBLE, matching
            // onViewCreated.
            ivDy.setVisibility(View.INVISIBLE);
            ivNr.setVisibility(View.INVISIBLE);
            ivWx.setImageResource(R.mipmap.ic_wx_true);

            mRecycle.setVisibility(View.VISIBLE);
            mRecycleVideo.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.GONE);
            clickPage = 0;
            homeLoad();
        }
    }

    /**
     * Sends page and a row count of 20 for mRecycle. The map is turned into JSON by Gson, then
     * encrypted by SM2Utils with the cached params_token before it is posted. A load dialog is
     * created on every call. The page field is read here, so every caller sets it before calling.
     */
    protected void homeLoad() {
        StringBuilder url = new StringBuilder();
        url.append(ApiHostUtils.getHostUrl());
        url.append("/wsdatas/app/article/articleListApp.do");
        RequestParams params = new RequestParams(url.toString());
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> textMap = new HashMap<>();
        textMap.put("page", page);
        textMap.put("rows", 20);
        textMap.put("state", 0);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsondata = new Gson().toJson(textMap);
        String myData = SM2Utils.encrypt(token, jsondata);
        XHttpUtils.postJson(getActivity(), params, myData, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {
                }.getType();
                // The TypeToken keeps the nested generic type, so Gson builds WxDyListEntity
                // records rather than untyped maps.
                XResultData<XResultPageData<WxDyListEntity>> resultData = new Gson().fromJson(result, type);
                // Status 0 is success; any other status shows the server's errorInfo, takes a
                // load-more's page back and leaves the list unchanged. Null data also leaves
                // everything unchanged.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // Set from every successful response, even an empty one, which overwrites
                        // any value left by another list.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 replaces the rows and later pages append them. For example, a
                            // refresh puts page 1's 20 rows in place of everything, and a
                            // load-more then adds page 2's rows below them.
                            if (page == 1) {
                                mRecycle.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                mRecycle.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows and ivNoData as they are. Only
                            // an empty first page clears the list and shows the no-data image.
                            if (page == 1) {
                                ivNoData.setVisibility(View.VISIBLE);
                                mRecycle.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    XToastUtil.showToast(getActivity(), resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again: a failed page 3 goes back to 2. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Ends the list's pull state once the request finishes, after either onSuccess or
                // onFailed.
                mRecycle.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Same body, parsing and page handling as homeLoad, against the wxDyListApp endpoint, filling
     * mRecycleVideo.
     */
    private void getVideoData() {
        StringBuilder url = new StringBuilder();
        url.append(ApiHostUtils.getHostUrl());
        url.append("/wsdatas/app/article/wxDyListApp.do");
        RequestParams params = new RequestParams(url.toString());
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> textMap = new HashMap<>();
        textMap.put("page", page);
        textMap.put("rows", 20);
        textMap.put("state", 0);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsondata = new Gson().toJson(textMap);
        String myData = SM2Utils.encrypt(token, jsondata);
        XHttpUtils.postJson(getActivity(), params, myData, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<WxDyListEntity>> resultData = new Gson().fromJson(result, type);
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            // ivNoData is shared by all three lists, so the list that loaded last
                            // decides whether it shows.
                            ivNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                mRecycleVideo.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                mRecycleVideo.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            if (page == 1) {
                                ivNoData.setVisibility(View.VISIBLE);
                                mRecycleVideo.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    XToastUtil.showToast(getActivity(), resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Same rollback as in homeLoad, on this list's shared page counter.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                mRecycleVideo.setPullLoadMoreCompleted();
            }
        });

    }

    /**
     * Same flow as the other loaders, but the body carries only page and rows, with no state
     * field. The response is parsed into XuanjiaoNrListEntity pages for mRecycleNeiRong.
     */
    private void getXJListData() {

        StringBuilder url = new StringBuilder();
        url.append(ApiHostUtils.getHostUrl());
        url.append("/propaganda/app/xcnr/page");
        RequestParams params = new RequestParams(url.toString());
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> textMap = new HashMap<>();
        textMap.put("page", page);
        textMap.put("rows", 20);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsondata = new Gson().toJson(textMap);
        String myData = SM2Utils.encrypt(token, jsondata);
        XHttpUtils.postJson(getActivity(), params, myData, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<XResultData<XResultPageData<XuanjiaoNrListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<XuanjiaoNrListEntity>> resultData = new Gson().fromJson(result, type);
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // As in the other loaders, a response from this list replaces totalPage
                        // for whichever list pages next.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                mRecycleNeiRong.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                mRecycleNeiRong.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            if (page == 1) {
                                ivNoData.setVisibility(View.VISIBLE);
                                mRecycleNeiRong.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    XToastUtil.showToast(getActivity(), resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Rolls back a failed load-more so the same page is retried on the next pull.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                mRecycleNeiRong.setPullLoadMoreCompleted();
            }
        });

    }

    /**
     * Each icon gives itself the selected image and the other two their plain images, shows only
     * its own list, and reloads that list from page 1 with isShow true. clickPage is updated so
     * later events reload the same list.
     */
    @Event(value = {R.id.iv_wx, R.id.iv_dy, R.id.iv_nr}, type = View.OnClickListener.class)
    private void onClick(View view) {
        if (view.getId() == R.id.iv_wx) {
            ivWx.setImageResource(R.mipmap.ic_wx_true);
            ivDy.setImageResource(R.mipmap.ic_dy);
            ivNr.setImageResource(R.mipmap.ic_feiji);

            mRecycle.setVisibility(View.VISIBLE);
            mRecycleVideo.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.GONE);
            // Resetting page is needed because the counter may hold another list's position, and
            // page 1 makes the loader replace rows instead of appending.
            page = 1;
            clickPage = 0;
            isShow = true;
            homeLoad();
            //获取微信列表数据

        } else if (view.getId() == R.id.iv_dy) {
            ivWx.setImageResource(R.mipmap.ic_wx);
            ivDy.setImageResource(R.mipmap.ic_dy_true);
            ivNr.setImageResource(R.mipmap.ic_feiji);

            mRecycleVideo.setVisibility(View.VISIBLE);
            mRecycle.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.GONE);
            page = 1;
            isShow = true;
            clickPage = 1;
            getVideoData();
        } else if (view.getId() == R.id.iv_nr) {
            ivNr.setImageResource(R.mipmap.ic_feiji_t);
            ivWx.setImageResource(R.mipmap.ic_wx);
            ivDy.setImageResource(R.mipmap.ic_dy);

            mRecycleVideo.setVisibility(View.GONE);
            mRecycle.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.VISIBLE);
            page = 1;
            isShow = true;
            clickPage = 2;
            getXJListData();
        }
    }

    /**
     * Refresh for mRecycle: page goes back to 1, so homeLoad replaces the rows instead of
     * appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        homeLoad();
    }

    @Override
    public boolean onLoadMore() {
        if (page < totalPage) {
            page++;
            isShow = false;
            homeLoad();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the main thread because the loaders touch views. Any non-null WxDyListEntity only
     * acts as a trigger, and its fields are never read. The event restarts the active list at page
     * 1, chosen by clickPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxDyListEntity entity) {
        if (entity != null) {
            page = 1;
            isShow = false;
            if (clickPage == 0) {
                homeLoad();
            } else if (clickPage == 1) {
                getVideoData();
            } else {
                getXJListData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
