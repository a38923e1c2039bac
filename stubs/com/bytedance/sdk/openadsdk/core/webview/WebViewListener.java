// Stand-in for the Pangle ad SDK class WebViewListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.webview;

public class WebViewListener extends com.bytedance.sdk.openadsdk.core.report.WebLoadListener {
    public WebViewListener() {
    }
    public void onLoadNearlyFinished(android.webkit.WebView view) {}
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {}
}
