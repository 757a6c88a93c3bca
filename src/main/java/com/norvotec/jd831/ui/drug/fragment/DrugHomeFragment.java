package com.norvotec.jd831.ui.drug.fragment;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugMsgMenuAdapter;
import com.norvotec.jd831.adapter.drug.MsgCareTopHolder;
import com.norvotec.jd831.adapter.drug.MsgListHolder;
import com.norvotec.jd831.adapter.drug.MsgQuanXiTopHolder;
import com.norvotec.jd831.adapter.drug.MsgSystemTopHolder;
import com.norvotec.jd831.adapter.drug.MsgWenJuanTopHolder;
import com.norvotec.jd831.adapter.drug.MsgZhiNengTopHolder;
import com.norvotec.jd831.bean.ChatUserEntity;
import com.norvotec.jd831.bean.DrugMenuEntity;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.bean.WjTzHomeBean;
import com.norvotec.jd831.bean.ZhiNengCodeEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.ui.base.BaseFragment;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Receives CIM push events through the CIMEventListener methods and pull gestures through
 * PullLoadMoreListener; both paths end in the same request methods below.
 */
@ContentView(R.layout.fragment_msg)
public class DrugHomeFragment extends BaseFragment implements CIMEventListener, XRefreshLayout.PullLoadMoreListener {


    @ViewInject(R.id.recycler_menu)
    private RecyclerView recyclerMenu;
    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;

    /**
     * Passed as the show-dialog flag to the request in loadIm; set false once any push message
     * arrives, so a later loadIm call would run without the loading dialog.
     */
    private boolean isShow = true;
    /**
     * True only after the function-config response lists at least one IM entry; gates chat refresh
     * from push messages and from pull-to-refresh. Stays false in the Hunan build, where the
     * config is never requested.
     */
    private boolean isImPeiZhi = false;

    /**
     * Makes the questionnaire dialog pop up at most once per fragment instance, even though
     * systemMsgDec runs again on every refresh and event.
     */
    private boolean isFirstShow = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids EventBus throwing on a second register of the same subscriber; it pairs
        // with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Menu items are laid out four per row.
        recyclerMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerMenu.setAdapter(new DrugMsgMenuAdapter(getActivity()));
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.setOnPullLoadMoreListener(this);
        // Holders are bound before any setData call; the chat-list holder is bound only when app
        // auth is on.
        mRecycle.getAdapter().bindHolder(new MsgQuanXiTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgZhiNengTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgCareTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgSystemTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgWenJuanTopHolder());
        if (ApiHostUtils.getAppAuth()) {
            mRecycle.getAdapter().bindHolder(new MsgListHolder());
        }
        // Slots 0 to 2 get placeholder empty strings; nothing in this class fills them with data,
        // unlike slots 3 to 5, which are set from network callbacks.
        mRecycle.getAdapter().setData(0, new String());
        mRecycle.getAdapter().setData(1, new String());
        mRecycle.getAdapter().setData(2, new String());

