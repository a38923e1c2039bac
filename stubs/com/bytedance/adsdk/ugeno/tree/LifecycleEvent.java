// Stand-in for the Pangle SDK's LifecycleEvent.
package com.bytedance.adsdk.ugeno.tree;

public class LifecycleEvent {
    private com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> widget;

    private int type;

    public void setType(int a0) {
        this.type = a0;
    }

    public void setWidget(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> a0) {
        this.widget = a0;
    }
}
