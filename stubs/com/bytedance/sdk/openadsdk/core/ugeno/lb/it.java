// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class it {
    public it() {
    }
    public void ci(com.bytedance.sdk.openadsdk.core.ugeno.lb.f<android.view.View> p0) {}
    public void it(com.bytedance.sdk.openadsdk.core.ugeno.lb.f p0) {}
    public void ln(com.bytedance.sdk.openadsdk.core.ugeno.lb.f<android.view.View> p0) {}
    public void u(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.lb.f p0, int p1, android.view.View p2, com.bytedance.sdk.openadsdk.core.ugeno.lb.z p3) {}
    public void u(int p0, int p1) {}
}
