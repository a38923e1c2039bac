/*
 * Backs a reward-ad cache with the shared RewardCache singleton from the older cache package, and
 * passes its own boolean cacheType on every call so that two instances keep separate data. Writes
 * (store, storeAd, refresh, putReference) are wrapped in NamedTask objects handed to
 * TaskExecutor.unregisterListener. get, isMissing and remove call the singleton directly.
 * putReference ties an ad object to a phantom reference on referenceQueue. remove later drains
 * that queue, marking each collected ad's key and request id with a false flag, before it drops
 * the requested key.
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

public class AsyncReferenceCache implements RewardCache {
    /**
     * Holds each PhantomReference strongly; a phantom reference that is itself unreachable may
     * never be enqueued. Polled entries are removed from here.
     */
    public HashMap<Object, RefEntry> referenceMap = new HashMap<>();
    /**
     * The runtime adds references from putReference here once their ad objects are collected. Only
     * remove drains it, so collected entries wait here until the next remove call.
     */
    public ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * Selector passed unchanged to every singleton call; it is set once in the constructor.
     */
    private boolean cacheType;

    public AsyncReferenceCache(boolean cacheType) {
        this.cacheType = cacheType;
    }

    @Override
    public void storeAd(final AdSlot adSlot, final AdInfo2 adInfo) {
        // A slot that carries extra info is not cached at all: neither its duration nor any save
        // task is touched.
        if (!TextUtils.isEmpty(adSlot.getExtraInfo())) {
            return;
        }
        if (adInfo.getDuration() <= 0) {
            // An unset duration (zero or negative) becomes an absolute expiry in seconds: the
            // current time in milliseconds plus the singleton's expire time, divided by 1000. For
            // example, (5,000,000 + 60,000) / 1000 gives 5,060.
            adInfo.setDuration((System.currentTimeMillis() + com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().getExpireTime()) / 1000);
        }
        // The save runs inside the task's run(). The duration has already been set on adInfo by
        // then, so the saved ad carries the computed expiry.
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{29591, 199, 229, 242, 251, 248, 246, 243, 196, 227, 229, 246, 227, 242, 240, 238, 197, 242, 244, 248, 225, 242, 229, 238, 186, 248, 249, 217, 242, 227, 224, 248, 229, 252, 197, 242, 228, 231, 248, 249, 228, 242})) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveAd(AsyncReferenceCache.this.cacheType, adSlot, adInfo, true);
            }
        });
    }

    @Override
    public AdInfo2 get(String rewardKey) {
        // Holding the singleton's lock makes the load and the flag write one step for any other
        // code that locks the same object.
        synchronized (com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance()) {
            AdInfo2 loadAd = com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().loadAd(this.cacheType, rewardKey);
            if (loadAd != null) {
                // A hit is recorded with a true flag under the key and the ad's request id. remove
                // writes false for a key and request id once the matching ad object has been
                // collected.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJsonWithFlag(this.cacheType, rewardKey, loadAd.getRequestId(), true);
            }
            return loadAd;
        }
    }

    @Override
    public boolean isMissing(String rewardKey) {
        // Reports missing whenever the singleton's contains2 check is false for this cache type
        // and key.
        return !com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().contains2(this.cacheType, rewardKey);
    }

    @Override
    public void store(final AdSlot adSlot, final AdInfo2 adInfo) {
        // Same guard and expiry rule as storeAd; the two methods do identical work.
        if (!TextUtils.isEmpty(adSlot.getExtraInfo())) {
            return;
        }
        if (adInfo.getDuration() <= 0) {
            adInfo.setDuration((System.currentTimeMillis() + com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().getExpireTime()) / 1000);
        }
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{11747, 179, 145, 134, 143, 140, 130, 135, 176, 151, 145, 130, 151, 134, 132, 154, 177, 134, 128, 140, 149, 134, 145, 154, 206, 140, 141, 173, 134, 151, 148, 140, 145, 136, 177, 134, 144, 147, 140, 141, 144, 134})) {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveAd(AsyncReferenceCache.this.cacheType, adSlot, adInfo, true);
            }
        });
    }

    @Override
    public void remove(String rewardKey) {
        // Release the entries whose referenced ad objects have been collected
        while (true) {
            // poll never blocks, so the loop ends as soon as the queue is empty. If no ad was
            // collected, it writes no flags.
            Reference<? extends Object> poll = this.referenceQueue.poll();
            if (poll == null) {
                break;
            }
            // Reference does not override equals or hashCode, so this lookup matches the exact
            // PhantomReference that putReference stored. Removing it also lets that reference
            // object be collected.
            RefEntry refEntry = this.referenceMap.remove(poll);
            if (refEntry != null) {
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJsonWithFlag(this.cacheType, refEntry.key, refEntry.requestId, false);
            }
        }
        // The requested key is removed and its entry cleared whatever the drain found, even if the
        // key was never stored.
        com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().remove(this.cacheType, rewardKey);
        com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().clearEntry(this.cacheType, rewardKey);
    }

    @Override
    public void putReference(final String rewardKey, final AdInfo2 adInfo, final Object adObj) {
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{28177, 65, 99, 116, 125, 126, 112, 117, 66, 101, 99, 112, 101, 116, 118, 104, 67, 116, 114, 126, 103, 116, 99, 104, 60, 126, 127, 93, 126, 112, 117})) {
            @Override
            public void run() {
                // An ad with a zero create time gets no reference and no map entry, so remove
                // never reports its collection.
                if (adInfo.getCreateTime() != 0) {
                    // A phantom reference never returns its referent, so it does not keep adObj
                    // alive. It only appears on referenceQueue after adObj is collected.
                    PhantomReference phantomReference = new PhantomReference(adObj, AsyncReferenceCache.this.referenceQueue);
                    String str = rewardKey + decrypt_string.decrypt(new int[]{3926, 127066, 35, 35, 63, 50, 127052}) + adInfo.getRequestId() + decrypt_string.decrypt(new int[]{40795, 123, 44, 58, 47, 56, 51, 50, 53, 60});
                    LogUtils.log(decrypt_string.decrypt(new int[]{4875, 70, 110, 127, 106, 72, 106, 104, 99, 110, 94, 127, 98, 103, 120}), str);
                    // The map entry both keeps the reference reachable and gives remove the key
                    // and request id to mark.
                    AsyncReferenceCache.this.referenceMap.put(phantomReference, new RefEntry(rewardKey, adInfo.getRequestId()));
                }
            }
        });
    }

    @Override
    public void refresh(final String rewardKey, final AdInfo2 adInfo) {
        TaskExecutor.unregisterListener(new NamedTask(decrypt_string.decrypt(new int[]{64639, 47, 13, 26, 19, 16, 30, 27, 44, 11, 13, 30, 11, 26, 24, 6, 45, 26, 28, 16, 9, 26, 13, 6, 82, 16, 17, 44, 23, 16, 8})) {
            @Override
            public void run() {
                // Writes the key with the current request id via saveJson, with no flag, deferred
                // like the other writes.
                com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache.getInstance().saveJson(AsyncReferenceCache.this.cacheType, rewardKey, adInfo.getRequestId());
            }
        });
    }

    /**
     * key receives the reward key and requestId the ad's request id, as passed by putReference.
     */
    public static class RefEntry {
        public String key;
        public String requestId;

        public RefEntry(String entryKey, String requestId) {
            this.key = entryKey;
            this.requestId = requestId;
        }
    }

    /**
     * Static accessor for the private cacheType of the given instance.
     */
    public static boolean getCacheType(AsyncReferenceCache cache) {
        return cache.cacheType;
    }
}
