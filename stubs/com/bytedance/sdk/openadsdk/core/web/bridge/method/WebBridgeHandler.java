// Stand-in for the Pangle ad SDK class WebBridgeHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeHandler {
    public WebBridgeHandler() {
    }
}
