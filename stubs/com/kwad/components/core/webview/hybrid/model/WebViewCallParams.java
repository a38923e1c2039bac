// Stand-in for the Kuaishou ad SDK class WebViewCallParams (members from its callers).
package com.kwad.components.core.webview.hybrid.model;

public class WebViewCallParams {
    public WebViewCallParams() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
