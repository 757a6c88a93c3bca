/*
 * Shows one person's one-person-one-plan record without editing it. The record is fetched by its
 * number, then the person's basic details are fetched using the person number that the record
 * returns. Both results fill a header and three tabbed sections (plan, treatment, help results),
 * and a radio group switches between the tabs. When opened with a "from" extra, the page shows a
 * button row to report an error or to acknowledge the record; otherwise the title bar offers
 * editing, which passes the loaded record and person fields to the add screen. Acknowledging posts
 * an EventBus event that closes every registered instance of this page.
 */
package com.norvotec.jd831.ui.works.care;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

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
import com.norvotec.jd831.adapter.FileAllAdapter;
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityCareOnePeoPolicyInfoBinding;
import com.norvotec.jd831.ui.drug.daiban.CareInfoErrorActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 关爱帮扶-一人一策制定-详情页
 */
public class CareOnePeoPolicyInfoActivity extends XBaseActivity<ActivityCareOnePeoPolicyInfoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * bh is the record number from the "id" extra and keys every request here. peoId starts from
     * "pid" but is replaced by the person number found in the loaded record. yjBh and work stay
     * null until the person request succeeds.
     */
    private String peoId, bh,yjBh,work;
    private String from;
    /**
     * Last record loaded by getData; it is null until then and is passed whole to the edit screen.
     */
    private OnePeoCeInfoEntity onePeoCeInfoEntity;
    @Override
    protected ActivityCareOnePeoPolicyInfoBinding getViewBinding() {
        return ActivityCareOnePeoPolicyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        from = getIntent().getStringExtra("from");
        // An empty or missing "from" turns the title bar into an edit button. Any other value
        // reveals the button row (linDb) and leaves the title bar as the layout set it.
        if (TextUtils.isEmpty(from)){
            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
        }else {
            binding.linDb.setVisibility(View.VISIBLE);
        }

        // Registered here so that onEvent can close this page; the unregister in onDestroy
        // balances it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // Name and ID card are read from the text views, and work and yjBh from fields, so all of
        // them come from getUserData. If the button is tapped before that request finishes, the
        // add screen gets the layout's text and nulls.
        binding.base.btRight.setOnClickListener(v->{
            Bundle b = new Bundle();
            b.putString("id", peoId);
            b.putString("name",binding.tvName.getText().toString());
            b.putString("card",binding.tvIdCard.getText().toString());
            b.putString("work",work);
            b.putString("yjBh",yjBh);
            b.putSerializable("msg", onePeoCeInfoEntity);
            XIntentUtil.redirectToNextActivity(this, CareOnePeoCeAddActivity.class,b);
        });
        binding.btBack.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void getData() {
        // The query is the form string "bh=<number>" encrypted with the cached params_token and
        // sent as a GET parameter, with a loading dialog handed to XHttpUtils.
        String params = "bh=" + bh;
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/yryc/getYrycXq?query=" + query);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<OnePeoCeInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<OnePeoCeInfoEntity>>() {
                }.getType());
                // The page is filled only when the status is 0 and data is non-null; a status of 0
                // with null data leaves everything unchanged.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        onePeoCeInfoEntity=resultData.getData();
                        // The person number is taken from the record rather than the intent. The
                        // person request starts only after it is set, so getUserData queries the
                        // record's own person.
                        peoId=resultData.getData().getXyrbh();
                        getUserData();
                        if (resultData.getData().getBfLx()!=null){
                            binding.tvHelpType.setText(resultData.getData().getBfLx().getName());
                        }
                        binding.plan.tvHelp.setText(StrUtils.getIsQiYongText(resultData.getData().getSfBfjh()));
                        // A flag of "0" hides the section's detail block, and any other non-empty
                        // value shows it. A null or empty flag leaves the block as the layout set
                        // it. The treatment and help-result sections below repeat this rule.
                        if (!TextUtils.isEmpty(resultData.getData().getSfBfjh())){
                            if (resultData.getData().getSfBfjh().equals("0")){
                                binding.plan.linIs.setVisibility(View.GONE);
                            }else {
                                binding.plan.linIs.setVisibility(View.VISIBLE);
                            }
                        }
                        binding.plan.tvSm.setText(resultData.getData().getBfjhsm());
                        binding.plan.tvJhRy.setText(resultData.getData().getCyry());
                        if (resultData.getData().getJhBfCx()!=null){
                            binding.plan.tvJhLb.setText(resultData.getData().getJhBfCx().getBfLxMc());
                        }
                        binding.plan.tvTime.setText(resultData.getData().getJhwcsj());
                        binding.plan.gridImg.setAdapter(new FileAllAdapter(CareOnePeoPolicyInfoActivity.this,resultData.getData().getJhzdFj()));
                        //-----治疗
                        binding.zl.tvHelp.setText(StrUtils.getIsXuYaoText(resultData.getData().getSfTjzl()));
                        if (!TextUtils.isEmpty(resultData.getData().getSfTjzl())){
                            if (resultData.getData().getSfTjzl().equals("0")){
                                binding.zl.linIs.setVisibility(View.GONE);
                            }else {
                                binding.zl.linIs.setVisibility(View.VISIBLE);
                            }
                        }
                        if (resultData.getData().getZlBfCx()!=null){
                            binding.zl.tvTjLb.setText(resultData.getData().getZlBfCx().getBfLxMc());
                        }
                        binding.zl.tvSm.setText(resultData.getData().getZlsm());
                        binding.zl.tvTime.setText(resultData.getData().getTjsj());
                        binding.zl.gridImg.setAdapter(new FileAllAdapter(CareOnePeoPolicyInfoActivity.this,resultData.getData().getZltjFj()));
                        //------帮扶成效
                        binding.help.tvHelp.setText(StrUtils.getIsWanChengText(resultData.getData().getSfWcbf()));
                        if (!TextUtils.isEmpty(resultData.getData().getSfWcbf())){
                            if (resultData.getData().getSfWcbf().equals("0")){
                                binding.help.linIs.setVisibility(View.GONE);
                            }else {
                                binding.help.linIs.setVisibility(View.VISIBLE);
                            }
                        }
                        // Help-measure names are joined with commas and no trailing comma: names
                        // A, B and C give "A,B,C", and a single name gives just "A". A null or
                        // empty list leaves the field unchanged.
                        if (resultData.getData().getBfcxs()!=null&&resultData.getData().getBfcxs().size()>0){
                            StringBuilder builder=new StringBuilder();
                            for (int i=0;i<resultData.getData().getBfcxs().size();i++){
                                if (i<resultData.getData().getBfcxs().size()-1){
                                    builder.append(resultData.getData().getBfcxs().get(i).getBfLxMc() + ",");
                                }else {
                                    builder.append(resultData.getData().getBfcxs().get(i).getBfLxMc());
                                }
                            }
                            binding.help.tvBfcs.setText(builder);
                        }
                        binding.help.tvTime.setText(resultData.getData().getCxsxsj());
                        binding.help.tvRemark.setText(resultData.getData().getBfcgbz());
                        binding.help.gridImg.setAdapter(new FileAllAdapter(CareOnePeoPolicyInfoActivity.this,resultData.getData().getBfcgFj()));
                    }
                } else {
                    // A non-zero status only shows the server's error text, and the sections keep
                    // their current content.
                    XToastUtil.showToast(CareOnePeoPolicyInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String s) {

            }
        });
    }
    //人员信息
    private void getUserData(){
        // Same encrypted-GET pattern keyed by the person number, but without a loading dialog.
        String params="xyrbh="+peoId;
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),params);
        RequestParams requestParams=new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/app/xdryJbxx/querySimple?query=" + query);
        requestParams.addHeader("Content-Type","application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvName.setText(resultData.getData().getXm());
                        if (resultData.getData().getRyyjzt() != null) {
                            binding.tvRylx.setText(resultData.getData().getRyyjzt().getName());
                        }
                        binding.tvIdCard.setText(resultData.getData().getZjhm());
                        binding.tvMobile.setText(resultData.getData().getLxdh());
                        // work and yjBh are kept only to be forwarded to the edit screen. yjBh
                        // takes the first entry of the status list and stays null when the list is
                        // empty or its first entry is null.
                        work=resultData.getData().getFzrxm();
                        if (resultData.getData().getYjztbhList() != null && resultData.getData().getYjztbhList().size() > 0) {
                            if (resultData.getData().getYjztbhList().get(0)!=null){
                                yjBh=resultData.getData().getYjztbhList().get(0).getYjztbh();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back button opens the error-report screen with the record number.
        if (v.getId()==R.id.bt_back){
            XIntentUtil.redirectToNextActivity(this, CareInfoErrorActivity.class,"bh",bh);
        }else if (v.getId()==R.id.bt_next){
            // The next button acknowledges the record with the same encrypted bh GET. On status 0
            // it posts an empty OnePeoCeInfoEntity, which every registered subscriber of that type
            // receives, including this page's own onEvent; then it finishes.
            String params = "bh=" + bh;
            String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), params);
            RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/care/app/yryc/saveYzx?query=" + query);
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData<String> resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                      XToastUtil.showToast(CareOnePeoPolicyInfoActivity.this, "我已知晓");
                        EventBus.getDefault().post(new OnePeoCeInfoEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(CareOnePeoPolicyInfoActivity.this, resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onFailed(int code, String s) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeInfoEntity entity){
        // Any non-null OnePeoCeInfoEntity event closes the page; the event's content is not read.
        if (entity!=null){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One section container is visible per checked button, and an unrecognized id changes
        // nothing.
        if (checkedId == R.id.rb_plan) {
            binding.plan.linOne.setVisibility(View.VISIBLE);
            binding.zl.linTwo.setVisibility(View.GONE);
            binding.help.linThree.setVisibility(View.GONE);

        } else if (checkedId == R.id.rb_zl) {
            binding.plan.linOne.setVisibility(View.GONE);
            binding.zl.linTwo.setVisibility(View.VISIBLE);
            binding.help.linThree.setVisibility(View.GONE);

        } else if (checkedId == R.id.rb_help) {
            binding.plan.linOne.setVisibility(View.GONE);
            binding.zl.linTwo.setVisibility(View.GONE);
            binding.help.linThree.setVisibility(View.VISIBLE);
        }
    }
}
