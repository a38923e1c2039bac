// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.it;

public class u {
    public u() {
    }
    public u(android.app.Activity activity, android.view.ViewGroup container, com.bytedance.sdk.openadsdk.core.xz.ci adSlot, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, String slotId, int position, com.bytedance.sdk.openadsdk.core.multipro.f.u multiProcessData) {
    }
    public void it() {}
    public android.os.Handler ln(float value) { return null; }
    public void u(com.bytedance.adsdk.ugeno.z.f widget, android.view.MotionEvent event) {}
    public void u(com.bytedance.adsdk.ugeno.z.f<android.view.View> widget) {}
    public void u(org.json.JSONObject json) {}
}
