// Stand-in for the Pangle ad SDK class WebBridgeOperation (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeOperation {
    public WebBridgeOperation() {
    }
}
