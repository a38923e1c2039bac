// Stand-in for the Kuaishou ad SDK class WebViewExtraInfo (members from its callers).
package com.kwad.sdk.core.webview.data.model;

public class WebViewExtraInfo {
    public WebViewExtraInfo() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
