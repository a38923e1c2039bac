// Stand-in for the Pangle ad SDK class ci (members from its callers).
package com.bytedance.sdk.component.utils;

public class ci {
    public ci() {
    }
    public static Object f(String p0) { return null; }
    public void f(String p0, String p1) {}
    public static Object u() { return null; }
    public void u(Object p0) {}
    public Object u(com.bytedance.sdk.component.lb.u.u p0) { return null; }
}
