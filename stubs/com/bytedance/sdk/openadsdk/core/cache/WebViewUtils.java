// Stand-in for the Pangle ad SDK class WebViewUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class WebViewUtils {
    public WebViewUtils() {
    }
    public static void configureSettings(com.bytedance.sdk.component.widget.SSWebView webView, int config, Object interactive) {}
    public static void dispatchUri(android.net.Uri uri, com.bytedance.sdk.openadsdk.core.AdWebContext adContext) {}
}
