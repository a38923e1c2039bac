// Stand-in for the Pangle ad SDK class WebViewLifecycle (members from its callers).
package com.bytedance.sdk.openadsdk.core.audio;

public class WebViewLifecycle {
    public WebViewLifecycle() {
    }
    public void onPause() {}
    public void onResume() {}
}
