// Stand-in for the Pangle ad SDK class WebBridgeReceiver (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeReceiver {
    public WebBridgeReceiver() {
    }
}
