// Stand-in for the Pangle ad SDK class WebLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.report;

public class WebLoadListener {
    public WebLoadListener() {
    }
    public void onInterceptRequest(android.webkit.WebView p0, android.webkit.WebResourceRequest p1) {}
    public void onPageFinished(android.webkit.WebView p0) {}
    public void onPageStarted(android.webkit.WebView p0, String p1, android.graphics.Bitmap p2) {}
    public void onReceivedError(int p0, String p1, String p2, String p3) {}
}
