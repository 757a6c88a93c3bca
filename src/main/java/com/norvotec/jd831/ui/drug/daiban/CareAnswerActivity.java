/*
 * Runs a questionnaire one question at a time. getData sends the "lx" extra to fetch the first
 * question and its answer options and shows them in a list. The next button submits the chosen
 * answer, and each reply carries the next question, or no data once the set is done; then it opens
 * CareEndFeedActivity with the intent values and closes. Request bodies are JSON encrypted by
 * SM2Utils with the cached "params_token". The fields hold the current question's state between
 * the fetch, item clicks and the submit, and a CareAnswerEntity event also closes the screen.
 */
package com.norvotec.jd831.ui.drug.daiban;

import android.os.Bundle;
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
import com.norvotec.jd831.adapter.drug.CareAnswerAdapter;
import com.norvotec.jd831.bean.CareAnswerEntity;
import com.norvotec.jd831.databinding.ActivityCareAnswerBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class CareAnswerActivity extends XBaseActivity<ActivityCareAnswerBinding> {
    private String name;
    private String daBh;
    /**
     * Code of the question on screen; it is empty before the first load and right after each
     * successful submit, so the next button refuses to send until a question is shown.
     */
    private String tmBh;
    /**
     * Chosen answer code, set either by tapping an option or, for a text-entry question, from the
     * first option.
     */
    private String lx;
    private String yjztbh;
    /**
     * Taken from the "info" extra and only passed on to the end screen.
     */
    private String buChongInfo;
    /**
     * Text typed into the first option of a text-entry question; sent as "remark" only when
     * non-empty.
     */
    private String editInfo;
    /**
     * Options of the current question; when null or empty the next button does nothing at all.
     */
    private List<CareAnswerEntity.DaItemVOListBean> listBeanList;

    /**
     * Updated by every reply that carries a question, so when the last submit returns no data the
     * end screen gets the most recent value.
     */
    private String zbCode;

    private CareAnswerAdapter careAnswerAdapter;
    /**
     * 关联界面
     */
    @Override
    protected ActivityCareAnswerBinding getViewBinding() {
        return ActivityCareAnswerBinding.inflate(getLayoutInflater());
    }

    /**
     * UI处理
     */
    @Override
    protected void initView() {
        lx = getIntent().getStringExtra("lx");
        buChongInfo = getIntent().getStringExtra("info");
        name = getIntent().getStringExtra("name");
        yjztbh = getIntent().getStringExtra("yjztbh");
        binding.recycle.setLayoutManager(new LinearLayoutManager(CareAnswerActivity.this));

        // Paired with the unregister in onDestroy; without it onEvent is never called.
        EventBus.getDefault().register(this);
    }

    /**
     * 事件监听
     */
    @Override
    protected void initListener() {
        binding.btNext.setOnClickListener(v -> {
            if (TextUtils.isEmpty(tmBh)){
                XToastUtil.showToast(CareAnswerActivity.this, "请选择答案");
                return;
            }

            // Only the first option is checked to decide the question kind: any type other than
            // "1" counts as a text-entry question whose typed text is required.
            if (listBeanList != null && listBeanList.size() > 0) {
                if (!listBeanList.get(0).getType().equals("1") && TextUtils.isEmpty(listBeanList.get(0).getEditString())) {
                    XToastUtil.showToast(CareAnswerActivity.this, "请输入内容");
                    return;
                }

                // For a text-entry question the answer code comes from the first option instead of
                // an item tap.
                if (!listBeanList.get(0).getType().equals("1")){
                    daBh = listBeanList.get(0).getDaBh();
                    editInfo = listBeanList.get(0).getEditString();
                }

                // For type "1" questions daBh is only set by tapping an option, so this catches a
                // question with no option chosen.
                if (TextUtils.isEmpty(daBh)){
                    XToastUtil.showToast(CareAnswerActivity.this, "请选择答案");
                    return;
                }


                // postData runs only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    postData();
                }

            }
        });
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xqfk/findTm");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");


        // The fetch sends just the "lx" value; the reply decides which question comes first.
        Map<String, Object> map = new HashMap();
        map.put("lx",lx);
        String json = new Gson().toJson(map);
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt( XShareCacheUtils.getInstance().getString("params_token"), json),
                DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<CareAnswerEntity> resultData = new Gson().fromJson(result,
                                new TypeToken<XResultData<CareAnswerEntity>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {

                            binding.tvTitle.setText(resultData.getData().getTmContent());
                            tmBh = resultData.getData().getBh();
                            zbCode = resultData.getData().getZbCode();

                            // The list and click handler are set only when options exist;
                            // otherwise the title still updates but no adapter is attached.
                            if (resultData.getData().getDaItemVOList() != null && resultData.getData().getDaItemVOList().size() > 0) {
                                listBeanList = resultData.getData().getDaItemVOList();
                                careAnswerAdapter = new CareAnswerAdapter(CareAnswerActivity.this,resultData.getData().getDaItemVOList());
                                binding.recycle.setAdapter(careAnswerAdapter);

                                // Records the tapped option's code and passes its position to
                                // setLast on the adapter.
                                careAnswerAdapter.setOnItemClickListener(( bean, position) -> {
                                    daBh = bean.getDaBh();
                                    careAnswerAdapter.setLast(position);
                                });
                            }
                        } else {
                            XToastUtil.showToast(CareAnswerActivity.this, resultData.getErrorInfo());
                        }

                    }

                    // Failures and completion are ignored here, so a failed request leaves the
                    // screen as it was.
                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 提交
     */
    private void postData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/xqfk/addXqfkDa");
        params.addHeader("Content-Type", "text/plain");
        params.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> map = new HashMap();
        map.put("tmBh",tmBh);
        map.put("daBh",daBh);
        map.put("yjztbh", yjztbh);
        map.put("zbCode", zbCode);
        // The user's id comes from UserInfoUtils and is sent with every answer as "xyrbh".
        map.put("xyrbh",UserInfoUtils.getUserInfo().getYhXdryId());
        if (!TextUtils.isEmpty(editInfo)) {
            map.put("remark", editInfo);
        }
        String json = new Gson().toJson(map);
        XHttpUtils.postJson(this, params,
                SM2Utils.encrypt( XShareCacheUtils.getInstance().getString("params_token"), json),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<CareAnswerEntity> resultData = new Gson().fromJson(result,
                                new TypeToken<XResultData<CareAnswerEntity>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {

                            // Answer state is cleared before reading the reply so values from the
                            // answered question are not resent with the next one.
                            daBh = "";
                            tmBh = "";
                            editInfo = "";
                            listBeanList = null;
                            // Non-null data means another question follows; it is shown exactly as
                            // in getData.
                            if (resultData.getData() != null){
                                binding.tvTitle.setText(resultData.getData().getTmContent());
                                tmBh = resultData.getData().getBh();
                                zbCode = resultData.getData().getZbCode();

                                if (resultData.getData().getDaItemVOList() != null && resultData.getData().getDaItemVOList().size() > 0) {
                                    listBeanList = resultData.getData().getDaItemVOList();
                                    careAnswerAdapter = new CareAnswerAdapter(CareAnswerActivity.this,resultData.getData().getDaItemVOList());
                                    binding.recycle.setAdapter(careAnswerAdapter);

                                    careAnswerAdapter.setOnItemClickListener(( bean, position) -> {
                                        daBh = bean.getDaBh();
                                        careAnswerAdapter.setLast(position);
                                    });
                                }
                            }else {
                                // No data means the set is finished: the launch values plus the
                                // last zbCode go to CareEndFeedActivity and this screen closes.
                                Bundle bundle = new Bundle();
                                bundle.putString("info", buChongInfo);
                                bundle.putString("lx", lx);
                                bundle.putString("yjztbh", yjztbh);
                                bundle.putString("name", name);
                                bundle.putString("zbCode", zbCode);
                                XIntentUtil.redirectToNextActivity(CareAnswerActivity.this, CareEndFeedActivity.class, bundle);
                                finish();
                            }

                        } else {
                            XToastUtil.showToast(CareAnswerActivity.this, resultData.getErrorInfo());
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * Any non-null CareAnswerEntity posted on the EventBus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CareAnswerEntity bean) {
        if (bean != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
