// Stand-in for the Kuaishou ad SDK class RewardCacheMonitor (members from its callers).
package com.kwad.components.ad.reward.monitor;

public class RewardCacheMonitor {
    public RewardCacheMonitor() {
    }
    public static void reportPreCache(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p2) {}
}
