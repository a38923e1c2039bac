// Stand-in for the Pangle ad SDK class EndCardRewardLayout: the layout of an end-card-only screen, with its overlay.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class EndCardRewardLayout extends BaseRewardLayout {
    private boolean overlayShown;

    public EndCardRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean landscape) {
        super(activity, adInfo, landscape);
    }
    public void hideOverlay() { overlayShown = false; }
    public void showOverlay() { overlayShown = true; }
    public boolean isOverlayShown() { return overlayShown; }
}
