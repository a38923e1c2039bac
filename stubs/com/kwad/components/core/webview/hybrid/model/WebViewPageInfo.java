// Stand-in for the Kuaishou ad SDK class WebViewPageInfo (members from its callers).
package com.kwad.components.core.webview.hybrid.model;

public class WebViewPageInfo {
    public WebViewPageInfo() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
