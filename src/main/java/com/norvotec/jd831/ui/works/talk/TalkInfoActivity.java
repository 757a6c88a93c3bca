/*
 * Shows one talk record and the person it concerns, in one of two modes chosen by the "tag" extra.
 * Without a tag, the screen is a plain view. The person loads at once from the "pid" extra, and an
 * edit action may open TalkAddActivity with the loaded record. With a tag, it shows the approval
 * panel driven by TaskApprovalFactory, and the person loads only after getData returns, using the
 * person number stored in the talk record. getData and getUserData each make one GET request and
 * fill the bound views from the parsed XResultData. talkInfoEntity keeps the record for both edit
 * paths.
 */
package com.norvotec.jd831.ui.works.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.drug.TalkNeiRongAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityTalkInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 谈话信息查看
 */
public class TalkInfoActivity extends XBaseActivity<ActivityTalkInfoBinding>{
    /**
     * bh is the talk record number used in the getData URL. peoId is the person number sent by
     * getUserData, and in approval mode it is replaced from the response.
     */
    private String bh,peoId;
    private TalkInfoEntity talkInfoEntity;
    /**
     * Any non-empty qxxyEdit value suppresses the edit action in view mode.
     */
    private String qxxyEdit;
    /**
     * A non-empty tag switches the screen into approval mode. Both tag and taskId are handed to
     * TaskApprovalFactory.
     */
    private String tag,taskId;
    /**
     * These are passed unchanged to TaskApprovalFactory.getSpData.
     */
    private String key,pro,aid;
    @Override
    protected ActivityTalkInfoBinding getViewBinding() {
        return ActivityTalkInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Each value comes from an intent extra. A missing extra leaves the field null, which
        // TextUtils.isEmpty treats the same as an empty string.
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        qxxyEdit = getIntent().getStringExtra("qxxyEdit");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");

        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        // The header's person status items are laid out three per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this,3));

        binding.recycleNr.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        if (TextUtils.isEmpty(tag)){
            // In view mode the person number is already known from the intent, so the person
            // request does not wait for the talk record.
            getUserData();
            if (TextUtils.isEmpty(qxxyEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                // The bundle carries talkInfoEntity as last stored by getData, so the editor
                // starts from the loaded record.
                binding.base.btRight.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",peoId);
                    bundle.putString("name",binding.top.tvName.getText().toString());
                    bundle.putSerializable("msg",talkInfoEntity);
                    XIntentUtil.redirectToNextActivity(TalkInfoActivity.this,TalkAddActivity.class,bundle);
                });
            }
        }else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);

            // The factory wires up the panel's views and reports the user's outcome through the
            // callback as a string option. Unknown options are ignored.
            TaskApprovalFactory.getSpData(TalkInfoActivity.this,binding.linPopup.ivOnDown,binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,binding.linPopup.btNo,
                    binding.linPopup.btTg,binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,binding.linPopup.btFangQi,binding.linPopup.btTgEdit
                    ,key,pro,aid,taskId,tag,"",option -> {
                        switch (option){
                            case "pass":
                                // Only a passed approval posts a TaskSpListEntity event before
                                // closing. The "fin" option closes without posting.
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                                break;
                            case "fin":
                                finish();
                                break;
                            case "edit":
                                Bundle bundle = new Bundle();
                                bundle.putString("id",peoId);
                                bundle.putString("name",binding.top.tvName.getText().toString());
                                bundle.putSerializable("msg",talkInfoEntity);
                                XIntentUtil.redirectToNextActivity(TalkInfoActivity.this,TalkAddActivity.class,bundle);
                                break;
                            default:
                                break;
                        }
            });
        }
    }

    @Override
    protected void getData() {
        // The record number goes into the path as plain text, unlike the person query, which is
        // encrypted.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/talk/app/th/getByBh/"+bh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(TalkInfoActivity.this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String str) {
                XResultData<TalkInfoEntity> data = new Gson().fromJson(str, new TypeToken<XResultData<TalkInfoEntity>>(){}.getType());
                // Status 0 means success. Any other status shows the server's error text, and a
                // success with null data changes nothing on screen.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        talkInfoEntity = data.getData();
                        // A non-empty period text zq takes precedence. Otherwise the start and end
                        // are joined with "至", so start A and end B show as "A至B".
                        if (!TextUtils.isEmpty(data.getData().getZq())){
                            binding.tvJfDate.setText(data.getData().getZq());
                        }else {
                            binding.tvJfDate.setText(data.getData().getZqKssj()+"至"+data.getData().getZqJssj());
                        }
                        binding.tvTime.setText(data.getData().getThsj());
                        // Coded fields arrive as objects carrying a name. A null object is skipped
                        // and leaves the view's existing text.
                        if (data.getData().getThlx() != null){
                            binding.tvJfType.setText(data.getData().getThlx().getName());
                        }
                        binding.tvWork.setText(data.getData().getGzryxm());
                        binding.tvGaiYao.setText(data.getData().getThgy());
                        // The region names are concatenated with no separator, followed by the
                        // talk location; a missing part is left out.
                        binding.tvThAddress.setText(StrUtils.getDev(data.getData().getShengQhmc(), "")+StrUtils.getDev(data.getData().getShiQhmc(), "")+StrUtils.getDev(data.getData().getQuQhmc(), "")+StrUtils.getDev(data.getData().getXzQhmc(), "")+StrUtils.getDev(data.getData().getThdd(), ""));

                        // Attachments, photos and talk content each get a fresh adapter on every
                        // successful load, replacing whatever was shown before.
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(data.getData().getThfj()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getThzp()));
                        binding.recycleNr.setAdapter(new TalkNeiRongAdapter(TalkInfoActivity.this,data.getData().getNr()));

                        // An approval value of "2" hides the title-bar action in either mode.
                        if (!TextUtils.isEmpty(data.getData().getApproval()) && data.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }

                        // In approval mode the person number comes from the record's xyrbh,
                        // overwriting any "pid" extra, and the person is loaded only at this
                        // point.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = data.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(TalkInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(TalkInfoActivity.this, msg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // The query "xyrbh=<peoId>" is SM2-encrypted with the cached params_token and sent as the
        // query parameter. No loading dialog is passed, and failures are silently ignored.
        String content = "xyrbh="+peoId;
        String encrypt = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), content);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl()+"/personinfo/app/xdryJbxx/querySimple?query="+encrypt);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String str) {
                XResultData<PeopleInfoEntity> data = new Gson().fromJson(str, new TypeToken<XResultData<PeopleInfoEntity>>(){}.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        XImageUtils.load(mContext,data.getData().getXp(),binding.top.ivHead);
                        binding.top.tvName.setText(data.getData().getXm());
                        if (data.getData().getXbdm() != null){
                            // Shows the gender, then two spaces, then the status name. When status
                            // is null only the gender and the two spaces appear, and nothing is
                            // set when gender is null.
                            binding.top.tvSex.setText(data.getData().getXbdm().getName()+"  "+(data.getData().getRyyjzt() != null ? data.getData().getRyyjzt().getName() : ""));
                        }
                        if (data.getData().getMzdm() != null){
                            binding.peo.tvMingZu.setText(data.getData().getMzdm().getName());
                        }
                        binding.peo.tvIdCard.setText(data.getData().getZjhm());
                        binding.peo.tvMobile.setText(data.getData().getLxdh());
                        if (data.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(data.getData().getZzmm().getName());
                        }
                        binding.peo.tvBrith.setText(data.getData().getCsrq());
                        if (data.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(data.getData().getXldm().getName());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
