// Stand-in for the Pangle ad SDK class RewardPrompt (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class RewardPrompt {
    public RewardPrompt() {
    }
    public static class PopupResult {
        public PopupResult() {
        }
    }
}
