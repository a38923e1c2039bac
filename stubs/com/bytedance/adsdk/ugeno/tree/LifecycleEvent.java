// Stand-in for the Pangle ad SDK class LifecycleEvent (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class LifecycleEvent {
    public LifecycleEvent() {
    }
    public void setType(int type) { this.vType = type; }
    public void setWidget(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> widget) { this.vWidget = widget; }
    private int vType;
    private com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> vWidget;
}
