/*
 * Shows three switchable lists of publicity content, each fetched page by page from its own server
 * endpoint: a vertical list filled by homeLoad, a two-column grid filled by getVideoData and a
 * vertical list filled by getXJListData. Tapping one of the three icons shows its list and loads
 * page 1, and each list's pull-to-refresh and load-more listener calls the same loader again. All
 * three lists share the page, totalPage and isShow fields, so every icon tap or refresh sets page
 * back to 1 before calling a loader. Each loader sends {page, rows: 20} as JSON encrypted with the
 * cached params_token, then fills or extends its list and adjusts the shared no-data image.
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
import com.lannelix.base.base.BaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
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
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * -禁毒
 */
@ContentView(R.layout.fragment_xuan_jiao)
public class DrugXcjyFragment extends BaseFragment implements XRefreshLayout.PullLoadMoreListener {

    /**
     * Rendered by XuanJiaoHomeListHolder and filled by homeLoad; the fragment itself is this
     * list's pull listener.
     */
    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;

    @ViewInject(R.id.mRecycle_video)
    private XRecyclerView mRecycleVideo;

    @ViewInject(R.id.mRecycle_nr)
    private XRecyclerView mRecycleNeiRong;//内容

    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.iv_wx)
    private ImageView ivWx;

    @ViewInject(R.id.iv_dy)
    private ImageView ivDy;

    @ViewInject(R.id.iv_nr)
    private ImageView ivNr;

    /**
     * One-based page of whichever list is showing, shared by all three loaders; load-more raises
     * it before the request and the failure paths lower it again.
     */
    private int page = 1;
    /**
     * Page count from the latest successful response of any loader. Starting at 0 blocks load-more
     * until a first response arrives, because page < totalPage is then false.
     */
    private int totalPage = 0;
    /**
     * Passed to XHttpUtils.postJson next to the loading dialog: icon taps set it true, pull
     * refresh and load-more set it false.
     */
    private boolean isShow = true;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This first list uses the fragment's own onRefresh and onLoadMore instead of an anonymous
        // listener.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new XuanJiaoHomeListHolder());
        mRecycle.setOnPullLoadMoreListener(this);

        mRecycleVideo.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleVideo.getAdapter().bindHolder(new XuanJiaoVideoGridHolder());
        mRecycleVideo.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts the grid at page 1. The loader reads page when it builds the
                // request, so page must be set before the call.
                page = 1;
                isShow = false;
                getVideoData();
            }

            @Override
            public boolean onLoadMore() {
                // With totalPage 3, page 2 becomes 3, is requested and true is returned; at page 3
                // nothing is requested and false is returned.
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
        // When the cached drug_id equals this exact value, the second and third icons become
        // INVISIBLE and keep their space; an empty or any other value shows them.
        String string = XShareCacheUtils.getInstance().getString("drug_id");

        if (!TextUtils.isEmpty(string) && string.equals("1370994924650496")){
            ivDy.setVisibility(View.INVISIBLE);
            ivNr.setVisibility(View.INVISIBLE);
        }else {
            ivDy.setVisibility(View.VISIBLE);
            ivNr.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void lazyLoad() {
        // Picks the starting list from the cached check_work_area_id. With the "43" prefix the
        // third icon is removed, the first icon is highlighted and mRecycle is shown and loaded;
        // otherwise only the content list is requested and visibility is not changed here.
        if (!XShareCacheUtils.getInstance().getString("check_work_area_id").startsWith("43")){
            getXJListData();
        }else {
            ivNr.setVisibility(View.GONE);
            ivWx.setImageResource(R.mipmap.ic_wx_true);
            ivDy.setImageResource(R.mipmap.ic_dy);
            mRecycle.setVisibility(View.VISIBLE);
            mRecycleVideo.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.GONE);
            homeLoad();
        }
    }

    //微信
    protected void homeLoad() {
        // Loads one page of mRecycle from the article list endpoint, using the current page and
        // isShow.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/wsdatas/app/article/articleListApp.do");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>();
        // Twenty rows per page; page is read from the field at call time.
        map.put("page", page);
        map.put("rows", 20);


        String content = new Gson().toJson(map);

        // The JSON body is encrypted with the cached params_token through SM2Utils, and that
        // ciphertext is what gets posted.
        String serverKey = XShareCacheUtils.getInstance().getString("params_token");
        String s = SM2Utils.encrypt(serverKey, content);

        // A new loading dialog is built on each call and passed to postJson together with isShow.
        XHttpUtils.postJson(getActivity(), params, s, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<WxDyListEntity>> resultData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {

                        }.getType());
                // Status 0 marks success; any other status shows the server's errorInfo as a
                // toast.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // totalPage is updated even when the page holds no records, so load-more
                        // stops at the server's count.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            // Page 1 goes through setData and later pages through addDataAll, so a
                            // refresh starts the list over and load-more extends it.
                            if (page == 1) {
                                mRecycle.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                mRecycle.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty page after the first leaves the list and the no-data image
                            // as they were; only an empty first page shows the image and clears
                            // the list.
                            if (page == 1) {
                                //暂无数据
                                ivNoData.setVisibility(View.VISIBLE);
                                mRecycle.getAdapter().setData(0, new ArrayList<WxDyListEntity>());
                            }
                        }
                    }
                } else {
                    // Puts page back after a load-more that came back with an error, so the next
                    // load-more asks for the same page again; for example a failed page 2 sets
                    // page to 1 and the retry requests 2. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    XToastUtil.showToast(getActivity(), resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // A transport failure rolls page back the same way as a non-zero status, but shows
                // no toast.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success and after failure, ending the list's refresh or load-more
                // state.
                mRecycle.setPullLoadMoreCompleted();
            }
        });
    }

    //抖音
    private void getVideoData() {
        // Same request, paging and rollback flow as homeLoad against the wxDyListApp endpoint,
        // filling the two-column grid.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/wsdatas/app/article/wxDyListApp.do");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", 20);

        String content = new Gson().toJson(map);

        String serverKey = XShareCacheUtils.getInstance().getString("params_token");
        String s = SM2Utils.encrypt(serverKey, content);

        XHttpUtils.postJson(getActivity(), params, s, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<WxDyListEntity>> resultData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {

                        }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            // ivNoData is one image shared by all three lists, so whichever list
                            // loads last decides whether it shows.
                            ivNoData.setVisibility(View.GONE);
                            if (page == 1) {
                                mRecycleVideo.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                mRecycleVideo.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            if (page == 1) {
                                //暂无数据
                                ivNoData.setVisibility(View.VISIBLE);
                                mRecycleVideo.getAdapter().setData(0, new ArrayList<WxDyListEntity>());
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
            public void onFailed(int errCode, String msg) {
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

    //宣教内容列表
    private void getXJListData() {
        // Same flow as homeLoad against the propaganda content endpoint, parsing
        // XuanjiaoNrListEntity records into the content list.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/propaganda/app/xcnr/page");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", 20);

        String content = new Gson().toJson(map);

        String serverKey = XShareCacheUtils.getInstance().getString("params_token");
        String s = SM2Utils.encrypt(serverKey, content);

        XHttpUtils.postJson(getActivity(), params, s, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<XuanjiaoNrListEntity>> resultData = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData<XuanjiaoNrListEntity>>>() {

                        }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // totalPage is overwritten by whichever loader answers last, so after an
                        // icon tap it still holds the previous list's count until this response
                        // arrives.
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
                                //暂无数据
                                ivNoData.setVisibility(View.VISIBLE);
                                mRecycleNeiRong.getAdapter().setData(0, new ArrayList<XuanjiaoNrListEntity>());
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
            public void onFailed(int errCode, String msg) {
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
     * Each icon highlights itself, sets the other two icons back to their plain images, shows only
     * its own list and loads page 1 with isShow true.
     */
    @Event(value = {R.id.iv_wx, R.id.iv_dy, R.id.iv_nr})
    private void onClick(View view) {
        if (view.getId() == R.id.iv_wx) {
            ivWx.setImageResource(R.mipmap.ic_wx_true);
            ivDy.setImageResource(R.mipmap.ic_dy);
            ivNr.setImageResource(R.mipmap.ic_feiji);//宣教内容
            mRecycle.setVisibility(View.VISIBLE);
            mRecycleVideo.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.GONE);
            page = 1;
            isShow = true;
            homeLoad();
        } else if (view.getId() == R.id.iv_dy) {
            ivWx.setImageResource(R.mipmap.ic_wx);
            ivDy.setImageResource(R.mipmap.ic_dy_true);
            ivNr.setImageResource(R.mipmap.ic_feiji);
            mRecycleVideo.setVisibility(View.VISIBLE);
            mRecycle.setVisibility(View.GONE);
            mRecycleNeiRong.setVisibility(View.GONE);
            page = 1;
            isShow = true;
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
            getXJListData();
        }
    }

    /**
     * Pull-to-refresh on mRecycle: back to page 1 with isShow false, then homeLoad.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        homeLoad();
    }

    @Override
    public boolean onLoadMore() {
        // Load-more on mRecycle: requests the next page only while page < totalPage and reports
        // through the return value whether a request was started.
        if (page < totalPage) {
            page++;
            isShow = false;
            homeLoad();
            return true;
        }
        return false;
    }
}
