// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.ag;

public interface u_2 {
    static com.bytedance.sdk.openadsdk.core.ag.u_2 u() { return null; }
    default String u(String key, String defaultValue) { return null; }
}
