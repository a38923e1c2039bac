// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.f;

public class z {
    public z() {
    }
    public void u() {}
}
