/*
 * Builds the message page: a four-column menu grid and an XRecyclerView whose adapter has four
 * holder types bound and three empty-string items at positions 0 to 2 for the top guide layouts.
 * The lazy-load hook fetches user data for the id cached under "drug_id" and passes it to
 * FactoryUtils.saveData. Every onResume checks whether location services are on.
 */
package com.norvotec.jd831.ui.drug.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.base.BaseFragment;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugMsgMenuAdapter;
import com.norvotec.jd831.adapter.drug.MsgCareTopHolder;
import com.norvotec.jd831.adapter.drug.MsgListHolder;
import com.norvotec.jd831.adapter.drug.MsgQuanXiTopHolder;
import com.norvotec.jd831.adapter.drug.MsgZhiNengTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.FactoryUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_msg)
public class DrugMsgFragment extends BaseFragment {

    @ViewInject(R.id.recycler_menu)
    private RecyclerView recyclerMenu;
    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu adapter is given only the activity; no data is passed to it here.
        recyclerMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerMenu.setAdapter(new DrugMsgMenuAdapter(getActivity()));

        // The layout manager goes on the RecyclerView inside XRecyclerView, while holders and
        // items go through XRecyclerView's own adapter.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new MsgQuanXiTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgZhiNengTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgCareTopHolder());
        mRecycle.getAdapter().bindHolder(new MsgListHolder());

        //三个顶部引导布局
        mRecycle.getAdapter().setData(0, new String());
        mRecycle.getAdapter().setData(1, new String());
        mRecycle.getAdapter().setData(2, new String());
    }

    @Override
    protected void lazyLoad() {
        // The id is read from XShareCacheUtils under "drug_id", not from UserInfoUtils.
        FactoryUtils.getUserData(getActivity(), XShareCacheUtils.getInstance().getString("drug_id"), new FactoryUtils.OnUserDataCallBack() {
            @Override
            public void onUserResult(PeopleInfoEntity entity) {
                FactoryUtils.saveData(getActivity(),entity);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The check runs on each resume, so coming back from system settings repeats it.
        isOpenGps();
    }
    /**
     * 判断GPS是否打开
     */
    protected void isOpenGps() {
        boolean flag = XPermissionUtil.isLocServiceEnable(getActivity());
        if (!flag){
            // The dialog is given an empty callback, so this method does nothing further when the
            // user responds.
            XDialogUtils.showOpenGps(getActivity(), (text, which) -> {
            });
        }
    }
}
