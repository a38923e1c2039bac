// Stand-in for the Pangle ad SDK class EasyPlayableContainer (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class EasyPlayableContainer {
    public EasyPlayableContainer() {
    }
    public EasyPlayableContainer(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.Context p0, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView p1) {
    }
    public void addView(android.view.View p0, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.LayoutParams p1) {}
    public void setLayoutParams(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.LayoutParams p0) { this.vLayoutParams = p0; }
    public void setTag(String p0) { this.vTag = p0; }
    private com.bytedance.sdk.openadsdk.core.ugeno.component.interact.LayoutParams vLayoutParams;
    private String vTag;
}
