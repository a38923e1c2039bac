// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.u;

public class f<T0> {
    public f() {
    }
    public f(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, int type, com.bytedance.sdk.openadsdk.m.f.z.f slot) {
    }
    public int oz() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bykv.vk.openvk.component.video.api.model.it videoAdInfo, com.bytedance.sdk.openadsdk.core.component.u.u_2 p1) { return null; }
    public static void u(com.bytedance.sdk.openadsdk.core.component.u.f component) {}
    public void u(int value) {}
    public void u(int id, CharSequence text) {}
    public void u(int id, Object value) {}
    public void u(java.util.List<com.bytedance.sdk.openadsdk.storage.oe> list) {}
}
