// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.u.u;

public class u {
    public u() {
    }
}
