/*
 * Answers one questionnaire, identified by the "bh" extra, or shows it read-only. When the "jz" or
 * "zt" extra equals "1", the questions use WjDtXmHxAdapter and the submit button is hidden;
 * otherwise they use the editable WjDtXmAdapter, and the button is hidden while the soft keyboard
 * is up. getData encrypts its query with SM2Utils and the cached "params_token", loads the
 * questions and keeps wcqkbh for submission. postData checks the answers held in wjDtXmAdapter,
 * builds an encrypted JSON body and posts it. On success it broadcasts a WenJuanBean
 * (WenJTzListActivity reloads on it) and closes.
 */
package com.norvotec.jd831.ui.drug.wenjuan;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseWjActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.WjDtXmAdapter;
import com.norvotec.jd831.adapter.drug.WjDtXmHxAdapter;
import com.norvotec.jd831.bean.TmsBean;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.bean.XzsBean;
import com.norvotec.jd831.databinding.ActivityWjdtListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class WenJDcDtListActivity extends XBaseWjActivity<ActivityWjdtListBinding> implements View.OnClickListener {
    /**
     * Questionnaire number from the "bh" extra, sent inside the encrypted query.
     */
    private String xxBh="";
    /**
     * Completion number returned by getData and sent back by postData; it stays null until a load
     * returns data.
     */
    private String wcqkbh;
    /**
     * Mode flags from the extras; the value "1" in either one makes the screen read-only, and "1"
     * in jz also shows ivYjz.
     */
    private String jz,zt;
    /**
     * Set only in the editable branch of getData; postData reads answers from it and sends an
     * empty tmdas array when it is null.
     */
    private WjDtXmAdapter wjDtXmAdapter;

    @Override
    protected ActivityWjdtListBinding getViewBinding() {
        return ActivityWjdtListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        xxBh = getIntent().getStringExtra("bh");
        jz = getIntent().getStringExtra("jz");
        zt = getIntent().getStringExtra("zt");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // && binds tighter than ||, so this is (jz is "1") or (zt is "1"); for example jz "0" with
        // zt "1" still hides submit.
        if(!TextUtils.isEmpty(jz)&&TextUtils.equals("1",jz)||(!TextUtils.isEmpty(zt)&&TextUtils.equals("1",zt))){
            binding.btSubmit.setVisibility(View.GONE);
        }else {
            // The listener runs on every global layout pass and is how keyboard changes are
            // noticed; it is only added in editable mode.
            binding.genLay.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //获取View可见区域
                            Rect rect = new Rect();
                            // The visible window frame shrinks when the soft keyboard covers part
                            // of the screen.
                            binding.genLay.getWindowVisibleDisplayFrame(rect);
                            //获取屏幕的高度
                            int screenHeight = binding.genLay.getRootView().getHeight();
                            //计算出可见屏幕的高度
                            int displayHight = rect.bottom - rect.top;
                            //获得键盘高度
                            int height = screenHeight - displayHight;
                            // Example: root height 2000 and visible frame from 0 to 1200 give 800,
                            // which hides submit; a frame ending at 1950 gives 50, which shows it
                            // again. Differences up to 200 count as no keyboard.
                            if (height > 200) {
                                binding.btSubmit .setVisibility(View.GONE);
                            }else {
                                //键盘隐藏了
                                binding.btSubmit.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListener() {
        binding.btSubmit.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The whole query string is encrypted and sent as the single "query" parameter value.
        String data = "xxBh="+xxBh+"&jsdx=1";
        String qurey = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),data);
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl()+
                "/personinfo/web/xxzx/wjdcInfo?query="+qurey);
        requestParams.addHeader("Content-Type","application/json");
        requestParams.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this,""),new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<WenJuanBean> listXResultData = gson.fromJson(data, new TypeToken<XResultData<WenJuanBean>>(){}.getType());
                if(listXResultData.getStatus() == 0) {
                    if(listXResultData.getData()!=null){
                        // Saved before the question checks, so it is set even when the
                        // questionnaire has no questions.
                        wcqkbh = listXResultData.getData().getWcqkbh();
                        if(listXResultData.getData().getWjVO()!=null&&listXResultData.getData().getWjVO().getTms()!=null&&
                                !listXResultData.getData().getWjVO().getTms().isEmpty()){
                            binding.tvNoData.setVisibility(View.GONE);
                            // Uses the same priority as initView: jz wins over zt, and only jz
                            // shows ivYjz. Both read-only branches use WjDtXmHxAdapter.
                            if(!TextUtils.isEmpty(jz)&&TextUtils.equals("1",jz)){
                                binding.ivYjz.setVisibility(View.VISIBLE);
                                WjDtXmHxAdapter wjDtAdapter = new WjDtXmHxAdapter(
                                        WenJDcDtListActivity.this,listXResultData.getData().getWjVO().getTms());
                                binding.recycler.setAdapter(wjDtAdapter);
                            }else if(!TextUtils.isEmpty(zt)&&TextUtils.equals("1",zt)){
                                WjDtXmHxAdapter wjDtAdapter = new WjDtXmHxAdapter(
                                        WenJDcDtListActivity.this,listXResultData.getData().getWjVO().getTms());
                                binding.recycler.setAdapter(wjDtAdapter);
                            }else {
                                // Only this branch creates the adapter that postData reads, so
                                // answers can only be submitted from editable mode.
                                wjDtXmAdapter = new WjDtXmAdapter(
                                        WenJDcDtListActivity.this,listXResultData.getData().getWjVO().getTms());
                                binding.recycler.setAdapter(wjDtXmAdapter);
                            }

                        }else {
                            // A missing questionnaire, a null question list and an empty question
                            // list all show the no-data view.
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A non-zero status shows the no-data view without a toast.
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(int status, String errorString) {

            }
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // postData runs only when ButtonUtils.isFastClick() returns true; the only view with this
        // listener is the submit button.
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    /**
     * Builds {sjLy, wcqkbh, tmdas}, where tmdas holds one object per question with xh, the type
     * code as lx, and the answers as xzs and/or hd. A failed check shows a toast and returns
     * before the button is disabled or anything is sent, so the user can correct the answer and
     * tap again.
     */
    private void postData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/web/xxzx/wj/wc");
        requestParams.addHeader("Content-Type","application/json");
        requestParams.addHeader("Origin-Content-Type","application/json");
        JSONObject xzsObject = new JSONObject();
        try {
            xzsObject.put("sjLy","3");
            xzsObject.put("wcqkbh",wcqkbh);
            JSONArray xsJsonArray = new JSONArray();
            if(wjDtXmAdapter!=null&&wjDtXmAdapter.getList()!=null&&wjDtXmAdapter.getList().size()>0){
                Log.i("rrr", "wjDtXmAdapter: "+new Gson().toJson(wjDtXmAdapter.getList()));
                for (int i = 0; i <wjDtXmAdapter.getList().size() ; i++) {
                    TmsBean tmsBean = wjDtXmAdapter.getList().get(i);
                    JSONObject encryptObject = new JSONObject();
                    encryptObject.put("xh",tmsBean.getXh());
                    if(tmsBean.getLx()!=null){
                        encryptObject.put("lx",tmsBean.getLx().getCode());
                    }
                    // Only questions that have options are checked here: at least one option must
                    // be chosen, or the method stops.
                    if(tmsBean!=null&&tmsBean.getXzs()!=null&&tmsBean.getXzs().size()>0){
                        List<String> strings = new ArrayList<>();
                        for (int j = 0; j <tmsBean.getXzs().size() ; j++) {
                            XzsBean xzsBean = tmsBean.getXzs().get(j);
                            if(xzsBean.isChoice()){
                                // A chosen option of type "1" needs typed text, which is sent as
                                // hd. Because put replaces the value, the text of the last such
                                // option is the one kept.
                                if(TextUtils.equals("1",xzsBean.getLx())){
                                    if(TextUtils.isEmpty(xzsBean.getEditString())){
                                        XToastUtil.showToast(this,"请输入回答");
                                        return;
                                    }else {
                                        encryptObject.put("hd",xzsBean.getEditString());
                                    }
                                }
                                // The xh values of the chosen options are collected and then
                                // joined by StrUtils.listToString into xzs.
                                strings.add(""+xzsBean.getXh());
                            }
                        }
                        if(strings.size()>0){
                            encryptObject.put("xzs", StrUtils.listToString(strings));
                        }else {
                            XToastUtil.showToast(this,"请选择回答");
                            return;
                        }
                    }
                    // A question of type "3" needs its own text. This check runs after the option
                    // handling, so its hd replaces any hd set from an option.
                    if(tmsBean.getLx()!=null&&TextUtils.equals("3",tmsBean.getLx().getCode())){
                        if(TextUtils.isEmpty(tmsBean.getEditString())){
                            XToastUtil.showToast(this,"请输入回答");
                            return;
                        }else {
                            encryptObject.put("hd",tmsBean.getEditString());
                        }
                    }
                    // The object is added only after every check for this question has passed.
                    xsJsonArray.put(encryptObject);
                }
            }
            xzsObject.put("tmdas",xsJsonArray);
        } catch (JSONException e) {
        }
        // Disabled before the request to stop repeat submits. It is re-enabled on a non-zero
        // status or a failure; on success the screen closes.
        binding.btSubmit.setEnabled(false);
        // The whole JSON body is encrypted with the same cached token as the query in getData.
        XHttpUtils.postJsonNoCan(this,requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().
                getString("params_token"),xzsObject.toString()), DialogUtils.showLoadDialog(this,getString(R.string.submiting)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();
                        XResultData xResultData = gson.fromJson(data, new TypeToken<XResultData>() {
                        }.getType());
                        if(xResultData.getStatus()==0){
                            XToastUtil.showToast(WenJDcDtListActivity.this,getString(R.string.sub_sucess));
                            // The empty WenJuanBean acts only as a signal; WenJTzListActivity
                            // reloads from page 1 when it receives it.
                            EventBus.getDefault().post(new WenJuanBean());
                            finish();
                        }else {
                            XToastUtil.showToast(WenJDcDtListActivity.this, xResultData.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int status, String errorString) {
                        binding.btSubmit.setEnabled(true);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
    }
}
