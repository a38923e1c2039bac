// Stand-in for the Pangle ad SDK class WebBridgeStep (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeStep {
    public WebBridgeStep() {
    }
}
