/*
 * Shows a person's care details. initView takes the "bh" extra as the person key, starts a silent
 * request for phone and personnel type, and registers on EventBus. getData fetches the care record
 * by the same key and fills in name, ID number, help type and a list of care items; the list
 * adapter gets the key, help type name and code, and ID number. Either subscribed event refetches
 * the care record, so screens that post them refresh this one.
 */
package com.norvotec.jd831.ui.works.care;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.CareInfoListAdapter;
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityCareInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * des：关爱详情
 */
public class CareInfoActivity extends XBaseActivity<ActivityCareInfoBinding> {
    private String peoId;
    private CareInfoListAdapter careInfoListAdapter;

    @Override
    protected ActivityCareInfoBinding getViewBinding() {
        return ActivityCareInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The "bh" extra is sent as xyrbh in both requests, so getData and getUserData depend on
        // the value set here.
        peoId = getIntent().getStringExtra("bh");
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        getUserData();
        // EventBus delivers only to a registered subscriber. The unregister in onDestroy is
        // needed, or the bus keeps a reference to this activity after it closes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        // The query is xyrbh=<key>, encrypted with the cached "params_token" and passed as the
        // "query" URL parameter; a loading dialog is shown for this call.
        String jsonData = "xyrbh=" + peoId;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String gsonString = SM2Utils.encrypt(token, jsonData);
        String url = ApiHostUtils.getHostUrl() + "/care/app/pagaTj/getPagaXq" + "?query=" + gsonString;
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<CareTuiListEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<CareTuiListEntity>>() {
                }.getType());
                // A status of 0 with no data also falls into the else branch and shows the error
                // text.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    binding.tvName.setText(resultData.getData().getXm());
                    binding.tvIdCard.setText(resultData.getData().getZjhm());
                    // The help type label is set only when bfLx is present; otherwise the layout's
                    // text stays.
                    if (resultData.getData().getBfLx()!=null){
                        binding.tvHelpType.setText(resultData.getData().getBfLx().getName());
                    }
                    // An adapter is built only for a non-empty list. When a reload returns no
                    // items, any adapter set earlier stays on screen.
                    if (resultData.getData().getPagaTjs() != null && resultData.getData().getPagaTjs().size() > 0) {
                        // Name and code are null when bfLx is missing, and the adapter receives
                        // them as null.
                        String bfLxName = resultData.getData().getBfLx() != null ? resultData.getData().getBfLx().getName() : null;
                        String bfLxCode = resultData.getData().getBfLx() != null ? resultData.getData().getBfLx().getCode() : null;
                        careInfoListAdapter = new CareInfoListAdapter(CareInfoActivity.this, resultData.getData().getPagaTjs(), peoId,bfLxName,bfLxCode,resultData.getData().getZjhm());
                        binding.recycle.setAdapter(careInfoListAdapter);
                    }
                } else {
                    XToastUtil.showToast(CareInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });
    }

    private void getUserData() {
        String jsonData = "xyrbh=" + peoId;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String gsonString = SM2Utils.encrypt(token, jsonData);
        String url = ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple" + "?query=" + gsonString;
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Passing null means no loading dialog, so this request runs silently next to getData's. A
        // non-zero status or a failure leaves the fields unchanged and shows no message.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvMobile.setText(resultData.getData().getLxdh());
                        if (resultData.getData().getRyyjzt() != null) {
                            binding.tvRylx.setText(resultData.getData().getRyyjzt().getName());
                        }
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });
    }

    //接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareTuiListEntity careTuiListEntity) {
        // Any non-null instance triggers a reload. Its fields are not read, so an empty object
        // works as a signal.
        if (careTuiListEntity != null) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity onePeoCeListEntity) {
        if (onePeoCeListEntity != null) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
