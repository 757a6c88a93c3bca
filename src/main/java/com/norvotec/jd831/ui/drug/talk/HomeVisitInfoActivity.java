/*
 * Shows one home visit record fetched by its number and lets the user add or view its signature.
 * initView reads the number from the "id" extra and registers for EventBus; getData requests the
 * record and fills the views; onClick opens signing or the stored signature image depending on
 * whether qmdzUrl is set. A SignQzBean event reloads the record, a VisitListEntity event closes
 * the screen, and onDestroy unregisters.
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
import com.norvotec.jd831.databinding.ActivityJiafangInfoBinding;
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

public class HomeVisitInfoActivity extends XBaseActivity<ActivityJiafangInfoBinding> implements View.OnClickListener {

    /**
     * Record number from the "id" extra; used both in the request path and in the bundle sent to
     * SignatureActivity.
     */
    private String vBh;
    /**
     * Set only when a response carries a signature path and never cleared, so after one signed
     * load every tap opens the photo view rather than signing.
     */
    private String qmdzUrl;

    @Override
    protected ActivityJiafangInfoBinding getViewBinding() {
        return ActivityJiafangInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        vBh = getIntent().getStringExtra("id");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.btLyrQz.setOnClickListener(this);
        binding.ivLyrQz.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The number is appended as a path segment, e.g. vBh "12" gives
        // .../homevisiting/app/jf/getByBh/12 on the configured host.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/jf/getByBh/" + vBh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                XResultData<VisitInfoEntity> baseBean = gson.fromJson(result, new TypeToken<XResultData<VisitInfoEntity>>() {}.getType());
                // Only status 0 fills the views; any other status shows the server's errorInfo as
                // a toast and leaves the views untouched.
                if (baseBean.getStatus() == 0) {
                    if (baseBean.getData() != null) {
                        binding.tvJfDate.setText(baseBean.getData().getZq());
                        binding.tvTime.setText(baseBean.getData().getJfsj());
                        if (baseBean.getData().getLx() != null) {
                            binding.tvType.setText(baseBean.getData().getLx().getName());
                        }
                        binding.tvWork.setText(baseBean.getData().getGzryxm());
                        binding.tvInfo.setText(baseBean.getData().getJfnr());
                        // The parts are joined with no separator, in the order Sheng, Shi, Qu, Xz,
                        // then dz. A missing part is left out.
                        binding.tvAddress.setText(StrUtils.getDev(baseBean.getData().getShengQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getShiQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getQuQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getXzQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getDz(), ""));

                        // Videos (sp) and photos (zp) each get their own ImaVideoShowAdapter on
                        // separate grids, replaced on every successful load.
                        ImaVideoShowAdapter VideoAdapter = new ImaVideoShowAdapter(baseBean.getData().getSp());
                        binding.gridVideo.setAdapter( VideoAdapter);
                        ImaVideoShowAdapter ImgAdapter = new ImaVideoShowAdapter(baseBean.getData().getZp());
                        binding.gridImg.setAdapter(ImgAdapter);

                        // With a signature path present, the text prompt is hidden and the
                        // signature image shown in its place; without one the layout's default
                        // visibility stays.
                        if (baseBean.getData().getDzqm() != null && !TextUtils.isEmpty(baseBean.getData().getDzqm().getLj())) {
                            binding.tvLxr.setVisibility(View.GONE);
                            binding.ivLyrQz.setVisibility(View.VISIBLE);
                            qmdzUrl = baseBean.getData().getDzqm().getLj();
                            XImageUtils.loadFit(HomeVisitInfoActivity.this, baseBean.getData().getDzqm().getLj(), binding.ivLyrQz);
                        }
                    }
                } else {
                    XToastUtil.showToast(HomeVisitInfoActivity.this, baseBean.getErrorInfo());
                }
            }


            // Failures are ignored here, so the screen keeps whatever it last showed.
            @Override
            public void onFailed(int errCode, String errInfo) {}

            @Override
            public void onFinished() {}
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the sign button and the signature image lead here; the branch is chosen by qmdzUrl,
        // not by which view was tapped.
        if (id == R.id.iv_lyr_qz || id == R.id.bt_lyr_qz) {
            if (TextUtils.isEmpty(qmdzUrl)) {
                Bundle bundle = new Bundle();
                // The bundle carries "from" as "home" and the record number under "bh"; the talk
                // screen sends "talk" with the same keys.
                bundle.putString("from", "home");
                bundle.putString("bh", vBh);
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, bundle);
            } else {
                XIntentUtil.redirectToNextActivity(this, PhotoActivity.class, "path", qmdzUrl);
            }
        }
    }

    /**
     * MAIN thread mode lets the reload touch views and show the loading dialog; the re-fetch sets
     * qmdzUrl only if the new response has a signature path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean str) {
        if (str != null) {
            getData();
        }
    }

    /**
     * Any VisitListEntity posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity str) {
        if (str != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
