// Stand-in for the Pangle ad SDK class WebBridgeAction (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeAction {
    public WebBridgeAction() {
    }
}
