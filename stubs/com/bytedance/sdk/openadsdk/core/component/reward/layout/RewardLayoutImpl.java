// Stand-in for the Pangle ad SDK class RewardLayoutImpl (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayoutImpl {
    public RewardLayoutImpl() {
    }
}
