// Stand-in for the Pangle ad SDK class WebBridgeRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeRequest {
    public WebBridgeRequest() {
    }
}
