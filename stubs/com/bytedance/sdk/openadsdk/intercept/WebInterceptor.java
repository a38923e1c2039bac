// Stand-in for the Pangle ad SDK class WebInterceptor (members from its callers).
package com.bytedance.sdk.openadsdk.intercept;

public class WebInterceptor {
    public WebInterceptor() {
    }
    public android.webkit.WebResourceResponse interceptRequest(android.webkit.WebView p0, android.webkit.WebResourceRequest p1, android.webkit.WebResourceResponse p2) { return null; }
    public void onOverrideUrl(android.webkit.WebView p0, String p1) {}
}
