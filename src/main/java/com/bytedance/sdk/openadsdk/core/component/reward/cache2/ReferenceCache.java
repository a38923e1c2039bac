/*
 * Keeps reward ads in the shared RewardCache singleton under a boolean cacheType and tracks the ad
 * objects given to putReference with phantom references. putReference, store and refresh wrap
 * their work in NamedTask objects given to TaskExecutor.unregisterListener; get and remove act
 * directly. get records a true flag for each hit. remove first drains referenceQueue, writing a
 * false flag for every collected ad still known to referenceMap, then removes and clears the
 * requested key. storeAd is empty, so only store saves ads.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public class ReferenceCache implements RewardCache {
    /**
     * Keeps each PhantomReference strongly reachable so it can be enqueued. Entries found after
     * polling are removed from the map.
     */
    public HashMap<Object, CacheEntry> referenceMap = new HashMap<>();
    /**
     * Filled by the runtime when an ad passed to putReference is collected; only remove reads it.
     */
    public ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    private boolean cacheType;

    public ReferenceCache(boolean cacheType) {
        this.cacheType = cacheType;
    }

    /**
     * Does nothing; ads reach the singleton only through store.
     */
    @Override
    public void storeAd(AdSlot adSlot, AdInfo2 adInfo) {
    }

    @Override
    public void remove(String rewardKey) {
        // Release the entries whose referenced ad objects have been collected
        while (true) {
            // Non-blocking poll; the loop stops at the first null, so an empty queue costs one
            // call.
            Reference<? extends Object> poll = this.referenceQueue.poll();
            if (poll == null) {
                break;
            }
            // The lookup relies on identity, since Reference keeps Object's equals and hashCode. A
            // reference with no entry is skipped.
            CacheEntry cacheEntry = this.referenceMap.remove(poll);
            if (cacheEntry != null) {
                // Marks the collected ad's key and request id with a false flag, the opposite of
                // the true flag that get writes on a hit.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJsonWithFlag(this.cacheType, cacheEntry.key, cacheEntry.requestId, false);
            }
        }
        com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().remove(this.cacheType, rewardKey);
        // The requested key is both removed and cleared, whatever the drain above found.
        com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().clearEntry(this.cacheType, rewardKey);
    }

    @Override
    public AdInfo2 get(String rewardKey) {
        // Load and flag write happen under the singleton's lock, so other code locking it sees
        // both or neither.
        synchronized (com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance()) {
            AdInfo2 loadAd = com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().loadAd(this.cacheType, rewardKey);
            if (loadAd != null) {
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJsonWithFlag(this.cacheType, rewardKey, loadAd.getRequestId(), true);
            }
            return loadAd;
        }
    }

    @Override
    public boolean isMissing(String rewardKey) {
        // Missing means the singleton's contains2 returned false for this cache type and key.
        return !com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().contains2(this.cacheType, rewardKey);
    }

    @Override
    public void store(final AdSlot adSlot, final AdInfo2 adInfo) {
        // A slot with extra info is ignored entirely: no expiry is set and nothing is saved.
        if (!TextUtils.isEmpty(adSlot.getExtraInfo())) {
            return;
        }
        if (adInfo.getDuration() <= 0) {
            // Unset durations become an expiry in seconds. With now = 2,000,000 ms and expire time
            // 30,000, the result is 2,030.
            adInfo.setDuration((System.currentTimeMillis() + com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().getExpireTime()) / 1000);
        }
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{36307, 131, 161, 182, 191, 188, 178, 183, 128, 167, 161, 178, 167, 182, 180, 170, 129, 182, 176, 188, 165, 182, 161, 170, 254, 188, 189, 157, 182, 167, 164, 188, 161, 184, 129, 182, 160, 163, 188, 189, 160, 182})) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveAd(ReferenceCache.this.cacheType, adSlot, adInfo, true);
            }
        });
    }

    @Override
    public void putReference(final String rewardKey, final AdInfo2 adInfo, final Object adObj) {
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{12584, 120, 90, 77, 68, 71, 73, 76, 123, 92, 90, 73, 92, 77, 79, 81, 122, 77, 75, 71, 94, 77, 90, 81, 5, 71, 70, 100, 71, 73, 76})) {
            @Override
            public void run() {
                // A zero create time skips tracking, so this ad never gets a false flag from
                // remove.
                if (adInfo.getCreateTime() != 0) {
                    // The phantom reference does not keep adObj alive; it is only enqueued after
                    // adObj is collected.
                    PhantomReference phantomReference = new PhantomReference(adObj, ReferenceCache.this.referenceQueue);
                    String str = rewardKey + decrypt_string.decrypt(new int[]{49932, 80896, 121, 121, 101, 104, 80918}) + adInfo.getRequestId() + decrypt_string.decrypt(new int[]{426, 138, 221, 203, 222, 201, 194, 195, 196, 205});
                    LogUtils.log(decrypt_string.decrypt(new int[]{42399, 210, 250, 235, 254, 220, 254, 252, 247, 250, 202, 235, 246, 243, 236}), str);
                    // Storing the entry keeps the reference reachable and records the key and
                    // request id that remove needs.
                    ReferenceCache.this.referenceMap.put(phantomReference, new CacheEntry(rewardKey, adInfo.getRequestId()));
                }
            }
        });
    }

    @Override
    public void refresh(final String rewardKey, final AdInfo2 adInfo) {
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{39773, 13, 47, 56, 49, 50, 60, 57, 14, 41, 47, 60, 41, 56, 58, 36, 15, 56, 62, 50, 43, 56, 47, 36, 112, 50, 51, 14, 53, 50, 42})) {
            @Override
            public void run() {
                // Writes the key with the current request id through saveJson, without a flag.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJson(ReferenceCache.this.cacheType, rewardKey, adInfo.getRequestId());
            }
        });
    }

    /**
     * Holds the reward key and the ad's request id, as passed by putReference.
     */
    public static class CacheEntry {
        public String key;
        public String requestId;

        public CacheEntry(String entryKey, String requestId) {
            this.key = entryKey;
            this.requestId = requestId;
        }
    }

    public static boolean getCacheType(ReferenceCache cache) {
        return cache.cacheType;
    }
}
