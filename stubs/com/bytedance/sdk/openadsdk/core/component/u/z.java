// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.u;

public class z {
    public z() {
    }
    public z(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.r p1, int p2, com.bytedance.sdk.openadsdk.core.component.u.f p3) {
    }
    public void u(int p0, CharSequence p1) {}
    public void u(int p0, Object p1) {}
    public void u(java.util.List<com.bytedance.sdk.openadsdk.bridge.view.d> p0) {}
}
