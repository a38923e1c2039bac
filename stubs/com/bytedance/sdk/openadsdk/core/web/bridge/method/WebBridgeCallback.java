// Stand-in for the Pangle ad SDK class WebBridgeCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeCallback {
    public WebBridgeCallback() {
    }
}
