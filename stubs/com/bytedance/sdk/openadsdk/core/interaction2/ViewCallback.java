// Stand-in for the Pangle ad SDK class ViewCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.interaction2;

public class ViewCallback {
    public ViewCallback() {
    }
}
