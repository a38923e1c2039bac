// Stand-in for the Pangle ad SDK class InteractWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractWebView {
    public InteractWebView() {
    }
    public InteractWebView(android.content.Context p0) {
    }
}
