// Stand-in for the Pangle ad SDK class WebBridgeSignal (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeSignal {
    public WebBridgeSignal() {
    }
}
