// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.u;

public class f<T0> {
    public f() {
    }
    public f(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.r p1, int p2, com.bytedance.sdk.openadsdk.m.f.z.f p3) {
    }
    public int oz() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.lb.f u() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ugeno.lb.f u(com.bykv.vk.openvk.component.video.api.model.it p0, com.bytedance.sdk.openadsdk.core.component.u.u_2 p1) { return null; }
    public static void u(com.bytedance.sdk.openadsdk.core.component.u.f p0) {}
    public void u(int p0) {}
    public void u(int p0, CharSequence p1) {}
    public void u(int p0, Object p1) {}
    public void u(java.util.List<com.bytedance.sdk.openadsdk.storage.oe> p0) {}
}
