/*
 * Sets up the drug-situation management home screen. It builds a four-column menu grid, and a list
 * whose adapter gets three holder types and two entries. On every resume it checks whether
 * location services are on and shows a prompt to enable them if they are off.
 */
package com.norvotec.jd831.ui.drug.fragment;

import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.text.a_2;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.lannelix.base.base.BaseFragment;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugMsgMenuAdapter;
import com.norvotec.jd831.adapter.drug.MsgCareTopHolder;
import com.norvotec.jd831.adapter.drug.MsgListHolder;
import com.norvotec.jd831.adapter.drug.MsgZhiNengTopHolder;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Description:  毒情模块管理首页
 */
@ContentView(R.layout.fragment_mager_index)
public class MagerIndexFragment extends BaseFragment implements CIMEventListener {

    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;//关怀

    @ViewInject(R.id.recycler_menu)
    private RecyclerView recyclerMenu;

    /**
     * 检测是否打开GPS
     */
    public void isOpenGps() {
        //检查定位服务是否开启
        if (!XPermissionUtil.isLocServiceEnable(getActivity())) {

            // Shows the open-GPS dialog, with a_2.u as its second argument. Nothing is shown when
            // location service is already enabled.
            XDialogUtils.showOpenGps(getActivity(), a_2.u);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lays out the DrugMsgMenuAdapter menu entries four to a row.
        recyclerMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerMenu.setAdapter(new DrugMsgMenuAdapter(getActivity()));

        // The layout manager goes on the RecyclerView inside the XRecyclerView.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        //注册holder
        mRecycle.getAdapter().bindHolder(new MsgZhiNengTopHolder());
        // The three holders are bound before any data is set. The setData calls that follow each
        // pass an empty string, at index 0 and index 1.
        mRecycle.getAdapter().bindHolder(new MsgCareTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgListHolder());
        mRecycle.getAdapter().setData(0, new String());
        mRecycle.getAdapter().setData(1, new String());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so the dialog can appear again if the user comes back
        // with location still off.
        isOpenGps();
    }

    @Override
    public void lazyLoad() {

    }
    /**
     * Public static entry point that passes both identifiers unchanged to handleGpsPrompt.
     */
    public static void dispatchGpsPrompt(String functionId, String resourceId) {
        handleGpsPrompt(functionId, resourceId);
    }
    private static void handleGpsPrompt(String functionId, String resourceId)  {
    }
    @Override
    public void onConnectFinished(boolean success) {

    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onMessageReceived(Message message) {

    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

}
