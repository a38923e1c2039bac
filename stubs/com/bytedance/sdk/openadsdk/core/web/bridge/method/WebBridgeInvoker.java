// Stand-in for the Pangle ad SDK class WebBridgeInvoker (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeInvoker {
    public WebBridgeInvoker() {
    }
}
