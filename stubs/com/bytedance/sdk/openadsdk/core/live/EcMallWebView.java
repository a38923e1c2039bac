// Stand-in for the Pangle ad SDK class EcMallWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView {
    public EcMallWebView() {
    }
    public EcMallWebView(Object p0, Object p1, int p2) {
    }
}
