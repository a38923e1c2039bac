// Stand-in for the Pangle ad SDK class x (members from its callers).
package com.bytedance.sdk.openadsdk.ey;

public class x {
    public x() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.dr.oe p0) { return null; }
}
