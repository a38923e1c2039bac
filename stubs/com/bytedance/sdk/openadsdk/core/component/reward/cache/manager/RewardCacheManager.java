// Stand-in for the Pangle ad SDK class RewardCacheManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.cache.manager;

public class RewardCacheManager {
    public RewardCacheManager() {
    }
    public static Object getInstance() { return null; }
}
