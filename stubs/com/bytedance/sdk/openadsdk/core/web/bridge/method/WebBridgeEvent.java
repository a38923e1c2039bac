// Stand-in for the Pangle ad SDK class WebBridgeEvent (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeEvent {
    public WebBridgeEvent() {
    }
}
