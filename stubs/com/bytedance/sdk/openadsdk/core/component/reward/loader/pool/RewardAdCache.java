// Stand-in for the Pangle ad SDK class RewardAdCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.loader.pool;

public class RewardAdCache {
    public RewardAdCache() {
    }
    public static Object getCacheStatus(boolean fullScreen) { return null; }
    public static Object getInstance(boolean fullScreen, boolean streamCache) { return null; }
}
