// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class z {
    public z() {
    }
    public static com.bytedance.sdk.openadsdk.core.t.u.u f() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public void z(com.bytedance.sdk.openadsdk.core.ugeno.lb.f widget) {}
}
