// Stand-in for the Pangle ad SDK class UGenVideoPanelView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class UGenVideoPanelView {
    public UGenVideoPanelView() {
    }
    public void setAdSlot(com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot adSlot) { this.vAdSlot = adSlot; }
    private com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot vAdSlot;
}
