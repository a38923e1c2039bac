// Stand-in for the Pangle ad SDK class RewardAdCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.loader.memory;

public class RewardAdCache {
    public RewardAdCache() {
    }
    public static Object getCacheMode(boolean p0) { return null; }
    public static Object getInstance(boolean p0, boolean p1) { return null; }
}
