// Stand-in for the Kuaishou ad SDK class RewardCacheMonitor (members from its callers).
package com.kwad.components.ad.reward.monitor;

public class RewardCacheMonitor {
    public RewardCacheMonitor() {
    }
    public static void reportPreCache(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean fromCache, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig preCacheConfig) {}
}
