// Stand-in for the Pangle ad SDK class InteractCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractCallback extends PlayableConfig {
    public InteractCallback() {
    }
    public void onInteractClick(android.view.View view) {}
    public void onInteractEvent(android.view.View view, int type, com.bytedance.sdk.component.adexpress.InteractionEventInfo info) {}
    public com.bykv.vk.openvk.component.video.api.controller.VideoController getVideoController() { return null; }
    public void onLayoutChanged(android.view.ViewGroup container) {}
}
