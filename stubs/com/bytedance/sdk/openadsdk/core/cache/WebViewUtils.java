// Stand-in for the Pangle ad SDK class WebViewUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class WebViewUtils {
    public WebViewUtils() {
    }
    public static void configureSettings(com.bytedance.sdk.component.widget.SSWebView p0, int p1, Object p2) {}
    public static void dispatchUri(android.net.Uri p0, com.bytedance.sdk.openadsdk.core.AdWebContext p1) {}
}
