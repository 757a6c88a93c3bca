// Stand-in for com.just.agentweb.WebChromeClient (the AgentWeb library is served by no registry):
// the platform's client, which the screens subclass.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
