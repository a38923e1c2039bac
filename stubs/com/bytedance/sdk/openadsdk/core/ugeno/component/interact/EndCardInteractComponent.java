// Stand-in for the Pangle ad SDK class EndCardInteractComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class EndCardInteractComponent {
    public EndCardInteractComponent() {
    }
    public EndCardInteractComponent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableConfig p1, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractReporter p2) {
    }
    public void destroy() {}
    public int getAdType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView getPlayableView() { return null; }
    public boolean isPlayable() { return false; }
    public void render(android.view.ViewGroup p0, Object p1, boolean p2) {}
}
