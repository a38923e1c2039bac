// Stand-in for the Pangle ad SDK class WebInterceptor (members from its callers).
package com.bytedance.sdk.openadsdk.intercept;

public class WebInterceptor {
    public WebInterceptor() {
    }
    public android.webkit.WebResourceResponse interceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest, android.webkit.WebResourceResponse response) { return null; }
    public void onOverrideUrl(android.webkit.WebView webView, String url) {}
}
