/*
 * Fetches one content item from the host by the "bh" extra and shows its "bt" field as the screen
 * title and its "nr" html in a WebView. The WebView is created in initView, filled when the
 * response arrives, and removed and destroyed in onDestroy.
 */
package com.norvotec.jd831.ui.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityXuanJiaoNrBinding;
import com.norvotec.jd831.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 宣传内容详情
 * Loads one propaganda content by its "bh" and shows its title and its text (html) in a page.
 */
public class WebTextActivity extends XBaseActivity<ActivityXuanJiaoNrBinding> {

    private WebView webView;
    private String bh;

    @Override
    protected ActivityXuanJiaoNrBinding getViewBinding() {
        return ActivityXuanJiaoNrBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        bh = getIntent().getStringExtra("bh");
        // The bottom bar of the shared layout is hidden on this screen.
        binding.linBottom.setVisibility(View.GONE);
        // The WebView is created in code and added to lin1 so onDestroy can remove and destroy it.
        webView = new WebView(this);
        binding.lin1.addView(webView, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void getData() {
        // The number is part of the path, not a query parameter.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/propaganda/app/xcnr/getByBh/" + bh);
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, getString(R.string.loading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only status 0 with a data object counts as success; anything else shows the
                    // server's errorInfo text.
                    if (object.optInt("status", -1) == 0 && object.optJSONObject("data") != null) {
                        JSONObject data = object.getJSONObject("data");
                        setTitle(data.optString("bt"));
                        // Using the host as base URL lets relative links and images in the html
                        // resolve against it.
                        webView.loadDataWithBaseURL(ApiHostUtils.getHostUrl(), data.optString("nr"), "text/html", "utf-8", null);
                    } else {
                        XToastUtil.showToast(WebTextActivity.this, object.optString("errorInfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy.
        binding.lin1.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
