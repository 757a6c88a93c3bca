/*
 * Shows the signed-in user's profile page: name, masked phone, photo, a horizontal strip of
 * stages, a day count and the app version. The lazy-load hook starts one user-data lookup through
 * FactoryUtils and two GET requests that share one encrypted query built from the stored user id.
 * Each callback fills only its own views, so they can finish in any order. One click handler
 * covers logout, opening the steps page and opening settings, and logout also clears local user
 * info and finishes every activity the app tracks.
 */
package com.norvotec.jd831.ui.drug.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.BaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.drug.DrugXieYiProAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.XyProEntity;
import com.norvotec.jd831.ui.drug.DriveStepActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.user.SettingActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.SemicircleProgress;
import com.makeramen.roundedimageview.RoundedImageView;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_drug_mine)
public class DrugMineFragment extends BaseFragment {

    @ViewInject(R.id.tv_name)
    private TextView tvName;
    @ViewInject(R.id.tv_mobile)
    private TextView tvMobile;
    @ViewInject(R.id.iv_head)
    private RoundedImageView ivHead;

    /**
     * Horizontal list of stage items; its adapter is created only after the stage request returns
     * with a non-empty list.
     */
    @ViewInject(R.id.mRecycle)
    private RecyclerView mRecycle;

    @ViewInject(R.id.progress_fen)
    private SemicircleProgress mDashboardView;

    @ViewInject(R.id.tv_jz_num)
    private TextView tvJzNum;

    @ViewInject(R.id.tv_xy_tj_day)
    private TextView tvXyTjDay;
    @ViewInject(R.id.tv_jlxjd_day)
    private TextView tvJlxjdDay;
    @ViewInject(R.id.re_sjsk_show)
    private RelativeLayout reSjskShow;

