// Stand-in for the Pangle ad SDK class WebLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.report;

public class WebLoadListener {
    public WebLoadListener() {
    }
    public void onInterceptRequest(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest) {}
    public void onPageFinished(android.webkit.WebView view) {}
    public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {}
    public void onReceivedError(int errorCode, String description, String failingUrl, String detail) {}
}
