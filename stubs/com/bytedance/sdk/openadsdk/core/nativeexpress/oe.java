// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface oe {
    default void f(org.json.JSONObject json) {}
    default void u(String p0, com.bytedance.adsdk.ugeno.tree.dr p1) {}
    default com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.openadsdk.core.ugeno.lb.x callback) { return null; }
    default void u(ln p0) {}
    default com.bytedance.adsdk.ugeno.z.f<android.view.View> u(org.json.JSONObject json) { return null; }
}
