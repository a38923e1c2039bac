/*
 * Saves reward ads into the shared RewardCache singleton for one boolean cacheType and reads them
 * back, with no reference tracking. storeAd, putReference and refresh are empty, and isMissing
 * always answers true. store wraps the save in a NamedTask after setting the expiry, while get and
 * remove call the singleton directly.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache2;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

public class WritableRewardCache implements RewardCache {
    private boolean cacheType;

    public WritableRewardCache(boolean cacheType) {
        this.cacheType = cacheType;
    }

    @Override
    public void storeAd(AdSlot adSlot, AdInfo2 adInfo) {
    }

    @Override
    public void putReference(String rewardKey, AdInfo2 adInfo, Object adObj) {
    }

    @Override
    public boolean isMissing(String rewardKey) {
        // Always true, so every key is reported as absent whatever is stored.
        return true;
    }

    @Override
    public void remove(String rewardKey) {
        // Removes the key only; clearEntry is not called here.
        com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().remove(this.cacheType, rewardKey);
    }

    @Override
    public AdInfo2 get(String rewardKey) {
        synchronized (com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance()) {
            AdInfo2 loadAd = com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().loadAd(this.cacheType, rewardKey);
            if (loadAd != null) {
                // On a hit, the key and request id are written with saveJson rather than a flagged
                // save, still under the singleton's lock.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJson(this.cacheType, rewardKey, loadAd.getRequestId());
            }
            return loadAd;
        }
    }

    @Override
    public void store(final AdSlot adSlot, final AdInfo2 adInfo) {
        if (adInfo.getDuration() <= 0) {
            // An unset duration becomes (now in ms + expire time) / 1000, for example (3,000 +
            // 7,000) / 1000 = 10 seconds.
            adInfo.setDuration((System.currentTimeMillis() + com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().getExpireTime()) / 1000);
        }
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{9787, 107, 73, 94, 87, 84, 90, 95, 104, 79, 73, 90, 79, 94, 92, 66, 119, 84, 90, 95, 127, 94, 87, 94, 79, 94, 22, 84, 85, 117, 94, 79, 76, 84, 73, 80, 105, 94, 72, 75, 84, 85, 72, 94})) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveAd(WritableRewardCache.this.cacheType, adSlot, adInfo, true);
            }
        });
    }

    /**
     * Does nothing, so for a loaded ad the only write comes from get.
     */
    @Override
    public void refresh(String rewardKey, AdInfo2 adInfo) {
    }

    public static boolean getCacheType(WritableRewardCache cache) {
        return cache.cacheType;
    }
}
