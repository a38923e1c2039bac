// Stand-in for the Pangle ad SDK class WebBridgeTask (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeTask {
    public WebBridgeTask() {
    }
}
