/*
 * Shows one check record fetched by the key in the "id" extra and keeps the parsed record in
 * urineInfoEntity. initView reads the extras, gives the top status list a three-column grid and
 * hides the person, top and title sections. getData then requests the record by appending bh to
 * the URL path. From the reply it fills the period, time, type, method, result, worker, remark,
 * address, media and attachment views. A nonzero status shows the error text as a toast, while a
 * null record or a failed request leaves the views unchanged.
 */
package com.norvotec.jd831.ui.drug.urine;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.adapter.FileAllAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.UrineInfoEntity;
import com.norvotec.jd831.databinding.ActivityUrineInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

import org.xutils.http.RequestParams;

public class DrugUrineInfoActivity extends XBaseActivity<ActivityUrineInfoBinding> {

    /**
     * Record key from the "id" extra; it is sent as a plain path segment, with no encrypted query.
     */
    private String bh;
    private String peoId;
    /** The record once loaded (the worker's screen hands it to the form that edits it). */
    protected UrineInfoEntity urineInfoEntity;

    @Override
    protected ActivityUrineInfoBinding getViewBinding() {
        return ActivityUrineInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

    }

    /**
     * Depends on initView having set bh; a null bh produces a path that ends in "null".
     */
    @Override
    protected void getData() {
        // GET request whose only parameter is bh, appended after "getByBh/".
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/check/app/jc/getByBh/"+bh);
        params.addHeader("Content-Type","application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<UrineInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<UrineInfoEntity>>() {}.getType());
                if (resultData.getStatus() == 0){
                    if (resultData.getData() != null){
                        // Assigned only when the status is 0 and the data is non-null; otherwise
                        // the field keeps its earlier value, which is null before the first
                        // successful load.
                        urineInfoEntity = resultData.getData();
                        // A non-empty zq text is shown as it is; otherwise the start and end are
                        // joined by "至", so start "A" and end "B" give "A至B", and a missing part
                        // prints "null".
                        if (!TextUtils.isEmpty(resultData.getData().getZq())){
                            binding.tvZhouqi.setText(resultData.getData().getZq());
                        }else {
                            binding.tvZhouqi.setText(resultData.getData().getZqKssj()+"至"+resultData.getData().getZqJssj());
                        }

                        binding.tvTime.setText(resultData.getData().getSj());
                        // Type, method and result are objects whose name is shown; when one is
                        // null its view keeps the text it already had.
                        if (resultData.getData().getLx() != null){
                            binding.tvLx.setText(resultData.getData().getLx().getName());
                        }
                        if (resultData.getData().getFs() != null){
                            binding.tvType.setText(resultData.getData().getFs().getName());
                        }
                        if (resultData.getData().getJg() != null){
                            binding.tvResult.setText(resultData.getData().getJg().getName());
                        }
                        binding.tvWorkName.setText(resultData.getData().getGzryxm());
                        binding.tvRemark.setText(StrUtils.getDev(resultData.getData().getBz(),"无"));
                        // The five parts are joined with no separator, and a missing part is
                        // left out.
                        binding.tvAddress.setText(StrUtils.getDev(resultData.getData().getShengQhmc(),"")+StrUtils.getDev(resultData.getData().getShiQhmc(),"")+StrUtils.getDev(resultData.getData().getQuQhmc(),"")+StrUtils.getDev(resultData.getData().getXzQhmc(),"")+StrUtils.getDev(resultData.getData().getDz(),""));

                        // Videos come from getSp and images from getBg, and each gets its own
                        // ImaVideoShowAdapter.
                        ImaVideoShowAdapter videoAdapter = new ImaVideoShowAdapter(resultData.getData().getSp());
                        binding.gridVideo.setAdapter(videoAdapter);
                        ImaVideoShowAdapter imgAdapter = new ImaVideoShowAdapter(resultData.getData().getBg());
                        binding.gridImg.setAdapter(imgAdapter);

                        // Other attachments are listed through FileAllAdapter, which also takes
                        // this activity.
                        FileAllAdapter fileAllAdapter = new FileAllAdapter(DrugUrineInfoActivity.this,resultData.getData().getQtFj());
                        binding.gridFj.setAdapter(fileAllAdapter);
                    }

                }else{
                    XToastUtil.showToast(DrugUrineInfoActivity.this,resultData.getErrorInfo());
                }

            }

            // Empty, so a failed request shows no message and leaves the views as they are.
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        // Three-column grid for the status list in the top section.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this,3));

        binding.peo.linInfo.setVisibility(View.GONE);
        binding.top.linInfo.setVisibility(View.GONE);
        binding.tvBaseTitle.setVisibility(View.GONE);
    }

}
