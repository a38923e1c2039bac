// Stand-in for the Pangle ad SDK class WebBridgeJob (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeJob {
    public WebBridgeJob() {
    }
}