    @ViewInject(R.id.tv_version)
    private TextView tvVersion;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // The version label is the string resource followed by the installed package's
        // versionName.
        tvVersion.setText(getString(R.string.version) + XAppUtil.getPackageInfo(getActivity()).versionName);

    }

    @Override
    protected void lazyLoad() {
        // The id comes from UserInfoUtils; the callback sets the name, the phone masked by
        // StrUtils.hidePhoneNum, and the photo.
        FactoryUtils.getUserData(getActivity(), UserInfoUtils.getUserInfo().getYhXdryId(), new FactoryUtils.OnUserDataCallBack() {
            @Override
            public void onUserResult(PeopleInfoEntity infoEntity) {
                tvName.setText(infoEntity.getXm());
                tvMobile.setText(StrUtils.hidePhoneNum(infoEntity.getLxdh()));
                XImageUtils.load(getActivity(),infoEntity.getXp(),ivHead);
                // Visibility changes only when getRyyjzt() is non-null. Codes "1" and "2" show the
                // row and any other code hides it; a null value keeps whatever visibility the
                // layout gave it.
                if (infoEntity.getRyyjzt() != null){
                    if (infoEntity.getRyyjzt().getCode().equals("1") || infoEntity.getRyyjzt().getCode().equals("2")){
                        reSjskShow.setVisibility(View.VISIBLE);
                    }else {
                        reSjskShow.setVisibility(View.GONE);
                    }

                }
            }
        });

        // The plain query "xyrbh=<id>" is encrypted by SM2Utils with the params_token cached in
        // XShareCacheUtils, and the result becomes the query parameter of both requests below.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String question = "xyrbh=" + UserInfoUtils.getUserInfo().getYhXdryId();
        String query = SM2Utils.encrypt(params_token, question);
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/getXyjd" +"?query=" + query);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XyProEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<XyProEntity>>(){}.getType());
                if (xResultData.getStatus() == 0){
                    if (xResultData.getData() != null) {
                        // Concatenating with an empty string turns the int into text, so setText
                        // receives a CharSequence.
                        tvXyTjDay.setText("" + xResultData.getData().getYzxts());
                        tvJlxjdDay.setText(xResultData.getData().getJdsyts());
                        int yzxts = xResultData.getData().getYzxts();
                        if (xResultData.getData().getXyjdxqs() != null
                                && xResultData.getData().getXyjdxqs().size() > 0){
                            // tsall sums each stage's ts up to and including the first stage whose
                            // ts is not below yzxts, and nowPos is that stage's index. Example:
                            // with ts 30, 60, 90 and yzxts 45, tsall becomes 30 and then 90, and
                            // the loop stops at index 1 because 45 <= 60. If yzxts exceeds every
                            // ts, the loop runs to the end, tsall is the full sum and nowPos stays
                            // 0.
                            int tsall = 0;
                            int nowPos = 0;
                            for(int i = 0;i<xResultData.getData().getXyjdxqs().size();i++){
                                tsall = tsall + xResultData.getData().getXyjdxqs().get(i).getTs();
                                // yzxts is compared with this stage's own ts, not with the running
                                // total tsall.
                                if (yzxts > xResultData.getData().getXyjdxqs().get(i).getTs()){
                                    continue;
                                }else {
                                    nowPos = i;
                                    break;
                                }
                            }
                            // The adapter receives the stage list together with yzxts, the sum
                            // tsall and the index nowPos.
                            DrugXieYiProAdapter drugXieYiProAdapter = new DrugXieYiProAdapter(getActivity(),xResultData.getData().getXyjdxqs(),xResultData.getData().getYzxts(), tsall, nowPos);
                            mRecycle.setAdapter(drugXieYiProAdapter);
                        }

                    }
                }

            }

            @Override
            public void onFailed(int ex, String message) {

            }

            @Override
            public void onFinished() {

            }
        });

        /**
         * 距离可申领驾照还有 xxx天
         */
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/getjzts" + "?query=" + query);
        // Uses the same headers and encrypted query as the stage request. No loading dialog is
        // passed, so only the stage request shows one.
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                // The result is held as a raw XResultData, so getData() is used below only through
                // string concatenation.
                XResultData xResultData = new Gson().fromJson(response, new TypeToken<XResultData<String>>(){}.getType());
                if (xResultData.getStatus() == 0){
                    if (xResultData.getData() != null){
                        // The day count is wrapped in a font tag so that Html.fromHtml colours
                        // just the number within the sentence.
                        String str = "距离可申领驾照还有<font color='#262626'>" + xResultData.getData() + "</font>天，点击查看申领步骤";
                        tvJzNum.setText(Html.fromHtml(str));
                    }
                }
            }

            @Override
            public void onFailed(int ex, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * xUtils binds this one method to the exit button, the re_sjsk_show row and the settings icon,
     * and the method dispatches on the view id.
     */
    @Event(type = View.OnClickListener.class,value = {R.id.bt_exit, R.id.re_sjsk_show,R.id.iv_set})
    private void onClick(View v){
        // Exit starts the logout request first, then clears user info, opens the login screen,
        // finishes every activity XBaseApp tracks, and finally finishes this fragment's host.
        if (v.getId() == R.id.bt_exit){
            loginOut();
            UserInfoUtils.clearUserInfo();
            XIntentUtil.redirectToNextActivity(getActivity(), LoginActivity.class);
            for (Activity temp: XBaseApp.instance().getActivities()){
                temp.finish();
            }
            getActivity().finish();
        }else if (v.getId() == R.id.re_sjsk_show){
            XIntentUtil.redirectToNextActivity(getActivity(), DriveStepActivity.class);
        }else if (v.getId() == R.id.iv_set){
            /**设置页面**/
            XIntentUtil.redirectToNextActivity(getActivity(), SettingActivity.class);
        }
    }

    /**
     * Sends a GET to the logout endpoint without a dialog; the callback only parses the response,
     * and the exit flow in onClick does not read its result.
     */
    private void loginOut(){
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/certificat/loginout");
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                resultData.getStatus();
            }

            @Override
            public void onFailed(int ex, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
