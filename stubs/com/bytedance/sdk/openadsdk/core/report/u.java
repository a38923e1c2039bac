// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.report;

public class u {
    public u() {
    }
    public boolean u;
    public static void f(String p0) {}
    public static com.bytedance.adsdk.ugeno.tree.NodeData get(String p0) { return null; }
    public static Object size() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(String p0) { return null; }
}
