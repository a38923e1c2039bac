// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.mk.u.f.u;

public class u {
    public u() {
    }
}
