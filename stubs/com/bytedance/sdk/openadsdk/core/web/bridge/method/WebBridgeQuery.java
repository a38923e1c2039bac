// Stand-in for the Pangle ad SDK class WebBridgeQuery (members from its callers).
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class WebBridgeQuery {
    public WebBridgeQuery() {
    }
}
