// Stand-in for the Pangle ad SDK class uy (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class uy {
    public uy() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(boolean flag) { return null; }
}
