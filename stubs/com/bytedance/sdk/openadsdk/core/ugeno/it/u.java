// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.it;

public class u {
    public u() {
    }
    public u(android.app.Activity p0, android.view.ViewGroup p1, com.bytedance.sdk.openadsdk.core.xz.ci p2, com.bytedance.sdk.openadsdk.core.adconfig.r p3, String p4, int p5, com.bytedance.sdk.openadsdk.core.multipro.f.u p6) {
    }
    public void it() {}
    public android.os.Handler ln(float p0) { return null; }
    public void u(com.bytedance.adsdk.ugeno.z.f p0, android.view.MotionEvent p1) {}
    public void u(com.bytedance.adsdk.ugeno.z.f<android.view.View> p0) {}
    public void u(org.json.JSONObject p0) {}
}
