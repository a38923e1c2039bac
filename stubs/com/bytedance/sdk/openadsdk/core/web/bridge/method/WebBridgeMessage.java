// Stand-in for the Pangle ad SDK class WebBridgeMessage (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeMessage {
    public WebBridgeMessage() {
    }
}
