// Stand-in for the Pangle ad SDK class u (members from its callers): a wrapper over a WebView and its settings.
package com.bytedance.sdk.component.xz;

import android.graphics.Paint;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class u {
    private WebView webView;

    public u() {
    }
    public u(WebView webView) {
        this.webView = webView;
    }
    public WebView getWebView() { return webView; }
    private WebSettings settings() { return webView == null ? null : webView.getSettings(); }
    public void f(String name) { if (webView != null) webView.removeJavascriptInterface(name); }
    public void setJavaScriptEnabled(boolean v) { if (settings() != null) settings().setJavaScriptEnabled(v); }
    public void setMediaPlaybackRequiresUserGesture(boolean v) { if (settings() != null) settings().setMediaPlaybackRequiresUserGesture(v); }
    public void setSupportZoom(boolean v) { if (settings() != null) settings().setSupportZoom(v); }
    public void setLoadWithOverviewMode(boolean v) { if (settings() != null) settings().setLoadWithOverviewMode(v); }
    public void setUseWideViewPort(boolean v) { if (settings() != null) settings().setUseWideViewPort(v); }
    public void setDomStorageEnabled(boolean v) { if (settings() != null) settings().setDomStorageEnabled(v); }
    public void setAllowFileAccess(boolean v) { if (settings() != null) settings().setAllowFileAccess(v); }
    public void setBlockNetworkImage(boolean v) { if (settings() != null) settings().setBlockNetworkImage(v); }
    public void setDisplayZoomControls(boolean v) { if (settings() != null) settings().setDisplayZoomControls(v); }
    public void setAllowFileAccessFromFileURLs(boolean v) { if (settings() != null) settings().setAllowFileAccessFromFileURLs(v); }
    public void setAllowUniversalAccessFromFileURLs(boolean v) { if (settings() != null) settings().setAllowUniversalAccessFromFileURLs(v); }
    public void setSavePassword(boolean v) { if (settings() != null) settings().setSavePassword(v); }
    public void setMixedContentMode(int mode) { if (settings() != null) settings().setMixedContentMode(mode); }
    public void setLayerType(int type, Paint paint) { if (webView != null) webView.setLayerType(type, paint); }
}
