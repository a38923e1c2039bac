// Stand-in for the Pangle ad SDK class RewardConfigUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class RewardConfigUtils {
    public RewardConfigUtils() {
    }
}
