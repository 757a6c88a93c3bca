/*
 * A form for entering one quarterly thought report, with year, quarter, date and content rows
 * inflated into the edit card. initView reads the intent extras and derives the year and quarter
 * from jd or jssj through QuarterCalculator. It then fills the rows from a passed record
 * (editJDSXHBUI) before applying defaults and handlers (initJDSXHBUI). Content is typed in
 * InputInfoActivity and comes back as an InputEntity event. getData loads the person's details and
 * status number, which onSure needs before it builds a QuarterlyAddEntity. uploadData posts that
 * entity encrypted and, on success, posts a QuarterlyAddEntity on EventBus so the report list
 * reloads, then finishes.
 */
package com.norvotec.jd831.ui.drug.jidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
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
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityQuarterBaseAddBinding;
import com.norvotec.jd831.databinding.QuarterEditItemBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class QuarterBaseAddActivity  extends XBaseActivity<ActivityQuarterBaseAddBinding> implements View.OnClickListener {

    /**
     * Row bindings, each attached to binding.editCard in initView. They must exist before
     * editJDSXHBUI or initJDSXHBUI write to them.
     */
    private QuarterEditItemBinding reportYear;
    private QuarterEditItemBinding reportQuarter;
    private QuarterEditItemBinding reportDate;
    private QuarterEditItemBinding reportingContent;
    /**
     * Person id from the id extra. It is sent as xyrbh when loading details and as the report's
     * person id on save.
     */
    private String peoId;
    /**
     * Set only by a successful getData; onSure will not submit while it is null.
     */
    private PeopleInfoEntity peopleListEntity;
    private String startDate;
    private String endDate;

    /**
     * Status number taken from the first yjztbh entry whose ryyjzt code is "1". It is set to null
     * when the response list is missing or empty.
     */
    private String yjBh;

    /**
     * Year from the year extra. It is replaced by the year QuarterCalculator derives when jd (with
     * showNum) or jssj is given.
     */
    private String year;
    /**
     * Quarter from the jd extra, or the quarter derived from jssj. It is turned into a row label
     * by QuarterCalculator.getJdString.
     */
    private String quarter;
    /**
     * When false, the jd extra is not used to derive the year.
     */
    private boolean showNum = true;
    /**
     * Copied onto the QuarterlyAddEntity event after a successful save.
     */
    private boolean edit = false;
    /**
     * Map returned by QuarterCalculator; this class reads year, start_date and end_date from it,
     * and quarter when it was derived from a date.
     */
    private Map<String, Object> now_quarter;
    /**
     * Record from the data extra. When set, it is cast to QuarterlyDetailsEntity to prefill the
     * rows, and initJDSXHBUI then leaves the year and quarter rows alone if extras supplied them.
     */
    private Object data;
    @Override
    protected ActivityQuarterBaseAddBinding getViewBinding() {
        return ActivityQuarterBaseAddBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (null != entity) {
            // Both tab 1 and tab 2 put the returned text into the content row; the content row
            // itself opens the editor with tab 2. After the text is set, the view scrolls so the
            // submit button can be seen.
            if (entity.getTab() == 1) {
                reportingContent.edit.setText(entity.getInfo());
                scrollButtonToVisible();
            } else if (entity.getTab() == 2) {
                reportingContent.edit.setText(entity.getInfo());
                scrollButtonToVisible();
            }
        }
    }
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        peoId = getIntent().getStringExtra("id");

        quarter = getIntent().getStringExtra("jd");
        year = getIntent().getStringExtra("year");
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        showNum = getIntent().getBooleanExtra("showNum", true);
        edit = getIntent().getBooleanExtra("edit", false);
        data = getIntent().getSerializableExtra("data");

        if(quarter!=null){
            // jd must parse as an integer; otherwise the exception is printed and year keeps its
            // extra value.
            try {
                if(showNum) {
                    // Derives the year that this quarter number belongs to, overriding the year
                    // extra.
                    now_quarter = QuarterCalculator.getQuarter(Integer.parseInt(quarter));
                    year = now_quarter.get("year").toString();
                    String s = getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Runs after the jd branch, so when jssj is present its year and quarter win over those
        // from jd.
        if (endDate != null) {
            now_quarter = QuarterCalculator.getQuarterFromDate(endDate);
            year = now_quarter.get("year").toString();
            String s = getString(R.string.quarter_time_label, now_quarter.get("start_date"), now_quarter.get("end_date"));
            quarter = now_quarter.get("quarter").toString();
        }

        setTitle("季度思想汇报新增");

        // Each inflate attaches to editCard in call order, which fixes the on-screen order: year,
        // quarter, date, content.
        reportYear = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportQuarter = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportDate = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);
        reportingContent = QuarterEditItemBinding.inflate(getLayoutInflater(), binding.editCard, true);

        // editJDSXHBUI runs first. initJDSXHBUI then writes the year and quarter defaults only where
        // no extra gave them, and today's date only where the date is still empty.
        editJDSXHBUI();
        initJDSXHBUI();

    }
    /**
     * Sets the titles, hints, defaults and click handlers of the four rows. The local Calendar
     * data is taken once at this moment and shadows the record field, which is reached here as
     * this.data.
     */
    private void initJDSXHBUI() {
        //汇报年份
        Calendar data = Calendar.getInstance();
        reportYear.title.setText("汇报年份");
        reportYear.edit.setHint("请选择汇报年份");

        // Defaults the field to the current year when no year came from the extras. A year from the
        // extras is shown when no record was passed.
        if(year ==null){
            reportYear.edit.setText("" + data.get(Calendar.YEAR));
        } else if (this.data == null) {
            reportYear.edit.setText(year);
        }
        // The year picker is limited to 1900 through now and opens at the row's current year; text
        // that cannot be parsed falls back to now. Example: the text 2021 opens at January 1,
        // 2021.
        reportYear.edit.setOnClickListener(view -> {
            Calendar start = Calendar.getInstance();
            start.set(1900, 0, 1);
            Calendar end = Calendar.getInstance();
            Calendar selectDate = Calendar.getInstance();

            if(!TextUtils.isEmpty(reportYear.edit.getText())){
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
                    selectDate.setTime(dateFormat.parse(reportYear.edit.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    selectDate.setTime(new Date());
                }
            }
            // Clamps the start value so setDate never lies outside the picker range.
            if(selectDate.before(start)) {
                selectDate = start;
            } else if(selectDate.after(end)) {
                selectDate = end;
            }

            new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
                String time = dateFormat.format(date);
                reportYear.edit.setText(time);
            }).setType(new boolean[]{true, false, false, false, false, false})
                    .setRangDate(start, end)
                    .setDate(selectDate)
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .build().show();

        });

        //汇报季度
        reportQuarter.title.setText("汇报季度");
        reportQuarter.edit.setHint("请选择汇报季度");
        final int now_month = data.get(Calendar.MONTH);
        // Current quarter from the 0-based month: May is month 4, so 4 / 3 + 1 = 2. The selection
        // check below uses this value as captured when the form was built.
        int now_quarter = now_month / 3 + 1;

        if (quarter == null) {
            ArrayList<String> jdasourceData = QuarterCalculator.getQuarterList();
            // The quarter list is indexed from 0, so quarter 2 uses entry 1.
            reportQuarter.edit.setText(jdasourceData.get(now_quarter - 1));
        } else if (this.data == null) {
            reportQuarter.edit.setText(QuarterCalculator.getJdString(quarter));
        }
        reportQuarter.edit.setOnClickListener(view -> {
            ArrayList<String> jdasourceData = QuarterCalculator.getQuarterList();

            BaseStringSelectDialog dlg = new BaseStringSelectDialog(this, "确定", jdasourceData);

            try {
                int itemAt = 0;
                if (reportQuarter.edit.getText() != null && !reportQuarter.edit.getText().toString().isEmpty()) {
                    // Preselects the row's current text in the dialog when it is found in the
                    // quarter list.
                    itemAt = jdasourceData.indexOf(reportQuarter.edit.getText().toString());
                    if (itemAt <= jdasourceData.size() - 1) {
                        dlg.setDefaultSelectedIndex(itemAt);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dlg.setOnClickDataListener(() -> {
                String quarter = dlg.getData();

                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int selectedYear = Integer.parseInt(reportYear.edit.getText().toString());
                // Keeps only the digits of the chosen label, so a label whose only digits are its
                // quarter number yields that number.
                int selectedQuarter = Integer.parseInt(quarter.replaceAll("\\D+", ""));

                // Refuses future quarters. For example, during quarter 2 of the current year,
                // quarter 3 of that year or any quarter of a later year is rejected with a toast,
                // and the row keeps its old value.
                if (selectedYear > currentYear || (selectedYear == currentYear && selectedQuarter > now_quarter)) {
                    XToastUtil.showToast(this, "选择的季度不能超过当前季度");
                } else {
                    reportQuarter.edit.setText(quarter);
                }
            });
            dlg.show();
        });

        //汇报日期
        reportDate.title.setText("汇报日期");
        reportDate.edit.setHint("请选择汇报日期");
        //默认时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = dateFormat.format(data.getTime());
        // Fills in today only when the row is empty, so a date from a passed record is kept.
        if (TextUtils.isEmpty(reportDate.edit.getText())) {
            reportDate.edit.setText(time);
        }
        // The date picker runs from 1900-01-01 through now and opens at the row's date, or at
        // today if that date cannot be parsed.
        reportDate.edit.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();

            if (!TextUtils.isEmpty(reportDate.edit.getText())) {
                try {
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                    selectedDate.setTime(dateFormat1.parse(reportDate.edit.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedDate = Calendar.getInstance();
                }
            }

            TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                // 选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time1 = format.format(date);
                reportDate.edit.setText(time1);
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate) // 设置选中的日期
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .build();
            pvTime.show();
        });

        //汇报内容
        reportingContent.title.setText("汇报内容");
        reportingContent.edit.setHint("请输入思想汇报内容");
        // Content is edited in InputInfoActivity. Tab 2 is the value onEvent matches when the text
        // comes back, and the current text is passed in as info so editing continues from it.
        reportingContent.edit.setOnClickListener(view -> {
            Bundle b = new Bundle();
            b.putString("title", "汇报内容");
            b.putString("hint", "请输入思想汇报内容");
            b.putString("info", reportingContent.edit.getText().toString());
            b.putString("yy", "yy");
            b.putInt("tab", 2);
            b.putString("len", "1000");
            XIntentUtil.redirectToNextActivity(mContext, InputInfoActivity.class, b);
        });
    }
    private void editJDSXHBUI() {
        // Only a passed record prefills the rows, and it must be a QuarterlyDetailsEntity or the
        // cast throws.
        if (data != null) {
            QuarterlyDetailsEntity detailsEntity = (QuarterlyDetailsEntity) data;
            reportYear.edit.setText(detailsEntity.getNian() + "");
            // The record's jd is turned into the quarter row's label; onSure converts the label
            // back with getJdCode.
            reportQuarter.edit.setText(QuarterCalculator.getJdString(detailsEntity.getJd()));
            reportDate.edit.setText(detailsEntity.getHbrq());
            reportingContent.edit.setText(detailsEntity.getNr());
        }
    }

    @Override
    protected void getData() {
        // The request is a form-style string rather than JSON. It is encrypted with the cached
        // params_token and sent as the query parameter of a GET.
        String listMap="xyrbh="+peoId;
        String accessToken = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token") ,listMap);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/app/xdryJbxx/querySimple?query="+accessToken);
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(QuarterBaseAddActivity.this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> rspData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>(){}.getType());
                if (rspData.getStatus() == 0) {
                    if(null != rspData.getData()){
                        peopleListEntity= rspData.getData();
                        // Takes the first entry whose ryyjzt code is "1". If the list has entries
                        // but none of them matches, yjBh keeps its previous value.
                        if (rspData.getData()!=null&&rspData.getData().getYjztbhList()!=null&&!rspData.getData().getYjztbhList().isEmpty()) {
                            for (YjztbhListBean yjztbhListBean : rspData.getData().getYjztbhList()) {
                                if(Objects.nonNull(yjztbhListBean)&&Objects.nonNull(yjztbhListBean.getRyyjzt())&& "1".equals(yjztbhListBean.getRyyjzt().getSjCode())) {
                                    yjBh=yjztbhListBean.getYjztbh();
                                    break;
                                }
                            }
                        } else {
                            yjBh=null;
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListener() {
        binding.btSure.setOnClickListener(v->{
            onSure();
        });
    }
    private void scrollButtonToVisible() {
        Button button = binding.btSure; // 获取按钮实例
        NestedScrollView scrollView = binding.nestedScrollView; // 获取滚动视图实例
        scrollView.post(() -> {
            int[] location = new int[2];
            button.getLocationOnScreen(location);
            int[] scrollLocation = new int[2];
            scrollView.getLocationOnScreen(scrollLocation);
            // This gives the button's offset within the scroll content: its screen y, minus the
            // scroll view's screen y, plus the current scroll. Example: 1500 - 200 + 300 = 1600,
            // and with a height of 100 the view scrolls to 1500.
            int buttonY = location[1] - scrollLocation[1] + scrollView.getScrollY();
            int buttonHeight = button.getHeight();
            // 滚动到按钮底部可见
            scrollView.smoothScrollTo(0, buttonY - buttonHeight);
        }); // 确保在布局完成后执行滚动
    }

    private void onSure() {
        QuarterlyAddEntity entity = new QuarterlyAddEntity();
        // The checks run in row order and stop at the first empty row, showing that row's toast.
        if(TextUtils.isEmpty(reportYear.edit.getText().toString())){
            XToastUtil.showToast(QuarterBaseAddActivity.this, "汇报年份不能为空");
            return;
        }
        if(TextUtils.isEmpty(reportQuarter.edit.getText().toString())){
            XToastUtil.showToast(QuarterBaseAddActivity.this, "汇报季度不能为空");
            return;
        }
        if(TextUtils.isEmpty(reportDate.edit.getText().toString())){
            XToastUtil.showToast(QuarterBaseAddActivity.this, "汇报日期不能为空");
            return;
        }
        if(TextUtils.isEmpty(reportingContent.edit.getText().toString())){
            XToastUtil.showToast(QuarterBaseAddActivity.this, "汇报内容不能为空");
            return;
        }

        String year = reportYear.edit.getText().toString();
        String quarter = reportQuarter.edit.getText().toString();
        String dateStr = reportDate.edit.getText().toString();
        String reportingContentStr = reportingContent.edit.getText().toString();

        // Person details come from getData. If they have not arrived yet, the request is started
        // again and the user has to tap submit once more.
        if (peopleListEntity == null) {
            XToastUtil.showToast(QuarterBaseAddActivity.this, "人员信息加载中，请稍后重试");
            getData();
            return;
        }
        // The arguments, in order, are: person id, name, status number, year, the quarter code
        // from the row label, content, the fixed value 3, and the date.
        QuarterlyAddEntity addEntity = new QuarterlyAddEntity(
                peoId,
                peopleListEntity.getXm(),
                yjBh,
                year,
                QuarterCalculator.getJdCode(quarter),
                reportingContentStr,
                3,
                dateStr);

        uploadData(addEntity);
    }
    private void uploadData(QuarterlyAddEntity entity) {
        // The entity's JSON is encrypted with the cached params_token before it is posted to the
        // save endpoint.
        String jsonMap = entity.toJson();
        String accessToken = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token") ,jsonMap);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/app/jdhb/save");
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.postJson(this, params, accessToken,
                DialogUtils.showLoadDialog(QuarterBaseAddActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Parsed as a raw XResultData, since only the status and the error text
                        // are read.
                        XResultData rspData = new Gson().fromJson(result, new TypeToken<XResultData>(){}.getType());
                        if(rspData.getStatus() == 0){
                            XToastUtil.showToast(QuarterBaseAddActivity.this,getString(R.string.add_sucess));
                            QuarterlyAddEntity addEntity = new QuarterlyAddEntity();
                            if(edit){
                                addEntity.setEdit(true);
                            }
                            // Built with the no-argument constructor, with the edit flag copied
                            // when it is set. JDSXHBListActivity reloads from page 1 when it
                            // receives this event.
                            EventBus.getDefault().post(addEntity);
                            finish();
                        }else {
                            XToastUtil.showToast(QuarterBaseAddActivity.this,rspData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register at the start of initView, so no InputEntity reaches this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
