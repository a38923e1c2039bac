// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.component.utils;

public class f<T0> {
    public f() {
    }
    public static void u(android.content.Context p0, android.content.Intent p1, Object p2) {}
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(android.content.Context p0, android.content.Intent p1, com.bytedance.sdk.component.utils.f.u p2) { return null; }
    public static class u {
        public u() {
        }
    }
}
