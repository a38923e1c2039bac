// Stand-in for the Pangle ad SDK class ci (members from its callers).
package com.bytedance.sdk.component.utils;

public class ci {
    public ci() {
    }
    public static String f(String p0) { return null; }
    public void f(String p0, String p1) {}
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public void u(Object p0) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.lb.u.u p0) { return null; }
}
