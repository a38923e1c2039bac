// Stand-in for the Pangle ad SDK class WebBridgeProcessor (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeProcessor {
    public WebBridgeProcessor() {
    }
}
