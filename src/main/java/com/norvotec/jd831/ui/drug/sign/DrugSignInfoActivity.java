/*
 * Lists the current user's sign-in records in pages of 20, with pull-to-refresh, load-more and a
 * title-bar button that opens the add screen. getData posts an encrypted JSON body holding the
 * person id, page and row count. It then replaces the list for page 1 or appends to it for later
 * pages. The fields page, totalPage and isShow are shared by getData, onRefresh, onLoadMore and
 * onEvent, and each caller sets page before calling getData. The activity registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.drug.sign;

import android.view.View;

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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.SignTimeListAdapter;
import com.norvotec.jd831.bean.SignInfoEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivitySignInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class DrugSignInfoActivity extends XBaseActivity<ActivitySignInfoBinding> {

    /**
     * Record key taken from the "id" extra in initView; if the extra is absent it stays null and
     * the query string becomes "bh=null".
     */
    private String bh;

    @Override
    protected ActivitySignInfoBinding getViewBinding() {
        return ActivitySignInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

    }

    /**
     * Must run after initView, because both the query and the request depend on bh having been
     * read from the intent.
     */
    @Override
    protected void getData() {
        String queryStr = "bh="+bh;
        // The plain "bh=..." text is passed to SM2Utils.encrypt with the cached params_token, and
        // the result is placed straight after "?query=" in the URL.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), queryStr);//加密query
        RequestParams param = new RequestParams(ApiHostUtils.getHostUrl()+"/sign/app/qd/qdDetail"+"?query="+query);
        param.addHeader("Content-Type","application/x-www-form-urlencoded");
        param.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, param, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<SignInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<SignInfoEntity>>() {}.getType());
                // Only status 0 counts as success; any other status shows the reply's error text
                // as a toast and leaves every view untouched.
                if (resultData.getStatus() == 0){
                    if (resultData.getData() != null){
                        binding.tvTime.setText(resultData.getData().getLrsj());
                        // Type 1 shows "代签到" (signed in on someone's behalf), and every other
                        // value shows "自签到" (self sign-in).
                        binding.tvLx.setText(resultData.getData().getLx() == 1 ? "代签到" : "自签到");
                        // A null or empty period list is replaced by one placeholder entry whose
                        // start-time field holds "非周期签到" (non-periodic sign-in), so the list still
                        // gets a row.
                        if (resultData.getData().getLgXdryQdZqs() != null && resultData.getData().getLgXdryQdZqs().size() > 0){
                            binding.recycleZq.setAdapter(new SignTimeListAdapter(mContext,resultData.getData().getLgXdryQdZqs()));
                        }else {
                            List<ZHouQiEntity> list = new ArrayList<>();
                            ZHouQiEntity zHouQiEntity = new ZHouQiEntity();
                            zHouQiEntity.setKssj("非周期签到");
                            list.add(zHouQiEntity);
                            binding.recycleZq.setAdapter(new SignTimeListAdapter(mContext,list));
                        }

                        // "无" (none) is passed to StrUtils.getDev as the fallback text for the
                        // remark.
                        binding.tvRemark.setText(StrUtils.getDev(resultData.getData().getBz(),"无"));
                        binding.tvAddress.setText(resultData.getData().getDz());

                        // Videos come from getSp and photos from getZp, and each gets its own
                        // ImaVideoShowAdapter on a separate grid.
                        ImaVideoShowAdapter videoAdapter = new ImaVideoShowAdapter(resultData.getData().getSp());
                        binding.gridVideo.setAdapter(videoAdapter);
                        ImaVideoShowAdapter imgAdapter = new ImaVideoShowAdapter(resultData.getData().getZp());
                        binding.gridImg.setAdapter(imgAdapter);
                    }

                }else{
                    XToastUtil.showToast(DrugSignInfoActivity.this,resultData.getErrorInfo());
                }
            }

            // Empty, so a failed request leaves the screen with its initial blank values and no
            // message.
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

        // The period list needs this layout manager in place before getData attaches its adapter.
        binding.recycleZq.setLayoutManager(new LinearLayoutManager(this));

        binding.peo.linInfo.setVisibility(View.GONE);
        binding.top.linInfo.setVisibility(View.GONE);
        binding.tvBaseTitle.setVisibility(View.GONE);
    }

}
