// Stand-in for the Pangle web view pool's JS interface object: hands page calls to the bridge.
package com.bytedance.sdk.component.adexpress.webpool;

import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.bridge.WebViewBridge;

public class NativeBridge {
    private volatile WebViewBridge bridge;

    public NativeBridge(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    public void setBridge(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void invokeMethod(String message) {
        WebViewBridge b = bridge;
        if (b != null) {
            b.invokeMethod(message);
        }
    }
}
