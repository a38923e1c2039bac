// Stand-in for the Pangle ad SDK class EndCardInteractComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class EndCardInteractComponent {
    public EndCardInteractComponent() {
    }
    public EndCardInteractComponent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adData, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableConfig playableConfig, com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractReporter playableHelper) {
    }
    public void destroy() {}
    public int getAdType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableView getPlayableView() { return null; }
    public boolean isPlayable() { return false; }
    public void render(android.view.ViewGroup primary, Object target, boolean flag) {}
}
