// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.z;

public class z {
    public z() {
    }
    public z(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.r p1, com.bytedance.sdk.openadsdk.core.ugeno.z.u p2, android.view.ViewGroup p3) {
    }
    public void f(com.bytedance.sdk.component.adexpress.render.x p0) {}
    public com.bytedance.adsdk.ugeno.z.f it() { return null; }
    public org.json.JSONObject lb() { return null; }
    public org.json.JSONObject u() { return null; }
    public void u(CharSequence p0, int p1, int p2, boolean p3) {}
    public void u(boolean p0) {}
    public void u(com.bytedance.adsdk.ugeno.z.f p0, String p1, Object p2) {}
    public void u(com.bytedance.sdk.component.adexpress.render.lb p0) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.adexpress.render.x p0) { return null; }
}
