/*
 * Wraps the shared RewardCache singleton for one boolean cacheType but keeps only part of the
 * cache behaviour. It saves and refreshes ads, loads them on get without recording the hit, and
 * reports every key as missing. storeAd and putReference do nothing, so no ad objects are tracked.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache2;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

public class ReadOnlyRewardCache implements RewardCache {
    private boolean cacheType;

    public ReadOnlyRewardCache(boolean cacheType) {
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
        // Always true, whatever the singleton holds, so a caller checking isMissing treats every
        // key as absent.
        return true;
    }

    @Override
    public void remove(String rewardKey) {
        // Only the singleton's remove is called; unlike the reference-tracking caches, clearEntry
        // is not.
        com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().remove(this.cacheType, rewardKey);
    }

    @Override
    public AdInfo2 get(String rewardKey) {
        // Returns the singleton's result directly, without locking and without writing a flag.
        return com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().loadAd(this.cacheType, rewardKey);
    }

    @Override
    public void store(final AdSlot adSlot, final AdInfo2 adInfo) {
        // There is no extra-info check here, so every slot is saved. An unset duration becomes
        // (now in ms + expire time) / 1000, for example (10,000 + 50,000) / 1000 = 60.
        if (adInfo.getDuration() <= 0) {
            adInfo.setDuration((System.currentTimeMillis() + com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().getExpireTime()) / 1000);
        }
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{1107, 3, 33, 54, 63, 60, 50, 55, 0, 39, 33, 50, 39, 54, 52, 42, 0, 59, 60, 36, 23, 54, 63, 54, 39, 54, 126, 60, 61, 29, 54, 39, 36, 60, 33, 56, 1, 54, 32, 35, 60, 61, 32, 54})) {
            @Override
            public void run() {
                // The save happens in the task's run(), after the duration has been set above.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveAd(ReadOnlyRewardCache.this.cacheType, adSlot, adInfo, true);
            }
        });
    }

    @Override
    public void refresh(final String rewardKey, final AdInfo2 adInfo) {
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{24074, 90, 120, 111, 102, 101, 107, 110, 89, 126, 120, 107, 126, 111, 109, 115, 89, 98, 101, 125, 78, 111, 102, 111, 126, 111, 39, 101, 100, 89, 98, 101, 125})) {
            @Override
            public void run() {
                // Writes the key and the request id read from adInfo inside the deferred task.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJson(ReadOnlyRewardCache.this.cacheType, rewardKey, adInfo.getRequestId());
            }
        });
    }

    public static boolean getCacheType(ReadOnlyRewardCache cache) {
        return cache.cacheType;
    }
}
