// Stand-in for the Pangle ad SDK class WebBridgeCommand (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeCommand {
    public WebBridgeCommand() {
    }
}
