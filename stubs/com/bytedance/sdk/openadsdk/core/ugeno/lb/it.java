// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

public class it {
    public it() {
    }
    public void ci(com.bytedance.sdk.openadsdk.core.ugeno.lb.f<android.view.View> target) {}
    public void it(com.bytedance.sdk.openadsdk.core.ugeno.lb.f widget) {}
    public void ln(com.bytedance.sdk.openadsdk.core.ugeno.lb.f<android.view.View> target) {}
    public void u(com.bytedance.sdk.component.widget.recycler.RecyclerView recyclerView, int state) {}
    public void u(com.bytedance.sdk.openadsdk.core.ugeno.lb.f widget, int position, android.view.View target, com.bytedance.sdk.openadsdk.core.ugeno.lb.z item) {}
    public void u(int position, int count) {}
}