        // Registered here and removed in onDestroyView, so the listener lives as long as the view
        // that its callbacks update.
        CIMListenerManager.registerMessageListener(this);

    }


    @Override
    protected void lazyLoad() {
        // In the Hunan build nothing is loaded; onRefresh mirrors this by only stopping the
        // refresh indicator.
        if (!StrUtils.isHuNan()) {
            //配置接口
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/app/function/getGnzxV2");
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");

            // Called with no dialog and a false flag, unlike loadIm; onFinished ends the
            // pull-refresh state whether the call succeeded or failed.
            XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<DrugMenuEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<DrugMenuEntity>>() {
                    }.getType());
                    // IM counts as enabled only if status is 0 and the IM list has at least one
                    // entry; an empty or missing list, or any nonzero status, disables it. A
                    // failed request leaves the previous value unchanged.
                    if (data.getStatus() == 0 && data.getData() != null && data.getData().getIM() != null && data.getData().getIM().size() > 0) {
                        //显示即时通讯模块
                        isImPeiZhi = true;
                        loadIm();
                    } else {
                        //不显示即时通讯模块
                        isImPeiZhi = false;
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }

                @Override
                public void onFinished() {
                    mRecycle.setPullLoadMoreCompleted();
                }
            });

            // Started right after the config request rather than after its reply, so the header
            // requests run alongside it.
            systemMsgDec();

        }
    }


    /**
     * Loads the recent-contact list once IM is known to be enabled. It differs from freshListData
     * in its query (yhlx=0 instead of the drug id) and in using get with a loading dialog
     * controlled by isShow.
     */
    private void loadIm() {
        if (ApiHostUtils.getAppAuth()) {
            String query = "yhlx=0";
            // The plain query string is passed through SM2Utils.encrypt with the cached
            // params_token, and the result is appended as the query parameter.
            query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), query);
            RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/recentContacts" + "?query=" + query);

            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");

            XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<List<ChatUserEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ChatUserEntity>>>() {
                    }.getType());

                    if (data.getStatus() == 0) {

                        // Null or empty data still replaces slot 5 with an empty list, so stale
                        // contacts are cleared.
                        if (data.getData() != null && data.getData().size() > 0) {
                            //初始化列表数据
                            mRecycle.getAdapter().setData(5, data.getData());
                        } else {
                            mRecycle.getAdapter().setData(5, new ArrayList<>());
                        }

                    } else {
                        // A nonzero status shows the server's error text and leaves slot 5 as it
                        // was.
                        XToastUtil.showToast(getActivity(), data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }

                @Override
                public void onFinished() {
                    mRecycle.setPullLoadMoreCompleted();
                }
            });
        }
    }

    private void systemMsgDec() {
        String drugId = XShareCacheUtils.getInstance().getString("drug_id");
        // For example, with drug_id "12" the text passed to encrypt is rybh=12&rylx=1.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "rybh=" + drugId + "&rylx=1");
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/smartHelper/getTodoNotice?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<ZiDianEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<ZiDianEntity>>() {
                }.getType());
                // A nonzero status keeps the old slot 3 data; only a failed request resets it to
                // an empty entity.
                if (data.getStatus() == 0) {
                    mRecycle.getAdapter().setData(3, data.getData());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                mRecycle.getAdapter().setData(3, new ZiDianEntity());
            }

            @Override
            public void onFinished() {
                mRecycle.setPullLoadMoreCompleted();
            }
        });

        RequestParams wenJuanParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/web/xxzx/xdry/syList");
        wenJuanParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        wenJuanParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), wenJuanParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<WjTzHomeBean> data = new Gson().fromJson(result, new TypeToken<XResultData<WjTzHomeBean>>() {
                }.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    mRecycle.getAdapter().setData(4, data.getData());
                    // The dialog shows only when sfHd is 0, the list is non-empty and it has not
                    // been shown yet; isFirstShow is cleared before showing, and the dialog
                    // callback does nothing further.
                    if (data.getData() != null && data.getData().getSfHd() == 0 && data.getData().getSyVOList() != null && !data.getData().getSyVOList().isEmpty() && isFirstShow) {
                        isFirstShow = false;
                        DialogUtils.showWenJuanDialog(getActivity(), data.getData().getSyVOList(), (dialog, type) -> {
                        });
                    }
                } else {
                    // A nonzero status or null data resets slot 4 to an empty bean, the same as a
                    // failed request.
                    mRecycle.getAdapter().setData(4, new WjTzHomeBean());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                mRecycle.getAdapter().setData(4, new WjTzHomeBean());
            }

            @Override
            public void onFinished() {
                mRecycle.setPullLoadMoreCompleted();
            }
        });


    }

    @Event(value = R.id.bt_qrcode, type = View.OnClickListener.class)
    private void onClick(View view) {
        if (view.getId() == R.id.bt_qrcode) {
            // Compares the current time with a fixed epoch-millisecond cutoff: after it the
            // scanner opens directly, before it the camera-permission notice must be accepted
            // first.
            if (System.currentTimeMillis() > 1727087642000L){
                XIntentUtil.redirectToNextActivity(getActivity(), QrCodeActivity.class);
            } else {
                DialogUtils.showSureOptions2(getActivity(), "提示", "扫码功能，需向你申请相机储权限，请同意！", "同意", (dialog, which) -> {
                    XIntentUtil.redirectToNextActivity(getActivity(), QrCodeActivity.class);
                });
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the CIM push connection each time the fragment returns to the foreground.
        CIMPushManager.resume(getActivity());
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {

    }

    @Override
    public void onConnectFinished(boolean success) {

    }

    @Override
    public void onMessageReceived(Message message) {
        Log.i("CIM", "onMessageReceived: ");
        //刷新列表
        isShow = false;
        if (isImPeiZhi) {
            freshListData();
        }

    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        Log.i("CIM", "onReplyReceived: ");
    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public boolean onLoadMore() {
        // Returns false and requests nothing; the list is replaced whole by each refresh instead
        // of paged.
        return false;
    }

    @Override
    public void onRefresh() {
        // Chats reload only if IM is enabled and app auth is on, while the two headers always
        // reload; each of up to three requests calls setPullLoadMoreCompleted when it ends.
        if (!StrUtils.isHuNan()) {
            if (isImPeiZhi && ApiHostUtils.getAppAuth()) {
                freshListData();
            }
            systemMsgDec();
        } else {
            // No request is made in the Hunan build, so no callback would complete the indicator;
            // it is completed here instead.
            mRecycle.setPullLoadMoreCompleted();
        }
    }

    /**
     * EventBus delivers these on the main thread, which lets them update the adapter directly. A
     * ChatUserEntity event reloads chats under app auth alone, without checking isImPeiZhi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ChatUserEntity event) {
        //刷新列表
        if (event != null) {
            if (ApiHostUtils.getAppAuth()) {
                freshListData();
            }

        }
    }

    /**
     * Smart-helper code events reload both headers through systemMsgDec.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ZhiNengCodeEntity event) {
        //刷新列表
        if (event != null) {
            systemMsgDec();
        }
    }

    /**
     * Questionnaire events also reload both headers, which can show the questionnaire dialog if it
     * has not appeared yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WenJuanBean event) {
        //刷新列表
        if (event != null) {
            systemMsgDec();
        }
    }

    /**
     * Silent reload of the recent-contact list keyed by the cached drug id (xyrbh); slot 5 is
     * handled as in loadIm, including the toast on a nonzero status.
     */
    private void freshListData() {
        String query = "xyrbh=" + XShareCacheUtils.getInstance().getString("drug_id");
        query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), query);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/chat/app/recentContacts" + "?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<ChatUserEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ChatUserEntity>>>() {
                }.getType());

                if (data.getStatus() == 0) {

                    if (data.getData() != null && data.getData().size() > 0) {
                        mRecycle.getAdapter().setData(5, data.getData());
                    } else {
                        mRecycle.getAdapter().setData(5, new ArrayList<>());
                    }

                } else {
                    XToastUtil.showToast(getActivity(), data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {
                mRecycle.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detached together with the view so push messages stop reaching mRecycle once it is torn
        // down.
        CIMListenerManager.removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus subscriptions span the whole
        // fragment lifetime rather than the view's.
        EventBus.getDefault().unregister(this);
    }
}
