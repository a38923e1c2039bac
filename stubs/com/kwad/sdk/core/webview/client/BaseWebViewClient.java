// Stand-in for the Kuaishou ad SDK class BaseWebViewClient (members from its callers).
package com.kwad.sdk.core.webview.client;

public class BaseWebViewClient {
    public java.lang.String mUniqueId;
    public BaseWebViewClient() {
    }
    public void onPageFinished(android.webkit.WebView view, java.lang.String url) {}
    public void onPageStarted(android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon) {}
    public void onReceivedError(android.webkit.WebView view, int errorCode, java.lang.String description, java.lang.String failingUrl) {}
    public boolean onRenderProcessGone(android.webkit.WebView view, android.webkit.RenderProcessGoneDetail detail) { return false; }
    public void setNeedHybridLoad(boolean needHybridLoad) {}
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, java.lang.String url) { return false; }
}
