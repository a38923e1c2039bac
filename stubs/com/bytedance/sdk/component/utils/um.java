// Stand-in for the Pangle ad SDK class um (members from its callers).
package com.bytedance.sdk.component.utils;

public class um {
    public um() {
    }
    public void f() {}
    public boolean u() { return false; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.openadsdk.core.mk.u.z p0) { return null; }
    public static class z {
        public z() {
        }
        public void u() {}
    }
}
