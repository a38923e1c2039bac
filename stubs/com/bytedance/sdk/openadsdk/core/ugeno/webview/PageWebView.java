// Stand-in for the Pangle ad SDK class PageWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

public class PageWebView {
    public PageWebView() {
    }
    public static void releaseWebView(org.json.JSONObject renderData) {}
    public static void setDownloadListener(org.json.JSONObject renderData, android.webkit.DownloadListener downloadListener) {}
}
