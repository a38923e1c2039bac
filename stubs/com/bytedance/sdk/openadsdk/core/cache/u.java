// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class u {
    public u() {
    }
}
