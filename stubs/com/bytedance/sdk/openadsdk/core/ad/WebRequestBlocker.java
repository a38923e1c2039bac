// Stand-in for the Pangle ad SDK class WebRequestBlocker (members from its callers).
package com.bytedance.sdk.openadsdk.core.ad;

public class WebRequestBlocker {
    public WebRequestBlocker() {
    }
    public static boolean shouldBlockRequest(android.webkit.WebView view, java.util.concurrent.atomic.AtomicInteger loadCount, com.bytedance.sdk.openadsdk.core.AdWebContext adContext, android.webkit.WebResourceRequest request, boolean flag, boolean recentlyClicked) { return false; }
    public static boolean shouldBlockUrl(android.webkit.WebView view, java.util.concurrent.atomic.AtomicInteger loadCount, com.bytedance.sdk.openadsdk.core.AdWebContext adContext, String url, boolean flag, boolean recentlyClicked) { return false; }
}
