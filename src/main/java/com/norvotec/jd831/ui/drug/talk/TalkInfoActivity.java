/*
 * Shows one talk record fetched by its number, with its period, type, method, summary, place,
 * attachments, photos, content items and remarks, and handles its signature. initView reads the
 * number from the "id" extra, sets the content list's layout manager and registers for EventBus;
 * getData requests the record and fills the views; onClick either opens signing or shows the
 * stored signature image. A SignQzBean event re-fetches, a TalkListEntity event closes the screen,
 * and onDestroy unregisters.
 */
package com.norvotec.jd831.ui.drug.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.FileAllAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.drug.TalkNeiRongAdapter;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.TalkInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityTalkInfoBinding;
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

public class TalkInfoActivity extends XBaseActivity<ActivityTalkInfoBinding> implements View.OnClickListener {

    /**
     * Record number from the "id" extra, used in the request path and sent to SignatureActivity
     * under "bh".
     */
    private String bh;
    /**
     * Filled only from a response that has a signature path and never reset, so it decides the
     * onClick branch for the rest of the screen's life.
     */
    private String qmdzUrl;

    @Override
    protected ActivityTalkInfoBinding getViewBinding() {
        return ActivityTalkInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("id");
        // The layout manager is set once here; each successful getData only swaps in a new
        // adapter.
        binding.recycleNr.setLayoutManager(new LinearLayoutManager(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        binding.tvLxr.setOnClickListener(this);
        binding.ivLyrQz.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // For bh "7" the request goes to .../talk/app/th/getByBh/7 on the configured host.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/talk/app/th/getByBh/" + bh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                XResultData<TalkInfoEntity> baseBean = gson.fromJson(result, new TypeToken<XResultData<TalkInfoEntity>>() {}.getType());
                // Only status 0 fills the views; otherwise the server's errorInfo is toasted and
                // the screen stays as it was.
                if (baseBean.getStatus() == 0) {
                    if (baseBean.getData() != null) {

                        // A non-empty zq is shown as is; otherwise the period is built from its
                        // start and end, e.g. start "A" and end "B" show "A 至 B".
                        if (!TextUtils.isEmpty(baseBean.getData().getZq())) {
                            binding.tvJfDate.setText(baseBean.getData().getZq());
                        } else {
                            binding.tvJfDate.setText(baseBean.getData().getZqKssj() + " 至 " + baseBean.getData().getZqJssj());
                        }
                        binding.tvTime.setText(baseBean.getData().getThsj());
                        // Type and method are optional objects; when either is null its text view
                        // keeps the layout's content.
                        if (baseBean.getData().getThlx() != null) {
                            binding.tvJfType.setText(baseBean.getData().getThlx().getName());
                        }
                        if (baseBean.getData().getThfs() != null) {
                            binding.tvJfFangShi.setText(baseBean.getData().getThfs().getName());
                        }
                        binding.tvWork.setText(baseBean.getData().getGzryxm());
                        binding.tvGaiYao.setText(baseBean.getData().getThgy());
                        // The parts are joined with no separator, in the order Sheng, Shi, Qu, Xz,
                        // then thdd. A missing part is left out.
                        binding.tvThAddress.setText(StrUtils.getDev(baseBean.getData().getShengQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getShiQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getQuQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getXzQhmc(), "") +
                                StrUtils.getDev(baseBean.getData().getThdd(), ""));
                        // Attachments, photos and content items each get a fresh adapter on every
                        // successful load, so a reload after signing replaces them rather than
                        // adding to them.
                        binding.gridFj.setAdapter(new FileAllAdapter(TalkInfoActivity.this, baseBean.getData().getThfj()));
                        ImaVideoShowAdapter ImgAdapter = new ImaVideoShowAdapter(baseBean.getData().getThzp());
                        binding.gridImg.setAdapter(ImgAdapter);
                        TalkNeiRongAdapter rongAdapter = new TalkNeiRongAdapter(TalkInfoActivity.this, baseBean.getData().getNr(), "1");
                        binding.recycleNr.setAdapter(rongAdapter);

                        // The remark block is revealed only for a non-empty bz and is never hidden
                        // again within this screen.
                        if (!TextUtils.isEmpty(baseBean.getData().getBz())) {
                            binding.linBz.setVisibility(View.VISIBLE);
                            binding.tvRemark.setText(baseBean.getData().getBz());
                        }

                        // A signature path hides the tvLxr prompt and shows the image instead;
                        // since tvLxr is also a click target, afterwards only the image can be
                        // tapped.
                        if (baseBean.getData().getDzqm() != null && !TextUtils.isEmpty(baseBean.getData().getDzqm().getLj())) {
                            binding.tvLxr.setVisibility(View.GONE);
                            binding.ivLyrQz.setVisibility(View.VISIBLE);
                            qmdzUrl = baseBean.getData().getDzqm().getLj();
                            XImageUtils.loadFit(TalkInfoActivity.this, baseBean.getData().getDzqm().getLj(), binding.ivLyrQz);
                        }
                    }
                } else {
                    XToastUtil.showToast(TalkInfoActivity.this, baseBean.getErrorInfo());
                }
            }


            // Request failures are ignored, leaving the previous content on screen.
            @Override
            public void onFailed(int errCode, String errInfo) {}

            @Override
            public void onFinished() {}
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The branch depends on qmdzUrl, not on which of the two views was tapped.
        if (id == R.id.iv_lyr_qz || id == R.id.tv_lxr) {
            if (TextUtils.isEmpty(qmdzUrl)) {
                Bundle bundle = new Bundle();
                // Tagged "talk" with the record number under "bh"; the home visit screen uses the
                // same keys with "home".
                bundle.putString("from", "talk");
                bundle.putString("bh", bh);
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, bundle);
            } else {
                XIntentUtil.redirectToNextActivity(this, PhotoActivity.class, "path", qmdzUrl);
            }
        }
    }

    /**
     * Handlers run on the main thread; any TalkListEntity posted while this screen is registered
     * closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity str) {
        if (str != null) {
            finish();
        }
    }

    /**
     * A SignQzBean event triggers a full re-fetch; qmdzUrl and the signature image change only if
     * the new response has a signature path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean str) {
        if (str != null) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so EventBus stops holding and calling this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
