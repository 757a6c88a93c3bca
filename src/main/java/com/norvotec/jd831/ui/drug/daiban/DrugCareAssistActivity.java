/*
 * Runs a chat-like help dialogue. Each server reply is appended to listAll, the whole list is
 * handed to the adapter, and the view scrolls to the last item. getData asks for the top-level
 * types. Tapping a type (a CodeNameEntity event with empty sjCode) loads its questions through
 * getQesAnswerList, and an answer event (a DrugCareAssistBean) is posted through sendAnswerData.
 * When an answer reply carries no data, getData runs again. If no types are left, a closing
 * message is appended and getPagaProgress adds a progress block, whose items (a CodeNameEntity
 * with sjCode) open DrugCareProgressActivity. Every query string and the answer body are encrypted
 * with SM2Utils using the cached "params_token".
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugCareAssistListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.DrugCareAssistBean;
import com.norvotec.jd831.databinding.ActivityBaseRecycleListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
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
 * 帮扶对话
 */
public class DrugCareAssistActivity extends XBaseActivity<ActivityBaseRecycleListBinding> {
    private DrugCareAssistListAdapter careAssistListAdapter;
    /**
     * The whole conversation in display order. It is only ever appended to and is passed in full
     * to the adapter after each append.
     */
    private List<DrugCareAssistBean> listAll = new ArrayList<>();
    /**
     * tmxl is the type code last tapped and is sent as tmlx with each answer. zbCode comes from
     * the latest question reply. yjztbh comes from the user data callback.
     */
    private String tmxl, yjztbh, zbCode;
    /**
     * Stays 0 until an answer reply returns no data, then becomes 1. It only decides which closing
     * message getData shows when no types remain.
     */
    private int first = 0;

    @Override
    protected ActivityBaseRecycleListBinding getViewBinding() {
        return ActivityBaseRecycleListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.mRecycle.setLayoutManager(layoutManager);
        // Stacking from the end keeps the newest messages against the bottom of the list.
        layoutManager.setStackFromEnd(true);
        careAssistListAdapter = new DrugCareAssistListAdapter(this);
        binding.mRecycle.setAdapter(careAssistListAdapter);
        layoutManager.scrollToPositionWithOffset(careAssistListAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // yjztbh stays null until this callback runs; sendAnswerData sends whatever value it holds
        // at that moment.
        FactoryUtils.getUserData(this, UserInfoUtils.getUserInfo().getYhXdryId(), entity -> {
            if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
                yjztbh = entity.getYjztbhList().get(0).getYjztbh();
            }
        });
    }

