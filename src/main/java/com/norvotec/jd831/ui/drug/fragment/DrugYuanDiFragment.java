/*
 * Shows a list under a status-bar spacer, filled with two blank placeholder entries rendered by
 * DugYuanDiLIstHolder; nothing is fetched from the network.
 */
package com.norvotec.jd831.ui.drug.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.BaseFragment;
import com.lannelix.base.utils.XStatusBarUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DugYuanDiLIstHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 原地解戒
 */
@ContentView(R.layout.fragment_jiedu_yd)
public class DrugYuanDiFragment extends BaseFragment {
    @ViewInject(R.id.statusBar)
    private View statusBar;

    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the spacer view to the status bar height so the content below starts under it.
        XStatusBarUtil.setStatusBarHeight(getActivity(), statusBar);

        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new DugYuanDiLIstHolder());
    }

    @Override
    protected void lazyLoad() {
        // Two empty strings give exactly two rows, each holder receiving "" as its data.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        mRecycle.getAdapter().setData(0,list);
    }
}
