// Stand-in for the Pangle ad SDK class WebViewListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class WebViewListener extends com.bytedance.sdk.openadsdk.core.webview.WebViewListener {
    public WebViewListener() {
    }
    public WebViewListener(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, com.bytedance.sdk.component.widget.SSWebView p1) {
    }
    public void onResume() {}
    public void onStop() {}
    public void release() {}
    public void setEventLabel(Object p0) { this.vEventLabel = p0; }
    public void setLoadStartTime(long p0) { this.vLoadStartTime = p0; }
    public Object setLogEnabled(boolean p0) { this.vLogEnabled = p0; return null; }
    public com.bytedance.sdk.openadsdk.core.tracker.WebViewListener setReportEnabled(boolean p0) { this.vReportEnabled = p0; return this; }
    private Object vEventLabel;
    private long vLoadStartTime;
    private boolean vLogEnabled;
    private boolean vReportEnabled;
}
