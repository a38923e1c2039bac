// Stand-in for the Pangle SDK's NativeBridge.
package com.bytedance.sdk.component.adexpress.webpool;

public class NativeBridge {
    private com.bytedance.sdk.component.bridge.WebViewBridge bridge;

    public NativeBridge(com.bytedance.sdk.component.bridge.WebViewBridge a0) {
    }

    public NativeBridge() {
    }

    public void setBridge(Object a0) {
        this.bridge = a0;
    }

    public void setBridge(com.bytedance.sdk.component.bridge.WebViewBridge a0) {
        this.bridge = a0;
    }
}
