// Stand-in for com.just.agentweb.WebViewClient (the AgentWeb library is served by no registry).
// Web pages load in the view; an address of any other scheme (an app link) is kept from leaving the page.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return !("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme));
    }
}
