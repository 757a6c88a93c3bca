/*
 * Fetches a list of menu entries from the certificat function endpoint and shows them in a
 * vertical list. The layout manager is attached when the view is created. The request is made
 * later, in the base fragment's lazy-load hook. The adapter is set only after a successful,
 * non-empty response, so otherwise the list stays empty.
 */
package com.norvotec.jd831.ui.drug.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.BaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugMenuTopAdapter;
import com.norvotec.jd831.bean.DrugMenuEntity;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_center)
public class DrugCenterFragment extends BaseFragment {


    @ViewInject(R.id.mRecycle)
    private RecyclerView mRecycle;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is attached here, before any data exists, so the adapter set later in
        // the network callback can lay out as soon as it arrives.
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    protected void lazyLoad() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/app/function/getGnzx");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The request shows a loading dialog from DialogUtils, and onSuccess parses the raw JSON
        // string itself.
        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the generic type, so Gson fills the data field with
                // DrugMenuEntity objects rather than generic maps.
                XResultData<List<DrugMenuEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<DrugMenuEntity>>>() {
                }.getType());
                // Only status 0 counts as success; any other status, a null list or an empty list
                // leaves the RecyclerView with no adapter.
                if (resultData.getStatus() == 0){
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        DrugMenuTopAdapter drugMenuTopAdapter = new DrugMenuTopAdapter(getActivity(),resultData.getData());
                        mRecycle.setAdapter(drugMenuTopAdapter);
                    }
                }

            }

            @Override
            public void onFailed(int ex, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
