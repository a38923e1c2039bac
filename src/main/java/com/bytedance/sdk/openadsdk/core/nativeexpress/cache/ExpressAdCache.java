/*
 * Caches express-ad payloads in the shared ExpressCache store, keyed per slot, and downloads
 * content when no usable entry exists. requestAd validates the metadata, builds the cache key and
 * queues a background task that runs fetchAndCache. That method either writes an entry at once
 * through cacheAd or downloads it through fetchFromNetwork. Both paths save an entry and then trim
 * the store to its limit, evicting the entries with the oldest timestamps. Reads through
 * getCachedAdPayload re-stamp the entry, so entries in active use survive trimming.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.download.NetRequestBuilder;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.MetaInfo;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdCache {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile ExpressAdCache instance;

    public static ExpressAdCache getInstance() {
        if (instance == null) {
            synchronized (ExpressAdCache.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ExpressAdCache();
                }
            }
        }
        return instance;
    }


    /**
     * Static forwarder to trimOverflow, called from the download callback after a response body is
     * saved.
     */
    public static void trimCache(ExpressAdCache expressAdCache) {
        expressAdCache.trimOverflow();
    }

    /**
     * Static forwarder to the private fetchAndCache, called from the background task queued in
     * requestAd.
     */
    public static void fetchAndCache(ExpressAdCache expressAdCache, String key, String mimeType, String filePath, String md5, String extra) {
        expressAdCache.fetchAndCache(key, mimeType, filePath, md5, extra);
    }

    /**
     * brief 通过具备缓存能力的网络请求，预加载原生模版广告
     */
    public void requestAd(MetaInfo metaInfo, final String extra, final String slotId) {
        if (metaInfo == null) {
            return;
        }
        // An empty URL only logs a warning, and no task is queued.
        if (TextUtils.isEmpty(metaInfo.getUrl())) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{9179, 142, 156, 143, 190, 182, 171, 183, 186, 175, 190, 150, 186,
                    181, 186, 188, 190, 169}),
                    decrypt_string.decrypt(new int[]{13413, 22, 4, 19, 0, 69, 16, 2, 0, 11, 69, 17, 0, 8, 21, 9, 4, 17,
                    0, 69, 0, 23, 23, 10, 23, 69, 95, 69, 17, 8, 21, 44, 1, 69, 12, 22, 69, 0, 8, 21, 17, 28}));
            return;
        }
        // The key is slotId, then a fixed separator, then the URL, so the same URL under two slots
        // gives two distinct keys.
        final String key = slotId + decrypt_string.decrypt(new int[]{41376, 255}) + metaInfo.getUrl();
        final String mimeType = metaInfo.getMimeType();
        final String filePath = metaInfo.getFilePath();
        final String md5 = metaInfo.getMd5();
        // slotId must be non-null because equals is called on it. The configured default extra
        // replaces the caller's value only when extra is empty and slotId matches one constant;
        // otherwise an empty extra is passed through unchanged.
        final String resolvedExtra = (TextUtils.isEmpty(extra) && slotId.equals(decrypt_string.decrypt(new int[]{42155, 202, 207})))
                ? AdConfigHolder.getInstance().getDefaultExtra() : extra;
        // Values are captured in finals so the queued task reads them later on another thread.
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{19448, 139, 153, 142, 157, 173, 191, 157, 150, 172, 157, 149, 136,
                148, 153, 140, 157})) {
            @Override
            public void run() {
                fetchAndCache(ExpressAdCache.this, key, mimeType, filePath, md5, resolvedExtra);
            }
        }, 10);
    }

    // 超出上限时按时间淘汰最旧的条目，保留上限的 75%
    private void trimOverflow() {
        int configuredLimit = AdSdkContext.getInstance().getExpressCacheLimit();
        // A configured limit of zero or less falls back to 100 entries.
        int maxSize = configuredLimit <= 0 ? 100 : configuredLimit;
        List<CacheEntry> all = ExpressCache.getInstance().loadAll();

        // Trimming proceeds only when the stored count is strictly above maxSize; otherwise the
        // limit and count are logged and nothing is removed.
        if (all == null || all.isEmpty() || maxSize >= all.size()) {
            int count = all != null ? all.size() : 0;

            StringBuilder sb = new StringBuilder();
            sb.append(decrypt_string.decrypt(new int[]{53533, 120, 115, 121, 61, 121, 114, 94, 117, 120, 126, 118, 92,
                    115, 121, 89, 120, 113, 120, 105, 120, 73, 124, 110, 118, 61, 112, 124, 101, 73, 109, 113, 94, 115, 105,
                    49, 113, 114, 126, 124, 113, 61, 110, 116, 103, 120}));
            sb.append(maxSize);
            sb.append(decrypt_string.decrypt(new int[]{18478, 2, 14, 96, 91, 67, 76, 75, 92, 14, 65, 72, 14, 90, 75,
                    67, 94, 66, 79, 90, 75, 93, 14, 77, 91, 92, 92, 75, 64, 90, 66, 87, 14, 93, 90, 65, 92, 75, 74}));
            sb.append(count);

            String msg = sb.toString();
            LogUtils.debug(decrypt_string.decrypt(new int[]{60134, 179, 161, 178, 131, 139, 150, 138, 135, 146, 131, 171, 135, 136,
                    135, 129, 131, 148}), msg);
            return;
        }

        // Eviction goes down to 75% of the limit. For example, a limit of 100 with 130 entries
        // gives a threshold of 75.0 and an excessCount of (int) 55.0 = 55, leaving 75 entries.
        float threshold = maxSize * 0.75f;
        int excessCount = (int) (all.size() - threshold);
        if (excessCount <= 0) {
            return;
        }

        // The TreeMap orders entries by ascending time. Entries with an equal timestamp overwrite
        // one another, so only the last one read is eligible for removal.
        TreeMap<Long, CacheEntry> sorted = new TreeMap<>();
        for (CacheEntry entry : all) {
            sorted.put(entry.getTime(), entry);
        }

        int removed = 0;
        HashSet<String> keysToRemove = new HashSet<>();
        for (Map.Entry<Long, CacheEntry> item : sorted.entrySet()) {
            // The loop visits every map entry but counts only the first excessCount, which are the
            // oldest.
            if (item != null && removed < excessCount) {
                removed++;
                CacheEntry entry = item.getValue();
                if (entry != null) {
                    keysToRemove.add(entry.getKey());
                }
            }
        }
        // Failures during deletion are caught and logged inside removeCachedAds, so trimming never
        // throws to the caller.
        removeCachedAds(keysToRemove);
    }

    private void fetchAndCache(String key, String mimeType, String filePath, String md5, String extra) {
        // The lookup uses filePath as its second argument. Because getCachedAd returns null when
        // either argument is empty, an empty filePath always leads to the else branches.
        CacheEntry cached = getCachedAd(key, filePath);
        if (cached != null) {
            // A hit is rewritten only when both md5 and filePath are non-empty; otherwise an
            // existing entry is left untouched.
            if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(filePath)) {
                return;
            }
            cacheAd(mimeType, filePath, extra, md5, key);
        } else if (TextUtils.isEmpty(md5)) {
            fetchFromNetwork(mimeType, key, filePath, extra, null);
        } else {
            cacheAd(mimeType, filePath, extra, md5, key);
        }
    }

    /**
     * Reports errors through the callback with code 1 for missing input, 2 for a body that is not
     * JSON and 3 for network failures or an empty body.
     */
    private void fetchFromNetwork(final String url, final String key, final String md5,
                                  final String extra, final LoadCallback callback) {
        // Any empty input is reported with code 1, and no request is sent.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || TextUtils.isEmpty(md5)) {
            if (callback != null) {
                String errorMsg = decrypt_string.decrypt(new int[]{40392, 188, 173, 165, 184, 164, 169, 188, 173, 232, 189, 186, 164,
                        232, 167, 186, 232, 161, 172, 232, 232, 167, 186, 232, 165, 172, 253, 232, 161, 187, 232, 173, 165,
                        184, 188, 177});
                String tag = decrypt_string.decrypt(new int[]{13544, 134, 141, 156});
                callback.onError(1, errorMsg, tag);
            }
            return;
        }

        // The request comes from the shared DownloadManager2 network. The callback object handed
        // to applyHeaders receives either the response or the IO failure.
        NetRequestBuilder builder = DownloadManager2.getInstance().getNetwork().newRequestBuilder();
        builder.setUrl(url);
        builder.applyHeaders(new DownloadCallback() {
            @Override
            public void onResponse(NetRequestBuilder request, DownloadResponse response) {
                // A null response is dropped without notifying the callback.
                if (response == null) {
                    return;
                }
                boolean successful = response.isSuccessful();
                String tag = decrypt_string.decrypt(new int[]{50534, 8, 3, 18});
                if (successful) {
                    String body = response.getBody();
                    // An empty body is reported with code 3 and is not cached.
                    if (TextUtils.isEmpty(body)) {
                        if (callback != null) {
                            String errMsg = decrypt_string.decrypt(new int[]{22701, 195, 200, 217, 141, 201, 204, 217, 204,
                                    141, 196, 222, 141, 195, 216, 193, 193});
                            callback.onError(3, errMsg, tag);
                        }
                        return;
                    }

                    // The entry is stamped with the current time so trimOverflow treats it as the
                    // newest entry.
                    CacheEntry entry = new CacheEntry().setKey(key).setMd5(md5).setUrl(url).setExtra(extra).setContent(body).setTime(System.currentTimeMillis());
                    // The body is saved and the store trimmed before JSON parsing, so a non-JSON
                    // body stays cached even though the callback receives code 2.
                    ExpressCache.getInstance().save(entry, false);
                    trimCache(ExpressAdCache.this);

                    if (callback != null) {
                        try {
                            JSONObject json = new JSONObject(body);
                            callback.onSuccess(json, tag);
                        } catch (JSONException e) {
                            String errMsg = decrypt_string.decrypt(new int[]{33588, 68, 85, 70, 71, 81, 20, 94, 71, 91, 90,
                                    20, 81, 76, 87, 81, 68, 64, 93, 91, 90, 20, 80, 85, 64, 85, 20, 93, 71}) + body;
                            callback.onError(2, errMsg, tag);
                        }
                    }
                } else {
                    // An unsuccessful response reports code 3 and includes the response URL and
                    // its error message.
                    if (callback != null) {
                        String errMsg = decrypt_string.decrypt(new int[]{36852, 154, 145, 128, 212, 151, 155, 144, 145, 212,
                                145, 134, 134, 155, 134, 212, 151, 155, 144, 145, 212, 157, 135, 212}) + response.getUrl()
                                + decrypt_string.decrypt(new int[]{11549, 61, 112, 120, 110, 110, 124, 122, 120, 61,
                                116, 110, 61}) + response.getErrorMessage();
                        callback.onError(3, errMsg, tag);
                    }
                }
            }

            // Transport failure reports code 3. A null exception message is concatenated as the
            // text "null".
            @Override
            public void onFailure(NetRequestBuilder request, IOException exception) {
                if (callback != null) {
                    String errMsg = decrypt_string.decrypt(new int[]{47865, 151, 156, 141, 217, 156, 139, 139, 150, 139,
                            217}) + exception.getMessage();
                    String tag = decrypt_string.decrypt(new int[]{56804, 138, 129, 144});
                    callback.onError(3, errMsg, tag);
                }
            }
        });
    }

    /**
     * An empty key returns null rather than an empty set, so callers must check for null.
     */
    public Set<CacheEntry> getCachedAds(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return ExpressCache.getInstance().findAllByKey(key);
    }

    public String getCachedAdPayload(String key, String slotId, String md5) {
        // The lookup key puts the given key first, then a separator, then slotId.
        String cacheKey = key + decrypt_string.decrypt(new int[]{9290, 21}) + slotId;
        final CacheEntry entry = getCachedAd(cacheKey, md5);
        if (entry == null) {
            return null;
        }
        // Re-stamping moves the entry to the newest end of trimOverflow's time ordering, so an ad
        // that is read stays cached longer.
        refreshCacheEntry(entry);
        return entry.getExtra();
    }

    /**
     * Returns null without querying the store when either argument is empty.
     */
    private CacheEntry getCachedAd(String key, String md5) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(md5)) {
            return null;
        }
        return ExpressCache.getInstance().find(key, md5);
    }

    private void refreshCacheEntry(final CacheEntry entry) {
        // The new time is set on the shared object immediately, but it is persisted asynchronously
        // by the queued task.
        entry.setTime(System.currentTimeMillis());
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{56720, 229, 224, 244, 241, 228, 245, 196, 253, 224, 252, 196, 249,
                253, 245})) {
            @Override
            public void run() {
                ExpressCache.getInstance().save(entry, true);
            }
        }, 10);
    }

    private void cacheAd(String url, String md5, String extra, String content, String key) {
        CacheEntry entry = new CacheEntry();
        entry.setUrl(url).setExtra(extra).setContent(content).setMd5(md5).setKey(key).setTime(System.currentTimeMillis());
        ExpressCache.getInstance().save(entry, false);
        // Every direct write is followed by a trim, so the limit is enforced after each insert.
        trimOverflow();
    }

    /**
     * Catches Throwable, so a failed delete only logs its message and never propagates.
     */
    public void removeCachedAds(Set<String> keys) {
        try {
            ExpressCache.getInstance().deleteAll(keys);
        } catch (Throwable e) {
            String errMsg = e.getMessage();
            LogUtils.debug(decrypt_string.decrypt(new int[]{58644, 65, 83, 64, 113, 121, 100, 120, 117, 96, 113, 89, 117, 122,
                    117, 115, 113, 102}), errMsg);
        }
    }

    /**
     * Receives the result of fetchFromNetwork. The second argument of both methods is a fixed tag
     * string supplied by the caller of the callback.
     */
    public interface LoadCallback {
        void onSuccess(JSONObject json, String mimeType);
        void onError(int code, String msg, String mimeType);
    }
}
