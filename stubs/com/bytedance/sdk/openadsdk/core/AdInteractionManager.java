// Stand-in for the Pangle ad SDK class AdInteractionManager (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdInteractionManager {
    public AdInteractionManager() {
    }
    public void bindVideoPanel(com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoPanelView p0) {}
}
