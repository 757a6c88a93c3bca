/*
 * Shows one home-visit education record, loaded by the number passed in the "id" extra, and lets
 * the user view or add a signature for it. getData requests the record, fills the views from it
 * and, when the record carries a signature link, swaps tvLxr for the signature image and keeps the
 * link in qmdzUrl. Clicking the sign button or the image opens SignatureActivity while qmdzUrl is
 * empty, otherwise PhotoActivity showing that link. The screen listens on EventBus between
 * initView and onDestroy: a SignQzBean event reloads the record, and a VisitListEntity event
 * closes the screen.
 */
package com.norvotec.jd831.ui.drug.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityZoufangInfoBinding;
import com.norvotec.jd831.ui.base.XBaseActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class VisitEduInfoActivity extends XBaseActivity<ActivityZoufangInfoBinding> implements View.OnClickListener {
    /**
     * Record number from the "id" extra; it is the last path segment of the detail request and is
     * sent to the signature screen as "bh".
     */
    private String vBh;
    /**
     * Signature link from the latest successful load; while it is null or empty, a click leads to
     * signing instead of viewing.
     */
    private String qmdzUrl;

    @Override
    protected ActivityZoufangInfoBinding getViewBinding() {
        return ActivityZoufangInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        vBh = getIntent().getStringExtra("id");
        // Registration is needed for the two @Subscribe handlers below; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.btLyrQz.setOnClickListener(this);
        binding.ivLyrQz.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl()+"/homevisiting/app/zfjy/getByBh/"+vBh);
        requestParams.addHeader("Content-Type","application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this,""),new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<VisitInfoEntity> visitListEntity = gson.fromJson(data,new TypeToken<XResultData<VisitInfoEntity>>(){}.getType());
                // Status 0 means success; any other status shows the server's errorInfo as a toast
                // and leaves the views unchanged.
                if (visitListEntity.getStatus()==0){
                    if (visitListEntity.getData()!=null){
                        binding.tvJfDate.setText(visitListEntity.getData().getZq());
                        binding.tvTime.setText(visitListEntity.getData().getZfsj());
                        // getLx() can be null, so the type text is only set when it is present and
                        // otherwise keeps its previous value.
                        if (visitListEntity.getData().getLx()!=null){
                            binding.tvType.setText(visitListEntity.getData().getLx().getName());
                        }
                        binding.tvWork.setText(visitListEntity.getData().getGzryxm());
                        binding.tvInfo.setText(visitListEntity.getData().getZfnr());
                        // The address is built from five fields joined in order with no
                        // separators, each passed through StrUtils.getDev with "" as its second
                        // argument.
                        binding.tvAddress.setText(StrUtils.getDev(visitListEntity.getData().getShengQhmc(),"")+
                                StrUtils.getDev(visitListEntity.getData().getShiQhmc(),"")+StrUtils.getDev(visitListEntity.getData().getQuQhmc(),"")+
                                StrUtils.getDev(visitListEntity.getData().getXzQhmc(),"")+StrUtils.getDev(visitListEntity.getData().getDz(),""));
                        // Videos (getSp) and photos (getZp) each get their own ImaVideoShowAdapter
                        // in separate grids.
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(visitListEntity.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(visitListEntity.getData().getZp()));
                        // The signature view is switched on only when the signature object exists
                        // and its link is non-empty; otherwise qmdzUrl keeps its earlier value.
                        if (visitListEntity.getData().getDzqm()!=null&&!TextUtils.isEmpty(visitListEntity.getData().getDzqm().getLj())){
                            binding.tvLxr.setVisibility(View.GONE);
                            binding.ivLyrQz.setVisibility(View.VISIBLE);
                            // Storing the link here changes what onClick does on later clicks.
                            qmdzUrl = visitListEntity.getData().getDzqm().getLj();
                            XImageUtils.loadFit(VisitEduInfoActivity.this,visitListEntity.getData().getDzqm().getLj()
                                    ,binding.ivLyrQz);
                        }
                    }
                }else {
                    XToastUtil.showToast(VisitEduInfoActivity.this, visitListEntity.getErrorInfo());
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
        // Both the sign button and the signature image lead to the same branch.
        if(v.getId() == R.id.iv_lyr_qz||v.getId() == R.id.bt_lyr_qz){
            if (TextUtils.isEmpty(qmdzUrl)){
                Bundle bundle = new Bundle();
                // The signature screen receives "from" = "edu" and the record number as "bh".
                bundle.putString("from","edu");
                bundle.putString("bh",vBh);
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class,bundle);
            }else {
                XIntentUtil.redirectToNextActivity(this,PhotoActivity.class,"path",qmdzUrl);
            }
        }
    }
    /**
     * Any non-null SignQzBean re-runs getData on the main thread, so the signature link and views
     * reflect the record as it is now stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean signQzBean) {
        if(signQzBean!=null){
            getData();
        }
    }
    /**
     * Any non-null VisitListEntity event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity visitListEntity) {
        if(visitListEntity!=null){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
