// Stand-in for the Pangle ad SDK class ci (members from its callers).
package com.bytedance.sdk.component.utils;

public class ci {
    public ci() {
    }
    public static String f(String text) { return null; }
    public void f(String key, String value) {}
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public void u(Object value) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.lb.u.u callback) { return null; }
}
