/*
 * Lazily created singleton that keeps two per-slot disk caches of ads, a primary and a secondary
 * chosen by a boolean on each call, plus a key-value store of AdSlot records. saveAd writes an ad
 * as encoded JSON with an expiry bucket. loadAd decodes, parses, tags and filters it.
 * getCachedData turns a loaded ad into a compact JSON summary and throttles repeated successful
 * reads. Most cache operations lock the instance; getCachedData, removeFromCache and clearCache do
 * not.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.sdk.component.utils.FileUtils3;
import com.bytedance.sdk.openadsdk.adtype.AdTypeUtils;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache2.AdDiskCache;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper2;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardCache {

    /**
     * Only the application context or the SDK context is stored, so the static instance never
     * holds on to a caller's Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile RewardCache instance;
    private final AdInfoStore infoStore;
    private final AdDiskCache primaryCache;
    private final AdDiskCache secondaryCache;
    /**
     * Wall-clock milliseconds of the last getCachedData call that returned a summary. It starts at
     * 0, so the elapsed time on the first call is the whole epoch time and in practice exceeds any
     * interval.
     */
    private long lastSuccessTime;
    private final Context context;

    private RewardCache(Context context) {
        // A null context falls back to the SDK-wide context; otherwise the caller's application
        // context is kept instead of the caller itself.
        this.context = context == null ? AdSdkContext.getContext() : context.getApplicationContext();
        infoStore = new AdInfoStore();

        // Each cache is built from its own show rule the same way. A max count of 0 or less is
        // raised to 1, so the configured capacity is never below one.
        AdConfigs2.ShowRule primaryRule = AdConfigs2.getPrimaryConfig();
        AdDiskCache.Config.WeightMode primaryWeight = AdDiskCache.Config.WeightMode.of(primaryRule.getWeight());
        AdDiskCache.Config.IntervalMode primaryInterval = AdDiskCache.Config.IntervalMode.of(primaryRule.getMinInterval());

        primaryCache = new AdDiskCache
                (
                        new AdDiskCache.Config.Builder()
                                .name(decrypt_string.decrypt(new int[]{37530, 200, 255, 237, 251, 232, 254}))
                                .enabled(true)
                                .weightMode(primaryWeight)
                                .intervalMode(primaryInterval)
                                .maxCount(primaryRule.getMaxCount() > 0 ? primaryRule.getMaxCount() : 1)
                                .build()
                );

        AdConfigs2.ShowRule secondaryRule = AdConfigs2.getSecondaryConfig();
        AdDiskCache.Config.WeightMode secondaryWeight = AdDiskCache.Config.WeightMode.of(secondaryRule.getWeight());
        AdDiskCache.Config.IntervalMode secondaryInterval = AdDiskCache.Config.IntervalMode.of(secondaryRule.getMinInterval());

        secondaryCache = new AdDiskCache(new AdDiskCache.Config.Builder()
                .name(decrypt_string.decrypt(new int[]{36526, 232, 219, 194, 194}))
                .enabled(true)
                .weightMode(secondaryWeight)
                .intervalMode(secondaryInterval)
                .maxCount(secondaryRule.getMaxCount() > 0 ? secondaryRule.getMaxCount() : 1)
                .build()
        );
    }

    /**
     * Double-checked lazy initialisation. The volatile field makes the fully constructed instance
     * visible to other threads, and the lock stops two threads from each building one.
     */
    public static RewardCache getInstance() {
        if (instance == null) {
            synchronized (RewardCache.class) {
                if (instance == null) {
                    instance = new RewardCache(AdSdkContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns a JSON summary of the slot's cached ad, or one of two fixed code strings. The first
     * is returned when the call falls inside the slot's preload interval or the cached ad has
     * expired. The second is returned when nothing loadable or serialisable is cached. Example:
     * with an interval of 5000 and a last success at time T, a call at T+2000 gives 2000 < 5000
     * and is throttled. An interval of 0 or less turns throttling off.
     */
    public String getCachedData(boolean usePrimary, String slotId) {
        long interval = AdSdkContext.getSettings().getPreloadInterval(slotId);
        // Milliseconds elapsed since the last successful summary.
        long nowSec = System.currentTimeMillis() - lastSuccessTime;
        String error = decrypt_string.decrypt(new int[]{41970, 195});
        if (interval > 0 && nowSec < interval) {
            return error;
        }

        AdInfo2 info = loadAd(usePrimary, slotId);
        if (info != null) {
            long time = info.getTimestamp();

            // The load time plus the timestamp is compared with the current wall clock. For
            // example, a load time of 1,000 plus a timestamp of 600,000 counts as expired once the
            // clock passes 601,000. Expired entries are invalidated so that later reads miss.
            if (info.getLoadTime() + time < System.currentTimeMillis()) {
                removeFromCache(usePrimary, slotId);
                return error;
            }

            JSONObject json = buildJson(info);

            if (json != null) {
                // Only a summary that was actually built restarts the throttle window.
                lastSuccessTime = System.currentTimeMillis();
                return json.toString();
            }

        }

        return decrypt_string.decrypt(new int[]{4766, 174});
    }

    public synchronized void remove(boolean usePrimary, String mSlotId) {
        AdDiskCache cache = selectCache(usePrimary);
        cache.remove(mSlotId);
    }
    public synchronized boolean contains2(boolean usePrimary, String mSlotId) {
        AdDiskCache cache = selectCache(usePrimary);
        return cache.contains(mSlotId);
    }
    /**
     * Reads the slot's entry from the selected cache, decodes and parses it, then tags it as
     * cached with source type 101 and the entry's create time and request id. A video ad is
     * returned only if its video is already cached or video info can still be derived from it. A
     * non-video ad is rejected when the slot id ends with a fixed suffix. Any decode or parse
     * failure yields null.
     */
    public AdInfo2 loadAd(boolean usePrimary, String slotId) {
        synchronized (this) {
            AdDiskCache cache = selectCache(usePrimary);
            AdDiskCache.Entry entry = cache.get(slotId);
            if (entry == null) {
                return null;
            }
            String jsonString = com.bytedance.sdk.component.utils.EncodeUtils.decode(entry.data);
            try {
                JSONObject dataObj = new JSONObject(jsonString);
                AdInfo2 adObj = AdModelParser.parse(dataObj);
                if (adObj == null) {
                    return null;
                }
                adObj.setFromCache(true);
                adObj.setSourceType(101);
                adObj.setCreateTime(entry.createTime);

                adObj.setRequestId(entry.requestId);
                if (!AdTypeUtils.isNonVideoAd(adObj)) {
                    if (!AdEndCardUtils.isVideoCached(adObj)) {
                        VideoSource videoSource = AdEndCardUtils.getVideoInfo(adObj);
                        if (videoSource == null) {
                            return null;
                        }
                        return adObj;
                    } else {
                        return adObj;
                    }
                }

                if (!TextUtils.isEmpty(slotId) && slotId.endsWith(decrypt_string.decrypt(new int[]{40300, 13, 11, 13, 5, 2}))) {
                    return null;
                }
                return adObj;
            } catch (Throwable ignored) {
            }
            return null;
        }
    }
    public synchronized void clearEntry(boolean usePrimary, String slotId) {
        AdDiskCache cache = selectCache(usePrimary);
        cache.evict(slotId);
    }

    /**
     * Empties both disk caches, then deletes every file in one app cache directory whose name
     * contains a fixed marker. A missing directory, or one that is not a directory, skips the file
     * step.
     */
    public void clearCache() {
        this.primaryCache.clear();
        this.secondaryCache.clear();

        File cacheDir;
        String expectedState = decrypt_string.decrypt(new int[]{46876, 113, 115, 105, 114, 104, 121, 120});
        String storageState = CacheDirHelper2.getExternalStorageState();
        // use external cache only when it is usable, otherwise fall back to internal cache
        if ((expectedState.equals(storageState) || !Environment.isExternalStorageRemovable()) && this.context.getExternalCacheDir() != null) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] listFiles = cacheDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if (file != null) {
                        return file.getName().contains(decrypt_string.decrypt(new int[]{57495, 229, 242, 224, 246, 229, 243, 200, 225, 254, 243, 242, 248, 200, 244, 246, 244, 255, 242}));
                    }
                    return false;
                }
            });
            // Deletion errors are swallowed one file at a time, so a single failure does not stop
            // the remaining deletions.
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    try {
                        FileUtils3.deleteFile(file);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    private AdDiskCache selectCache(boolean usePrimary) {
        if (usePrimary) {
            return primaryCache;
        }
        return secondaryCache;
    }

    /**
     * usePrimary chooses the cache, while the separate primary flag is inverted before it reaches
     * putEntry. The slot's code id becomes the key, the ad JSON is encoded before storage, and the
     * ad's duration is multiplied by 1000 for the entry. Any failure, including a null slot, is
     * swallowed and nothing is stored.
     */
    public synchronized void saveAd(boolean usePrimary, AdSlot slotModel, AdInfo2 adModel, boolean primary) {
        if (adModel != null) {
            try {
                String mSlotId = slotModel.getCodeId();
                String jsonContent = com.bytedance.sdk.component.utils.EncodeUtils.encode(adModel.toJsonObject().toString());
                // expiry counted in 3-hour units
                long expireTime = (System.currentTimeMillis() / 1000 / 60 / 60 / 3) + AdIdUtils.getCacheExpireOffset(adModel);

                AdDiskCache cache = selectCache(usePrimary);
                AdDiskCache.Entry cacheEntry = new AdDiskCache.Entry(jsonContent, adModel.getCreateTime(), 1000L * adModel.getDuration(), adModel.getRequestId());
                cache.putEntry(mSlotId, cacheEntry, !primary, expireTime);
            } catch (Throwable ignored) {
            }
        }
    }
    /**
     * Empty data skips storing. Otherwise the data string itself becomes the AdInfoStore key for
     * the slot.
     */
    public void cacheInfo(AdSlot adSlot, String data) {
        if (!TextUtils.isEmpty(data)) {
            storeInfo(adSlot, data);
        }
    }
    public void removeFromCache(boolean isPrimary, String slotId) {
        AdDiskCache cache = selectCache(isPrimary);
        cache.invalidate(slotId);
    }
    /**
     * An empty slot id or payload is ignored.
     */
    public synchronized void saveJson(boolean usePrimary, String slotId, String cacheEntry) {
        if (!TextUtils.isEmpty(slotId) && !TextUtils.isEmpty(cacheEntry)) {
            AdDiskCache cache = selectCache(usePrimary);
            cache.putJson(slotId, cacheEntry);
        }
    }
    /**
     * An empty slot id or value is ignored. The primary flag is passed through unchanged, unlike
     * in saveAd.
     */
    public synchronized void saveJsonWithFlag(boolean usePrimary, String slotId, String value, boolean primary) {
        if (!TextUtils.isEmpty(slotId) && !TextUtils.isEmpty(value)) {
            AdDiskCache cache = selectCache(usePrimary);
            cache.putJsonWithFlag(slotId, value, primary);
        }
    }
    /**
     * Builds a flat summary of eight fields from the ad. It returns null only on JSONException,
     * and getCachedData then falls through to its not-found code.
     */
    private JSONObject buildJson(AdInfo2 adm) {
        try {
            JSONObject json = new JSONObject();
            json.put(decrypt_string.decrypt(new int[]{17454, 92, 75, 95, 113, 71, 74}), adm.getHtmlUrl());
            json.put(decrypt_string.decrypt(new int[]{548, 69, 77, 64}), Long.valueOf(adm.getSessionKey()));
            json.put(decrypt_string.decrypt(new int[]{5044, 215, 221, 208}), Long.valueOf(adm.getUniqueKey()));
            json.put(decrypt_string.decrypt(new int[]{52375, 231, 229, 254, 244, 242}), adm.getVideoUrl());
            json.put(decrypt_string.decrypt(new int[]{39008, 13, 1, 20, 5, 18, 9, 1, 12, 63, 11, 5, 25}), adm.getCreativeId());
            json.put(decrypt_string.decrypt(new int[]{25571, 144, 188, 144, 134, 141, 135, 188, 151, 144}), adm.getLoadTime());
            json.put(decrypt_string.decrypt(new int[]{4877, 110, 108, 110, 101, 104, 82, 121, 100, 96, 104}), adm.getTimestamp());
            json.put(decrypt_string.decrypt(new int[]{2133, 48, 45, 33}), adm.getTitle());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void storeInfo(AdSlot adSlot, String key) {
        infoStore.save(key, adSlot);
    }

    public AdSlot getInfo(String key) {
        return infoStore.load(key);
    }

    public long getExpireTime() {
        return 10500000;
    }

}
