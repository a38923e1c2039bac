// Stand-in for the Pangle ad SDK class WebViewCleaner (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class WebViewCleaner {
    public WebViewCleaner() {
    }
    public static void clean(com.bytedance.sdk.component.widget.SSWebView webView) {}
    public static void removeFromActivity(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.component.widget.SSWebView webView) {}
}
