/*
 * Loads the feedback categories from the server, shows them in a recycler list and lets the user
 * pick one option before moving on. Option taps arrive as EventBus events carrying a BfcxListBean.
 * onEvent copies the option's code, name and edit text into lx, name and info, and marks that
 * option alone as chosen across every group. The submit button checks the choice. For the 其他
 * option it opens CareEndFeedActivity, and for any other option it opens CareAnswerActivity,
 * passing the stored fields in a Bundle. A posted CareAnswerEntity closes the screen, and the
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.drug.CareXuQiuListAdapter;
import com.norvotec.jd831.bean.CareAnswerEntity;
import com.norvotec.jd831.bean.CareXuQiuBean;
import com.norvotec.jd831.databinding.ActivityCareXuqiuFeedBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

//需求反馈
public class CareXuQiuFeedActivity extends XBaseActivity<ActivityCareXuqiuFeedBinding> {
    /**
     * Code of the selected option; it stays empty until an option event arrives, and while empty
     * the submit button only shows a toast.
     */
    private String lx;
    /**
     * Text typed for the selected option. It is set to null when the chosen option carries no edit
     * text, and for the 其他 option it is read again from the adapter on submit.
     */
    private String info;
    private String name;
    /**
     * First entry of the user's yjztbh list, filled later by the callback in initView; if the list
     * is null or empty it stays null and is passed on as null in the Bundle.
     */
    private String yjztbh;
    /**
     * The same list object is handed to the adapter, so choice flags changed in onEvent show up
     * after notifyDataSetChanged.
     */
    private List<CareXuQiuBean> careXuQiuBeanList;
    private CareXuQiuListAdapter careXuQiuListAdapter;

    @Override
    protected ActivityCareXuqiuFeedBinding getViewBinding() {
        return ActivityCareXuqiuFeedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        EventBus.getDefault().register(this);
        // The callback returns without setting yjztbh when the entity is null or its list is null
        // or empty.
        FactoryUtils.getUserData(this, UserInfoUtils.getUserInfo().getYhXdryId(), entity -> {
            if (entity == null || entity.getYjztbhList() == null || entity.getYjztbhList().isEmpty()) return;
            if (entity.getYjztbhList().get(0) != null) {
                yjztbh = entity.getYjztbhList().get(0).getYjztbh();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.btLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(lx)) {
                XToastUtil.showToast(this, "请选择题目类型");
                return;
            }
            // For 其他 the text is taken from the adapter's current items instead of the copy made
            // in onEvent, so text typed after the tap is used. Every option whose code equals lx
            // overwrites info, so the last match in list order wins.
            if (!TextUtils.isEmpty(name) && name.equals("其他")) {//判断是否选择的是其他文本填写
                for (int i = 0; i < careXuQiuListAdapter.getList().size(); i++) {
                    CareXuQiuBean careXuQiuBean = careXuQiuListAdapter.getList().get(i);
                    if (careXuQiuBean == null || careXuQiuBean.getBfcxList() == null) continue;
                    for (int i1 = 0; i1 < careXuQiuBean.getBfcxList().size(); i1++) {
                        if (lx.equals(careXuQiuBean.getBfcxList().get(i1).getCode())) {
                            info = careXuQiuBean.getBfcxList().get(i1).getEditString();
                        }
                    }
                }
            }
            // This check runs after the re-read, so a 其他 option whose text is still empty stops
            // submission here.
            if (!TextUtils.isEmpty(name) && name.equals("其他") && TextUtils.isEmpty(info)) {
                XToastUtil.showToast(this, "请输入其他内容");
                return;
            }

            if (!TextUtils.isEmpty(name) && name.equals("其他")) {//判断是否选择的是其他
                Bundle bundle = new Bundle();
                bundle.putString("info", info);
                bundle.putString("lx", lx);
                bundle.putString("yjztbh", yjztbh);
                bundle.putString("name", name);
                // zbCode is put in the Bundle only on this path, and always as an empty string.
                bundle.putString("zbCode", "");
                XIntentUtil.redirectToNextActivity(this, CareEndFeedActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("lx", lx);
                bundle.putString("name", name);
                bundle.putString("info", info);
                bundle.putString("yjztbh", yjztbh);
                XIntentUtil.redirectToNextActivity(this, CareAnswerActivity.class, bundle);
            }
        });
    }

    @Override
    protected void getData() {
        // The category request sends no query parameters, unlike the other requests in this
        // package.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xqfk/findXqfkType");
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<CareXuQiuBean>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<CareXuQiuBean>>>() {
                }.getType());
                // Status 0 is success. If the data list is null or empty, no adapter is created
                // and the submit button is not made visible, since that only happens here. Any
                // other status shows the server's error text.
                if (entity.getStatus() == 0) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        careXuQiuBeanList = entity.getData();
                        careXuQiuListAdapter = new CareXuQiuListAdapter(CareXuQiuFeedActivity.this, entity.getData());
                        binding.mRecycle.setAdapter(careXuQiuListAdapter);
                        binding.btLogin.setVisibility(View.VISIBLE);
                    }
                } else {
                    XToastUtil.showToast(CareXuQiuFeedActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String error) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Handles an option tap by recording its code, name and text, then refreshing the chosen
     * flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareXuQiuBean.BfcxListBean bean) {
        if (bean != null) {
            lx = bean.getCode();
            name = bean.getName();
            if (!TextUtils.isEmpty(bean.getEditString())) {
                info = bean.getEditString();
            } else {
                info = null;
            }
            if (careXuQiuBeanList != null && careXuQiuBeanList.size() > 0) {
                for (int i = 0; i < careXuQiuBeanList.size(); i++) {
                    CareXuQiuBean careXuQiuBean = careXuQiuBeanList.get(i);
                    if (careXuQiuBean == null || careXuQiuBean.getBfcxList() == null || careXuQiuBean.getBfcxList().size() <= 0) continue;
                    for (int i1 = 0; i1 < careXuQiuBean.getBfcxList().size(); i1++) {
                        CareXuQiuBean.BfcxListBean bfcxListBean = careXuQiuBean.getBfcxList().get(i1);
                        // Example: tapping code "B" in the second group sets choice true on "B"
                        // and false on every other option in all groups, so at most one option in
                        // the whole list is chosen.
                        if (bfcxListBean.getCode().equals(bean.getCode())) {
                            bfcxListBean.setChoice(true);
                        } else {
                            bfcxListBean.setChoice(false);
                        }
                    }
                }
                careXuQiuListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any non-null CareAnswerEntity closes this screen, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareAnswerEntity entity) {
        if (entity != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
