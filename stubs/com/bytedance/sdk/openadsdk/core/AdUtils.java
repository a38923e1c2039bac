// Stand-in for the Pangle ad SDK class AdUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdUtils {
    public AdUtils() {
    }
    public static boolean isVisible(com.bytedance.sdk.component.widget.SSWebView webView, int p1, int p2) { return false; }
}
