// Stand-in for the Pangle ad SDK class WebViewListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class WebViewListener extends com.bytedance.sdk.openadsdk.core.webview.WebViewListener {
    public WebViewListener() {
    }
    public WebViewListener(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 materialMeta, com.bytedance.sdk.component.widget.SSWebView view) {
    }
    public void onResume() {}
    public void onStop() {}
    public void release() {}
    public void setEventLabel(Object eventLabel) { this.vEventLabel = eventLabel; }
    public void setLoadStartTime(long loadStartTime) { this.vLoadStartTime = loadStartTime; }
    public Object setLogEnabled(boolean logEnabled) { this.vLogEnabled = logEnabled; return null; }
    public com.bytedance.sdk.openadsdk.core.tracker.WebViewListener setReportEnabled(boolean reportEnabled) { this.vReportEnabled = reportEnabled; return this; }
    private Object vEventLabel;
    private long vLoadStartTime;
    private boolean vLogEnabled;
    private boolean vReportEnabled;
}
