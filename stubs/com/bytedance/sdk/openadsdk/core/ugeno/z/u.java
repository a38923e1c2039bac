// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.z;

public class u {
    public u() {
    }
    public String f() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.st u() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(String p0, com.bytedance.adsdk.ugeno.tree.dr p1) { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.adsdk.ugeno.tree.ns callback) { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.adsdk.ugeno.tree.p listener) { return null; }
    public void u(org.json.JSONObject json) {}
}
