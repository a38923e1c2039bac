// Stand-in for the Pangle ad SDK class WebRequestBlocker (members from its callers).
package com.bytedance.sdk.openadsdk.core.ad;

public class WebRequestBlocker {
    public WebRequestBlocker() {
    }
    public static boolean shouldBlockRequest(android.webkit.WebView p0, java.util.concurrent.atomic.AtomicInteger p1, com.bytedance.sdk.openadsdk.core.AdWebContext p2, android.webkit.WebResourceRequest p3, boolean p4, boolean p5) { return false; }
    public static boolean shouldBlockUrl(android.webkit.WebView p0, java.util.concurrent.atomic.AtomicInteger p1, com.bytedance.sdk.openadsdk.core.AdWebContext p2, String p3, boolean p4, boolean p5) { return false; }
}
