// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.z;

public class z {
    public z() {
    }
    public z(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, com.bytedance.sdk.openadsdk.core.ugeno.z.u factory, android.view.ViewGroup container) {
    }
    public void f(com.bytedance.sdk.component.adexpress.render.x listener) {}
    public com.bytedance.adsdk.ugeno.z.f it() { return null; }
    public org.json.JSONObject lb() { return null; }
    public org.json.JSONObject u() { return null; }
    public void u(CharSequence text, int p1, int p2, boolean p3) {}
    public void u(boolean flag) {}
    public void u(com.bytedance.adsdk.ugeno.z.f widget, String name, Object value) {}
    public void u(com.bytedance.sdk.component.adexpress.render.lb eventDispatcher) {}
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bytedance.sdk.component.adexpress.render.x listener) { return null; }
}
