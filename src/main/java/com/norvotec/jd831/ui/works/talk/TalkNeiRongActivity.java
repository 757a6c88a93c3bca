/*
 * Screen for editing a list of talk-content rows, each holding a thrnr and a bthrnr text. The
 * nrBeanList field is the one list the adapter displays, so every change is made to that list in
 * place and then followed by notifyDataSetChanged. Rows can come from the "info" intent extra,
 * from the add button, or from a server template chosen in a dialog (muBanList, then
 * getMuBanData). The save button posts the rows back on EventBus and closes the screen.
 * Save-as-template asks for a name and uploads the rows through saveMuBan.
 */
package com.norvotec.jd831.ui.works.talk;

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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TalkNeiRongAddListAdapter;
import com.norvotec.jd831.bean.NrBean;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityTalkNeiRongAddBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 添加谈话内容
 */
public class TalkNeiRongActivity extends XBaseActivity<ActivityTalkNeiRongAddBinding> {
    /**
     * Shared with listAdapter, so it is never reassigned.
     */
    private List<NrBean> nrBeanList = new ArrayList<>();
    private TalkNeiRongAddListAdapter listAdapter;

    @Override
    protected ActivityTalkNeiRongAddBinding getViewBinding() {
        return ActivityTalkNeiRongAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        listAdapter = new TalkNeiRongAddListAdapter(this, nrBeanList);
        binding.recycler.setAdapter(listAdapter);

        // Rows passed in by the opening screen are copied into the adapter's list so that editing
        // continues from them.
        XieYiShiEventEntity myObject = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (myObject != null) {
            nrBeanList.addAll(myObject.getNrBeanList());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        binding.bae.btRight.setOnClickListener(v -> {
            // Saving needs at least one row; with an empty list the click does nothing and the
            // screen stays open.
            if (nrBeanList != null && nrBeanList.size() > 0) {
                XieYiShiEventEntity entity = new XieYiShiEventEntity();
                entity.setNrBeanList(nrBeanList);
                // Any EventBus subscriber for XieYiShiEventEntity receives the edited rows before
                // this screen finishes.
                EventBus.getDefault().post(entity);
                finish();
            }
        });
        binding.btAdd.setOnClickListener(v -> {
            // A new row starts with empty texts and thbh, and bh set to "1".
            NrBean bean = new NrBean();
            bean.setThrnr("");
            bean.setBthrnr("");
            bean.setThbh("");
            bean.setBh("1");
            nrBeanList.add(bean);
            listAdapter.notifyDataSetChanged();
        });
        binding.btDrMb.setOnClickListener(v->{
            muBanList();
        });
        binding.btAddMb.setOnClickListener(v->{
            // Uploading an empty template is refused with a toast.
            if (nrBeanList != null && nrBeanList.size() <= 0){
                XToastUtil.showToast(this,"请填写谈话内容");
                return;
            }
            // The dialog callback's first argument is used as the template name passed to
            // saveMuBan.
            DialogUtils.saveMuBanDialog(this, (error, message) -> saveMuBan(error));
        });
    }

    private void muBanList(){
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/talk/app/th/mb/list");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // The template list is fetched with a POST and no request body.
        XHttpUtils.post(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData data = gson.fromJson(result, new TypeToken<XResultData<List<TalkMuBanListEntity>>>() {
                }.getType());
                // Only status 0 opens the picker; any other status, and any failure, passes
                // without a message.
                if (data.getStatus() == 0 ){
                    // Picking a template passes its mbbh to getMuBanData, which then loads that
                    // template's rows.
                    DialogUtils.showMuBanListDialog(TalkNeiRongActivity.this, (List<TalkMuBanListEntity>) data.getData(), entity -> getMuBanData(entity.getMbbh()));
                }

            }

            @Override
            public void onFailed(int errorNo, String strMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void saveMuBan(String muBanName){
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl()+ "/talk/app/th/mb/save");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Each row becomes one JSON object that repeats the template name and a fixed sjLy
            // value "3". For example, two rows saved as "A" give a "list" array of two objects,
            // both with mbmc "A".
            if (nrBeanList != null && nrBeanList.size() > 0){
                for (int i = 0; i < nrBeanList.size(); i++) {
                    JSONObject fractionObject = new JSONObject();
                    fractionObject.put("mbmc", muBanName);
                    fractionObject.put("thrnr",nrBeanList.get(i).getThrnr());
                    fractionObject.put("bthrnr",nrBeanList.get(i).getBthrnr());
                    fractionObject.put("sjLy", "3");
                    jsonArray.put(fractionObject);
                }
            }
            jsonObject.put("list", jsonArray);
            // The JSON body is passed through SM2Utils.encrypt together with the cached
            // "params_token", and the returned string is posted as the request body.
            String token = XShareCacheUtils.getInstance().getString("params_token");
            String requestParams2 = SM2Utils.encrypt(token, jsonObject.toString());
            XHttpUtils.postJson(this, requestParams, requestParams2, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // The body is parsed without a data type, because only the status and
                    // errorInfo fields are read.
                    XResultData data = gson.fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Status 0 shows a success toast; any other status shows the server's
                    // errorInfo text.
                    if (data.getStatus() == 0){
                        XToastUtil.showToast(TalkNeiRongActivity.this,"保存成功");
                    }else {
                        XToastUtil.showToast(TalkNeiRongActivity.this,data.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorNo, String strMsg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * 访谈内容模版
     */
    private void getMuBanData(String mbbh){
        // The template number is appended to the URL path, and the rows are fetched with a GET.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/talk/app/th/mb/listByMbBh/"+mbbh);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData data = gson.fromJson(result, new TypeToken<XResultData<List<NrBean>>>() {
                }.getType());
                // The current rows are replaced only when the template returns at least one row,
                // so an empty template leaves the edits in place.
                if (data.getStatus() == 0 && data.getData() != null && ((List<NrBean>) data.getData()).size() > 0){
                    // the adapter holds this list instance, so refill it in place
                    nrBeanList.clear();
                    nrBeanList.addAll((List<NrBean>) data.getData());
                    listAdapter.notifyDataSetChanged();
                }else {
                    // This branch is reached when the status is not 0, and also when the status is
                    // 0 but the list is null or empty.
                    XToastUtil.showToast(TalkNeiRongActivity.this,data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorNo, String strMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Nothing is loaded here; the initial rows come from the intent in initView.
     */
    @Override
    protected void getData() {

    }
}
