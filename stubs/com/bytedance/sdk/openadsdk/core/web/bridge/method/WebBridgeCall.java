// Stand-in for the Pangle ad SDK class WebBridgeCall (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeCall {
    public WebBridgeCall() {
    }
}
