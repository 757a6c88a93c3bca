/*
 * Shows one quarterly report record read-only and, in approval mode, also hosts the approval
 * panel. initView reads the launch extras, optionally wires TaskApprovalFactory's panel and
 * recomputes year and quarter from the "jssj" end date, then builds three label/value rows.
 * getData then fetches the record, either directly or after first loading the person via
 * querySimple. Every request body or query is SM2-encrypted with the cached "params_token". The
 * fetched record is kept in quarterlyPostData so the panel's "edit" action can forward it to
 * QuarterBaseAddActivity, and EventBus delivers the edit result back here while the activity is
 * registered between initView and onDestroy.
 */
package com.norvotec.jd831.ui.drug.jidu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityQuarterBaseDetailBinding;
import com.norvotec.jd831.databinding.QuarterInfoItemBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class QuarterBaseDetailActivity extends XBaseActivity<ActivityQuarterBaseDetailBinding> implements View.OnClickListener {
    private String peoId;
    private String taskId;
    private String quarter, startDate, endDate, year;
    /**
     * Approval mode flag from the "sp" extra; it decides whether the approval panel is shown and
     * which id getDetailData sends as "bh".
     */
    private Boolean sp = false;
    /**
     * Result of QuarterCalculator.getQuarterFromDate, read by the keys "year", "quarter",
     * "start_date" and "end_date"; it stays null when no "jssj" extra was passed.
     */
    private Map<String, Object> now_quarter;
    private PeopleInfoEntity peopleListEntity;
    /**
     * spId only records the last bh passed to getSpGet.
     */
    private String ywbbh, spId;
    private QuarterInfoItemBinding reportQuarter, reportDate, reportingContent, area, person, quarterSummary;
    private String tag, pro, key, aid, spls, yjBh;
    /**
     * Last record parsed by handleJDSXHB, typed as Object and cast back to QuarterlyDetailsEntity
     * in the "edit" action; it is null until a detail response arrives.
     */
    private Object quarterlyPostData;

    @Override
    protected ActivityQuarterBaseDetailBinding getViewBinding() {
        return ActivityQuarterBaseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registration must come before any post so both onEvent handlers receive events;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        peoId = getIntent().getStringExtra("id");
        quarter = getIntent().getStringExtra("jd");
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        year = getIntent().getStringExtra("year");
        ywbbh = getIntent().getStringExtra("ywbbh");
        sp = getIntent().getBooleanExtra("sp", false);
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        setTitle("季度思想汇报详情");
        // The panel is made visible and its buttons bound only in approval mode; the callback
        // reports one of "fin", "edit" or "pass", and any other action string is ignored.
        if (sp) {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow,
                    binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls,
                    action -> {
                        switch (action) {
                            case "fin": {
                                finish();
                                break;
                            }
                            case "edit": {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", UserInfoUtils.getUserInfo().getYhXdryId());
                                bundle.putString("tag", tag);
                                bundle.putString("pro", pro);
                                bundle.putBoolean("edit", true);
                                bundle.putString("jd", quarter);
                                bundle.putString("year", year);
                                // The cast relies on handleJDSXHB having stored a
                                // QuarterlyDetailsEntity; before the detail request returns, the
                                // field is null and the edit screen is not opened.
                                QuarterlyDetailsEntity entity = (QuarterlyDetailsEntity) quarterlyPostData;
                                if (entity == null) {
                                    break;
                                }
                                // Overwrites the "jd" put above with the record's own quarter, and
                                // passes the record's hbrq under the "jssj" key.
                                bundle.putString("jd", entity.getJd());
                                bundle.putString("jssj", entity.getHbrq());
                                bundle.putSerializable("data", entity);
                                XIntentUtil.redirectToNextActivity(this, QuarterBaseAddActivity.class, bundle);
                                break;
                            }
                            case "pass": {
                                // Posts an empty TaskSpListEntity to EventBus subscribers, then
                                // closes this screen.
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                                break;
                            }
                        }
                    });
        }
        // When an end date was passed, the year and quarter derived from it replace the "year" and
        // "jd" extras, and the period label shows the computed start and end dates.
        if (endDate != null) {
            now_quarter = QuarterCalculator.getQuarterFromDate(endDate);
            year = now_quarter.get("year").toString();
            String text = getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
            binding.quarterTime.setText(text);
            quarter = (now_quarter.get("quarter")).toString();
        }
        initJDSXHBUI();

    }

    private void initJDSXHBUI() {
        // Each inflate attaches a new row to editCard, so the rows appear in call order;
        // updateUIForJDSXHB later fills their value views.
        reportQuarter = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportQuarter.title.setText("汇报季度:");
        reportDate = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportDate.title.setText("汇报日期:");
        reportingContent = QuarterInfoItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportingContent.title.setText("思想汇报内容:");
    }


    /**
     * 获取当前年份某季度的起止时间
     *
     * @param quarter 季度（1, 2, 3, 或 4）
     * @return 包含年份、季度及起止时间的Map（"year"、"quarter"、"start_date" 和 "end_date"）
     */
    public static Map<String, Object> getQuarter(int quarter) {
        // Uses the current year from the device calendar.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        return getQuarter(quarter, currentYear);
    }

    /**
     * 获取某年某季度的起止时间
     *
     * @param quarter 季度（1, 2, 3, 或 4）
     * @param year    年份
     * @return 包含年份、季度及起止时间的Map（"year"、"quarter"、"start_date" 和 "end_date"）
     */
    public static Map<String, Object> getQuarter(int quarter, int year) {
        Map<String, Object> quarterInfo = new HashMap<>();

        // 计算季度的起始月份和结束月份
        int startMonth = (quarter - 1) * 3 + 1;
        int endMonth = quarter * 3;

        // 构建日期字符串，保持两位数月份格式
        String startDate = year + "-" + (startMonth < 10 ? "0" + startMonth : startMonth) + "-01";
        String endDate;
        // The first and fourth quarters end on the 31st; quarters 2 and 3 end on day 30, e.g.
        // quarter 2 gives "-04-01" to "-06-30".
        if (quarter == 4) {
            // 第四季度截止到12月31日
            endDate = year + "-12-31";
        } else {
            endDate = year + "-" + (endMonth < 10 ? "0" + endMonth : endMonth) + (endMonth == 3 ? "-31" : "-30");
        }
        // year and quarter are stored as Integer values, while start_date and end_date are
        // strings.
        quarterInfo.put("year", year);
        quarterInfo.put("quarter", quarter);
        quarterInfo.put("start_date", startDate);
        quarterInfo.put("end_date", endDate);
        return quarterInfo;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        // Outside approval mode the person is loaded first, and the detail request follows from
        // its success callback; in approval mode the detail is requested at once.
        if (!sp) {
            getPeopleInfo(peoId);
        } else {
            getDetailData();
        }

    }

    /**
     * Fetches a record by bh through the spGet endpoint, sending the SM2-encrypted "bh=" pair as
     * the query string, and renders it through handleJDSXHB; failures and non-zero statuses leave
     * the screen unchanged.
     */
    private void getSpGet(String bh) {
        spId = bh;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String url = SM2Utils.encrypt(token, "bh=" + bh);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/web/jdxj/spGet?query=" + url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<QuarterlyDetailsEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<QuarterlyDetailsEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        handleJDSXHB(resultData.getData());
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取人员信息
     */
    private void getPeopleInfo(String bh) {
        String xToken = XShareCacheUtils.getInstance().getString("params_token");
        // The person number is sent as an encrypted "xyrbh=" query value, keyed by the cached
        // token.
        String url = SM2Utils.encrypt(xToken, "xyrbh=" + bh);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple?query=" + url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Status 0 with data stores the person and chains getDetailData; status 0 with
                // null data stops silently, and any other status shows the server's error text.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        peopleListEntity = resultData.getData();
                        getDetailData();
                    }
                } else {
                    XToastUtil.showToast(QuarterBaseDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                XToastUtil.showToast(QuarterBaseDetailActivity.this, errMsg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity event) {
        // Only edit results act here: sendGiveUp is called with pro, and its callback shows a
        // success toast, posts a new QuarterlyAddEntity and closes the screen.
        if (event != null) {
            if (event.isEdit()) {
                TaskApprovalFactory.sendGiveUp(this, pro, evt -> {
                    XToastUtil.showToast(this, getString(R.string.update_sucess));
                    EventBus.getDefault().post(new QuarterlyAddEntity());
                    finish();
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {

    }

    /**
     * 获取详细接口数据
     */
    private void getDetailData() {
        JsonObject object = new JsonObject();
        try {
            // In approval mode the "id" extra is the record number; otherwise the "ywbbh" extra is
            // used. Both are sent as JSON numbers; a non-numeric id is only logged, so the
            // exception skips addProperty and the body has no "bh".
            if (sp) {
                object.addProperty("bh", Long.parseLong(peoId));
            } else {
                object.addProperty("bh", Long.parseLong(ywbbh));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The JSON body is SM2-encrypted with the cached token and posted as the raw payload.
        String postData = SM2Utils.encrypt(token, object.toString());
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/jdhb/get");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, params, postData, DialogUtils.showLoadDialog(this, getString(R.string.loading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Data is parsed as a generic Object here and converted to the entity in
                // handleJDSXHB.
                XResultData<Object> resultData = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        handleJDSXHB(resultData.getData());
                    }
                } else {
                    XToastUtil.showToast(QuarterBaseDetailActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void handleJDSXHB(Object data) {
        // Gson parses untyped data into maps, so it is serialized back to JSON and parsed again as
        // QuarterlyDetailsEntity.
        QuarterlyDetailsEntity respond = new Gson().fromJson(new Gson().toJson(data), QuarterlyDetailsEntity.class);
        quarterlyPostData = respond;
        updateUIForJDSXHB(respond);
    }

    private void updateUIForJDSXHB(QuarterlyDetailsEntity respond) {
        // The quarter row joins the nian value, "年" and the quarter text from
        // QuarterCalculator.getJdString.
        reportQuarter.value.setText(String.format("%s年%s", respond.getNian(), QuarterCalculator.getJdString(respond.getJd())));
        reportDate.value.setText(respond.getHbrq());
        reportingContent.value.setText(respond.getNr());
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so no further events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
