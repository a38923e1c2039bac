// Stand-in for the Pangle ad SDK class RewardFlags (members from its callers).
package com.bytedance.sdk.openadsdk.core.state;

public class RewardFlags {
    public RewardFlags() {
    }
    public static Object rewardStateInitialized;
}
