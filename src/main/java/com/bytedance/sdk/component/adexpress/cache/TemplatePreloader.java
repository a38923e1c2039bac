/*
 * Records ad template metadata in the shared TemplateStore and keeps that store within a size
 * limit. preload validates a TemplateData and schedules a background task, which calls store.
 * store either saves the supplied fields directly or, when type or path is empty, downloads a JSON
 * description through the configured request builder and saves the fields read from it. Each save
 * is followed by trimCache, which deletes the oldest entries once the store grows past its limit.
 * storeWithCallback takes the same branches but reports the outcome through LoadCallback; both
 * store methods are synchronized on the singleton.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.adexpress.core.config.AdSdkConfig;
import com.bytedance.sdk.component.adexpress.template.model.TemplateData;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.thread.ThreadPoolHelper;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.net.request.NetRequestBuilder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TemplatePreloader {
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed object.
     */
    private static volatile TemplatePreloader instance;

    /**
     * Cleared at the end of each trim that reaches the deletion step.
     */
    private AtomicBoolean trimming = new AtomicBoolean(false);

    private TemplatePreloader() {}


    /**
     * Every failure path returns null: no config, a null or unsuccessful response, a null body, or
     * a body that JSONObject cannot parse. The parse exception is caught and printed, so callers
     * only ever see null.
     */
    private JSONObject fetchJson(String path) {
        AdSdkConfig config = AdExpressManager.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        NetRequestBuilder builder = config.newRequest();
        builder.url(path);
        DownloadResponse response = builder.build();
        if (response != null) {
            try {
                if (response.isSuccess() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Static bridge used by the task scheduled in preload; it forwards its arguments to store
     * positionally, in the order it receives them.
     */
    public static void invokeUpdate(TemplatePreloader preloader, String version, String url, String path, String type, String hash, String name) {
        preloader.store(version, url, path, type, hash, name);
    }

    public Set<TemplateInfo> queryTemplates(String name) {
        return TemplateStore.getInstance().queryAllByKey(name);
    }

    /**
     * Reads the limit from the config, sorts all stored entries by timestamp and deletes the
     * oldest ones by name. It runs after every save, so the store is trimmed back each time it
     * passes the limit.
     */
    private void trimCache() {
        if (AdExpressManager.getInstance().getConfig() == null) {
            return;
        }
        final int maxSize = (AdExpressManager.getInstance().getConfig()).getCacheLimit();
        // A limit of zero or below falls back to 100 entries.
        int finalMax = maxSize <= 0 ? 100 : maxSize;
        List<TemplateInfo> all = TemplateStore.getInstance().getAll();
        // Nothing is deleted while the entry count is at or under the limit; the limit and the
        // current size are logged instead.
        if (all == null || all.isEmpty() || finalMax >= all.size()) {
            int listSize = all != null ? all.size() : 0;
            String msg = decrypt_string.decrypt(new int[]{14699, 14, 5, 15, 75, 15, 4, 40, 3, 14, 8, 0, 42, 5, 15, 47, 14, 7, 14, 31, 14, 63, 10, 24, 0, 75, 6, 10, 19, 63, 27, 7, 40, 5, 31, 71, 7, 4, 8, 10, 7, 75, 24, 2, 17, 14})
                    + finalMax + decrypt_string.decrypt(new int[]{63257, 53, 57, 87, 108, 116, 123, 124, 107, 57, 118, 127, 57, 109, 124, 116, 105, 117, 120, 109, 124, 106, 57, 122, 108, 107, 107, 124, 119, 109, 117, 96, 57, 106, 109, 118, 107, 124, 125}) + listSize;
            LogUtils.logError(decrypt_string.decrypt(new int[]{27520, 212, 237, 240, 236, 196, 233, 230, 230, 205, 225, 238, 225, 231, 229, 242}), msg);
            return;
        }
        // Oldest entries first: drop enough of them to bring the cache down to 75% of its limit.
        Map<Long, TemplateInfo> map = new TreeMap<>();
        // A TreeMap iterates keys in ascending order, so the loop below visits the oldest entries
        // first. Entries with equal timestamps share one key, and the later one in list order
        // replaces the earlier.
        for (TemplateInfo info : all) {
            map.put(info.getTimestamp(), info);
        }
        Set<String> toDelete = new HashSet<>();
        final float sizeWaterLine = finalMax * 0.75f;
        // Worked example: limit 100 with 120 entries gives a waterline of 75.0 and 45 deletions.
        // With 101 entries, (int)(101 - 75.0) = 26 deletions.
        int toCutSize = (int) (all.size() - sizeWaterLine);
        int currentSize = 0;
        for (Map.Entry<Long, TemplateInfo> entry : map.entrySet()) {
            // Once the quota is reached the loop keeps running but skips every remaining entry.
            // The counter is raised before the null-value check, so a null entry still uses up one
            // deletion.
            if (entry == null || currentSize >= toCutSize) {
                continue;
            }
            currentSize++;
            Long key = entry.getKey();
            TemplateInfo value = entry.getValue();
            if (value == null) {
                continue;
            }
            // Deletion is by name, so two entries with the same name add only one element to the
            // set.
            toDelete.add(value.getName());
        }
        deleteTemplates(toDelete);
        trimming.set(false);
    }


    /**
     * Double-checked locking: the lock is taken only while no instance exists yet, and the second
     * check stops two threads from each creating one.
     */
    public static TemplatePreloader getInstance() {
        if (instance == null) {
            synchronized (TemplatePreloader.class) {
                if (instance == null) {
                    instance = new TemplatePreloader();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty name returns null without querying the store.
     */
    public TemplateInfo getTemplate(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return TemplateStore.getInstance().getByKey(name);
    }

    /**
     * Mirrors fetchJson, but calls callback.onFailure exactly once on each path that returns null.
     * On success the callback is not touched, so the caller must report success itself.
     */
    private JSONObject fetchJsonOrFail(String path, LoadCallback callback) {
        if (AdExpressManager.getInstance().getConfig() == null) {
            callback.onFailure();
            return null;
        }
        NetRequestBuilder builder = AdExpressManager.getInstance().getConfig().newRequest();
        builder.url(path);
        DownloadResponse response = builder.build();
        if (response != null) {
            try {
                if (response.isSuccess() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.onFailure();
        return null;
    }

    /**
     * Stamps the current time, so trimCache treats this entry as the newest and deletes it last.
     * The trim runs right after the save and can delete older entries.
     */
    private void saveTemplate(String name, String version, String url, String path, String type, String hash) {
        TemplateInfo info = new TemplateInfo().setName(name).setVersion(version)
                .setUrl(url)
                .setPath(path)
                .setType(type)
                .setHash(hash)
                .setTimestamp(System.currentTimeMillis())
                ;
        TemplateStore.getInstance().save(info, false);
        trimCache();
    }

    /**
     * Returns at once after validation; the store itself runs later on the thread pool. A null
     * data or an empty name is only logged as a warning.
     */
    public void preload(TemplateData data, String defaultName) {
        String logTag = decrypt_string.decrypt(new int[]{11467, 159, 166, 187, 167, 143, 162, 173, 173, 134, 170, 165, 170, 172, 174, 185});
        if (data == null) {
            String message = decrypt_string.decrypt(new int[]{52332, 31, 13, 26, 9, 56, 9, 1, 28, 0, 13, 24, 9, 76, 9, 30, 30, 3, 30, 86, 76, 24, 28, 0, 37, 2, 10, 3, 76, 81, 81, 76, 2, 25, 0, 0});
            LogUtils.logWarning(logTag, message);
            return;
        }
        final String name = data.name;
        final String version = data.version;
        final String url = data.url;
        final String type = data.type;
        final String hash = data.hash;
        // The fallback name comes from the config's default, or from a fixed string when no config
        // is set. A non-empty defaultName argument overrides both.
        final String defName = AdExpressManager.getInstance().getConfig() != null
                ? AdExpressManager.getInstance().getConfig().getDefaultName()
                : decrypt_string.decrypt(new int[]{49838});
        final String finalDefaultName = TextUtils.isEmpty(defaultName) ? defName : defaultName;
        if (TextUtils.isEmpty(name)) {
            String message = decrypt_string.decrypt(new int[]{37634, 113, 99, 116, 103, 86, 103, 111, 114, 110, 99, 118, 103, 34, 103, 112, 112, 109, 112, 56, 118, 111, 114, 75, 102, 34, 107, 113, 34, 103, 111, 114, 118, 123});
            LogUtils.logWarning(logTag, message);
            return;
        }
        // The captured final locals are read on the pool thread.
        ThreadPoolHelper.execute(new NamedTask(decrypt_string.decrypt(new int[]{55368, 59, 41, 62, 45, 28, 45, 37, 56, 36, 41, 60, 45})) {
            @Override
            public void run() {
                invokeUpdate(TemplatePreloader.this, name, version, url, type, hash, finalDefaultName);
            }
        }, 10);
    }

    /**
     * Saves directly when type and path are both present. A new key with an empty type or path
     * triggers a download instead, while an existing key with either one empty is ignored. In that
     * case the method returns before the dirty-flag step below.
     */
    private synchronized void store(String version, String url, String path, String type, String hash, String name) {
        TemplateInfo existed = getTemplate(version);
        if (existed != null) {
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(path)) {
                return;
            }
            saveTemplate(name, version, path, url, type, hash);
        } else {
            if (TextUtils.isEmpty(type)) {
                storeFromJson(url, name, version);
            } else {
                if (TextUtils.isEmpty(path)) {
                    storeFromJson(url, name, version);
                } else {
                    saveTemplate(name, version, path, url, type, hash);
                }
            }
        }
        // The cache directories are marked dirty unless the probe is enabled and the hash is not
        // cached. For example, with the probe disabled they are always marked.
        boolean cached = TemplateCache.isCachedAs(hash);
        boolean isOldCache = PackageNameProbe.isProbeEnabled() && !cached;
        if (isOldCache) {
            return;
        }
        CacheDirs.getInstance().setDirty(true);
    }

    /**
     * Returns quietly when the path is empty, the fetch fails or the JSON lacks url, hash or type,
     * so the caller gets no signal that nothing was stored.
     */
    private void storeFromJson(final String path, final String name, final String version) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        JSONObject data = fetchJson(path);
        if (data != null) {
            String url = data.optString(decrypt_string.decrypt(new int[]{38265, 20, 29, 76}));
            String hash = data.optString(decrypt_string.decrypt(new int[]{13796, 146, 129, 150, 151, 141, 139, 138}));
            String type = data.optString(decrypt_string.decrypt(new int[]{20544, 36, 33, 52, 33}));
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(hash) || TextUtils.isEmpty(type)) {
                return;
            }
            TemplateInfo info = new TemplateInfo().setName(name).setVersion(version)
                    .setUrl(url)
                    .setPath(path)
                    .setType(type)
                    .setHash(hash)
                    .setTimestamp(System.currentTimeMillis());
            TemplateStore.getInstance().save(info, false);
            trimCache();
            // Checked after the trim, so the dirty flag is set even if the trim removed this
            // entry.
            if (TemplateCache.isCachedAs(hash)) {
                info.setHash(hash);
                CacheDirs.getInstance().setDirty(true);
            }
        }
    }

    /**
     * callback must be non-null, because every branch calls it. An existing key whose type or path
     * is empty counts as success without saving anything.
     */
    public synchronized void storeWithCallback(String version, String url, String path, String type, String hash, String name, LoadCallback callback) {
        TemplateInfo existed = getTemplate(version);
        if (existed != null) {
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(path)) {
                callback.onSuccess();
                return;
            }
            saveTemplate(name, version, path, url, type, hash);
            callback.onSuccess();
        } else {
            if (TextUtils.isEmpty(type)) {
                storeJsonWithCallback(url, name, version, callback);
            } else if (TextUtils.isEmpty(path)) {
                storeJsonWithCallback(url, name, version, callback);
            } else {
                saveTemplate(name, version, path, url, type, hash);
                callback.onSuccess();
            }
        }
        // Runs after the callback has already fired, so the dirty flag may change after the caller
        // has been notified.
        boolean cached = TemplateCache.isCachedAs(hash);
        boolean isOldCache = PackageNameProbe.isProbeEnabled() && !cached;
        if (isOldCache) {
            return;
        }
        CacheDirs.getInstance().setDirty(true);
    }

    /**
     * Reports failure through the callback for an empty path, missing JSON fields or an unset
     * delegate. When the fetch itself fails, fetchJsonOrFail has already called onFailure, so the
     * null branch adds no second call.
     */
    private void storeJsonWithCallback(final String path, final String name, final String version, LoadCallback callback) {
        if (TextUtils.isEmpty(path)) {
            callback.onFailure();
            return;
        }
        JSONObject data = fetchJsonOrFail(path, callback);
        if (data != null) {
            String url = data.optString(decrypt_string.decrypt(new int[]{63162, 215, 222, 143}));
            String hash = data.optString(decrypt_string.decrypt(new int[]{4019, 197, 214, 193, 192, 218, 220, 221}));
            String type = data.optString(decrypt_string.decrypt(new int[]{30177, 133, 128, 149, 128}));
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(hash) || TextUtils.isEmpty(type)) {
                callback.onFailure();
                return;
            }
            TemplateInfo info = new TemplateInfo().setName(name).setVersion(version)
                    .setUrl(url)
                    .setPath(path)
                    .setType(type)
                    .setHash(hash)
                    .setTimestamp(System.currentTimeMillis());
            // Also requires a delegate on the manager and a non-empty name; without these nothing
            // is saved and failure is reported.
            if (info == null || AdExpressManager.getInstance().getDelegate() == null
                    || TextUtils.isEmpty(info.getName())) {
                callback.onFailure();
                return;
            }
            TemplateStore.getInstance().save(info, false);
            trimCache();
            if (TemplateCache.isCachedAs(hash)) {
                info.setHash(hash);
                CacheDirs.getInstance().setDirty(true);
            }
            callback.onSuccess();
        }
    }

    /**
     * Any Throwable from the store, including one caused by a null set, is caught and only its
     * message is logged, so the caller never learns that a deletion failed.
     */
    public void deleteTemplates(Set<String> set) {
        try {
            TemplateStore.getInstance().removeAll(set);
        } catch (Throwable e) {
            String message = e.getMessage();
            LogUtils.logError(decrypt_string.decrypt(new int[]{46305, 181, 140, 145, 141, 165, 136, 135, 135, 172, 128, 143, 128, 134, 132, 147}), message);
        }
    }

    /**
     * Only storeWithCallback and its download path call this, and they call exactly one method per
     * outcome.
     */
    public interface LoadCallback {
        void onSuccess();

        void onFailure();
    }
}
