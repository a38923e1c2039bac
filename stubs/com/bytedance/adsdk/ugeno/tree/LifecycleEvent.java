// Stand-in for the Pangle ad SDK class LifecycleEvent (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class LifecycleEvent {
    public LifecycleEvent() {
    }
    public void setType(int p0) { this.vType = p0; }
    public void setWidget(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> p0) { this.vWidget = p0; }
    private int vType;
    private com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> vWidget;
}
