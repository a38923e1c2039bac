// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.d.u;

public class u {
    public u() {
    }
    public com.bytedance.sdk.openadsdk.core.t.u.u u() { return null; }
}
