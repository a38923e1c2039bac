// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.u;

public class z {
    public z() {
    }
    public z(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, int type, com.bytedance.sdk.openadsdk.core.component.u.f slot) {
    }
    public void u(int id, CharSequence text) {}
    public void u(int id, Object value) {}
    public void u(java.util.List<com.bytedance.sdk.openadsdk.bridge.view.d> list) {}
}
