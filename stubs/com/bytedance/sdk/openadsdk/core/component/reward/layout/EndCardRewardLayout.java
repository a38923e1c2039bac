// Stand-in for the Pangle ad SDK class EndCardRewardLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class EndCardRewardLayout {
    public EndCardRewardLayout() {
    }
    public void hideOverlay() {}
    public void showOverlay() {}
}
