// Stand-in for the Pangle ad SDK class PopupResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class PopupResult {
    public PopupResult() {
    }
    public PopupResult(boolean p0, int p1, String p2, com.bytedance.sdk.openadsdk.core.widget.RewardDialog p3) {
    }
    public PopupResult(boolean p0, int p1, String p2) {
    }
    public boolean isSuccess() { return false; }
}
