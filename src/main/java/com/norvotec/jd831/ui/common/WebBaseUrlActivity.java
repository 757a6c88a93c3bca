/*
 * Shows a web page for one record in an AgentWeb container that fills the layout's lin1 view.
 * initView reads the record number, type, region and title from the launching Intent, then getData
 * builds the page address from an encrypted query, a cached token and the region code and loads
 * it. Key presses and pause, resume and destroy are passed on to the AgentWeb instance, so they
 * rely on getData having created it. Closing the screen posts a WenJuanBean on the default
 * EventBus.
 */
package com.norvotec.jd831.ui.common;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.databinding.ActivityWebUrlBaseBinding;
import com.norvotec.jd831.ui.base.XBase2Activity;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 适用于通用展示web界面
 **/
public class WebBaseUrlActivity extends XBase2Activity<ActivityWebUrlBaseBinding> {


    private AgentWeb mAgentWeb;

    private String type;
    private String recordNo;

    /**
     * Sent as the dq URL parameter, as "1" or "2" whenever user info exists.
     */
    private String regionCode = "1";

    @Override
    protected ActivityWebUrlBaseBinding getViewBinding() {
        return ActivityWebUrlBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        recordNo = getIntent().getStringExtra("bh");
        type = getIntent().getStringExtra("type");

        // Only kept when no user info is loaded; with neither user info nor a "dq" extra the URL
        // carries "dq=null".
        regionCode = getIntent().getStringExtra("dq");

        setTitle(getIntent().getStringExtra("title"));

        // 根据用户行政区划代码确定地区参数
        if (UserInfoUtils.getUserInfo() != null) {
            String dq = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // For example, a code of "140211" gives "2", while "110000" or an empty code gives
            // "1".
            if (!TextUtils.isEmpty(dq) && dq.startsWith("1402")) {
                regionCode = "2";
            } else {
                regionCode = "1";
            }
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {
        // Passes the cached "params_token" value and the plain string "xxBh=<recordNo>&jsdx=1" to
        // SM2Utils.encrypt; the result goes into the URL without escaping.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "xxBh=" + recordNo + "&jsdx=1");
        // Gives, for example, host +
        // "/h5/notice?query=<cipher>&type=<type>&token=<auto_token>&dq=2".
        String url = getUrl() + "?query=" + query + "&type=" + type + "&token=" + XShareCacheUtils.getInstance().getString("auto_token") + "&dq=" + regionCode;
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.lin1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#0053E2"), -1)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        // Logs only the base address, not the query or tokens.
        Log.i("url", "setInfo: " + getUrl());


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view handles the key first, such as going back in page history; true stops the
        // Activity's default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, then the event below tells subscribers the page closed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().post(new WenJuanBean());
    }

    /**
     * 一个监听web页面变化的客户端代理
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * 一个监听web页面进程的客户端代理
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {//网页标题
            super.onReceivedTitle(view, title);
        }
    };

    private String getUrl() {
        // Same path for every type; type only varies as a query parameter.
        return ApiHostUtils.getHostUrl() + "/h5/notice";
    }

}