    @Override
    protected void getData() {
        String userId = UserInfoUtils.getUserInfo().getYhXdryId();
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The plain query "xyrbh=<user id>" is encrypted with the cached token, and the result is
        // sent as the single query parameter.
        String query = SM2Utils.encrypt(token, "xyrbh=" + userId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xxsj/findLargeType?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<DrugCareAssistBean> entity = new Gson().fromJson(result, new TypeToken<XResultData<DrugCareAssistBean>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    // A non-empty largeType means types remain, and the reply is appended as the
                    // next item. Otherwise a text-only item is built: accet_feed1 when first is 0
                    // (the first load), or accet_feed after an answer round has finished.
                    if (entity.getData() != null && entity.getData().getLargeType() != null && entity.getData().getLargeType().size() > 0) {
                        listAll.add(entity.getData());
                    } else {
                        DrugCareAssistBean bean = new DrugCareAssistBean();
                        if (first == 0) {
                            bean.setWord(getString(R.string.accet_feed1));
                        } else {
                            bean.setWord(getString(R.string.accet_feed));
                        }
                        listAll.add(bean);
                        // The progress block is appended when this second request returns, so it
                        // appears after the closing message just added.
                        getPagaProgress();
                    }
                    careAssistListAdapter.setCodeEntityList(listAll);
                    binding.mRecycle.scrollToPosition(listAll.size() - 1);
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
     * Loads the questions for the tapped type. Each reply replaces zbCode, which sendAnswerData
     * then sends back.
     */
    private void getQesAnswerList(String type) {
        String userId = UserInfoUtils.getUserInfo().getYhXdryId();
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = SM2Utils.encrypt(token, "xyrbh=" + userId + "&tmlx=" + type);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xxsj/findSurplus?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<DrugCareAssistBean> entity = new Gson().fromJson(result, new TypeToken<XResultData<DrugCareAssistBean>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    if (entity.getData() != null) {
                        zbCode = entity.getData().getZbCode();
                        listAll.add(entity.getData());
                        careAssistListAdapter.setCodeEntityList(listAll);
                        binding.mRecycle.scrollToPosition(listAll.size() - 1);
                    }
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

    private void sendAnswerData(DrugCareAssistBean bean) {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xxsj/addDa");
        params.addHeader("Content-Type", "text/plain");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        map.put("bh", bean.getBh());
        map.put("tmBh", bean.getTmBh());
        map.put("daBh", bean.getCodeChoice());
        map.put("yjztbh", yjztbh);
        map.put("xyrbh", UserInfoUtils.getUserInfo().getYhXdryId());
        map.put("zbCode", zbCode);
        // A remark is added only when the first answer item has type "3" or "2" and non-empty edit
        // text; otherwise the map has no remark key.
        if (bean.getDaItemVOList() != null && bean.getDaItemVOList().size() > 0 && (bean.getDaItemVOList().get(0).getType().equals("3") || bean.getDaItemVOList().get(0).getType().equals("2")) && !TextUtils.isEmpty(bean.getDaItemVOList().get(0).getEditString())) {
            map.put("remark", bean.getDaItemVOList().get(0).getEditString());
        }
        map.put("tmlx", tmxl);
        // The map is serialized to JSON by Gson, encrypted as a whole with the cached token and
        // posted as the body, which is why the Content-Type here is text/plain.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map)), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<DrugCareAssistBean> entity = new Gson().fromJson(result, new TypeToken<XResultData<DrugCareAssistBean>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    // A reply with data is the next question and is appended. Null data ends the
                    // round: first becomes 1 and getData runs again, showing either new types or
                    // the accet_feed closing message.
                    if (entity.getData() != null) {
                        listAll.add(entity.getData());
                        careAssistListAdapter.setCodeEntityList(listAll);
                        binding.mRecycle.scrollToPosition(listAll.size() - 1);
                    } else {
                        first = 1;
                        getData();
                    }
                } else {
                    XToastUtil.showToast(DrugCareAssistActivity.this, entity.getErrorInfo());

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

    private void getPagaProgress() {
        String userId = UserInfoUtils.getUserInfo().getYhXdryId();
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = SM2Utils.encrypt(token, "xyrbh=" + userId);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/pagaTj/xtblzList?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<DrugCareAssistBean> entity = new Gson().fromJson(result, new TypeToken<XResultData<DrugCareAssistBean>>() {
                }.getType());
                // The reply is appended only when the status is 0 and largeType is non-empty.
                // Entries from this call are the only ones in listAll given jindu "1".
                if (entity.getStatus() == 0 && entity.getData() != null && entity.getData().getLargeType() != null && entity.getData().getLargeType().size() > 0) {
                    DrugCareAssistBean bean = entity.getData();
                    bean.setJindu("1");
                    listAll.add(bean);
                    careAssistListAdapter.setCodeEntityList(listAll);
                    binding.mRecycle.scrollToPosition(listAll.size() - 1);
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
     * An empty sjCode means a type was tapped, so its questions are loaded and its code is kept as
     * tmxl. Otherwise the code is passed as gaBh to open the progress screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeNameEntity entity) {
        if (entity != null) {
            if (TextUtils.isEmpty(entity.getSjCode())) {
                // The request runs only when ButtonUtils.isFastClick returns true, so repeated
                // taps it rejects send nothing.
                if (ButtonUtils.isFastClick()) {
                    tmxl = entity.getCode();
                    getQesAnswerList(entity.getCode());
                }
            } else {
                XIntentUtil.redirectToNextActivity(this, DrugCareProgressActivity.class, "gaBh", entity.getCode());
            }
        }
    }

    /**
     * An answer event is posted through sendAnswerData, behind the same isFastClick gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrugCareAssistBean entity) {
        if (entity != null) {
            if (ButtonUtils.isFastClick()) {
                sendAnswerData(entity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
