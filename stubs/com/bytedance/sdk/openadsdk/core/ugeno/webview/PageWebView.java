// Stand-in for the Pangle ad SDK class PageWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

public class PageWebView {
    public PageWebView() {
    }
    public static void releaseWebView(org.json.JSONObject p0) {}
    public static void setDownloadListener(org.json.JSONObject p0, android.webkit.DownloadListener p1) {}
}
