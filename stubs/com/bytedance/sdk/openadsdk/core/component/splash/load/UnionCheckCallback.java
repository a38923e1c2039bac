// Stand-in for the Pangle ad SDK class UnionCheckCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load;

public class UnionCheckCallback {
    public UnionCheckCallback() {
    }
}
