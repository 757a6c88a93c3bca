package com.norvotec.jd831.ui.common;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityWebUrlBaseBinding;

/**
 * 隐私政策、用户协议
 * Without extras it shows the privacy policy; with a "title" extra (the user agreement's name) it
 * shows the user agreement under that title. Both pages ship with the app as raw resources.
 */
public class WebHtmlActivity extends XBaseActivity<ActivityWebUrlBaseBinding> {

    private WebView webView;
    private String title;

    @Override
    protected ActivityWebUrlBaseBinding getViewBinding() {
        return ActivityWebUrlBaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.common_privacy) : title);
        webView = new WebView(this);
        binding.lin1.addView(webView, new LinearLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void getData() {
        webView.loadUrl(TextUtils.isEmpty(title) ? "file:///android_res/raw/common_privacy.html" : "file:///android_res/raw/common_user_xy.html");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        binding.lin1.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
