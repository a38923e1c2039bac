/*
 * Keeps cached ad records per slot in a key-value store, each slot holding a string set of
 * JSON-encoded entries under a key made from a fixed prefix plus the slot. Every method reads that
 * set into a fresh copy, parses each element with CachedAd.fromJson, then filters, edits or ranks
 * the entries. The mutating methods write the whole set back with putStringSet, so each call is a
 * full read-modify-write of one slot with no locking here. The query object supplies the expiry
 * type rule, capacity and sort order, and CachedAd converts between fields and JSON.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.storage.StoreFactory;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the storage interface on top of one shared store; the store name and key strings are
 * decrypted at runtime and are used as opaque values.
 */
public class AdCacheStore implements AdCacheStorage {

    /**
     * Static, so every instance of this class reads and writes the same underlying store.
     */
    private final static KeyValueStore cacheStore = StoreFactory.getStore(decrypt_string.decrypt(new int[]{8816, 31, 0, 21, 30, 47, 17, 20, 47, 3, 20, 27, 47, 29, 21, 4, 17, 47, 19, 17, 19, 24, 21, 47, 27, 6}));

    @Override
    public void removeExpired(String slot, AdCache.AdCacheQuery query) {
        // The empty set doubles as the default for a missing key; entries are then copied into it
        // so the loop edits a local copy and not the set the store handed back.
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        CopyOnWriteArraySet<String> cacheClean = new CopyOnWriteArraySet<>();
        Iterator<String> iterator = cacheArray.iterator();
        while (iterator.hasNext()) {
            String cachejson = iterator.next();
            CachedAd cachedAd = CachedAd.fromJson(cachejson);
            // An expired entry is skipped, and only the survivors are written back, re-encoded
            // through toString.
            if (cachedAd.isExpired(query)) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{24334, 67, 107, 122, 111, 77, 111, 109, 102, 107, 69, 120, 70, 107, 98, 126, 107, 124}), slot + decrypt_string.decrypt(new int[]{21726, 109522, 171, 171, 183, 186, 109508}) + cachedAd.slot + decrypt_string.decrypt(new int[]{17659, 219, 158, 131, 139, 146, 137, 158}));
                continue;
            }
            cacheClean.add(cachedAd.toString());
        }
        // Writing the filtered set replaces the slot's whole stored set, so an empty result leaves
        // an empty set under the key rather than removing it.
        cacheStore.putStringSet(buildKey(slot), cacheClean);
    }

    @Override
    public void add(String slot, AdCache.AdCacheResult ad, boolean enabled, long score, AdCache.AdCacheQuery query) {
        String log = slot + decrypt_string.decrypt(new int[]{21127, 109963, 242, 242, 238, 227, 109981}) + ad.slot + decrypt_string.decrypt(new int[]{55127, 119, 36, 54, 33, 50, 119, 36, 35, 54, 37, 35});
        LogUtils.debug(decrypt_string.decrypt(new int[]{47336, 165, 141, 156, 137, 171, 137, 139, 128, 141, 163, 158, 160, 141, 132, 152, 141, 154}), log);
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        // A maximum count of zero or less stores nothing, so the right-hand test on the next
        // branch only decides between appending and evicting.
        if (query.getMaxCount() <= 0) {
            return;
        }
        if (query.getMaxCount() <= 0 || cacheArray.size() < query.getMaxCount()) {
            // Below capacity the new entry is simply added; since the set holds strings, a record
            // whose JSON matches an existing one adds nothing.
            CachedAd newCache = new CachedAd(ad.id, ad.time, ad.expireTime, enabled, ad.slot, score);
            cacheArray.add(newCache.toString());
        } else {
            // At capacity the entry with the smallest time is evicted first. Example: maxCount 3
            // with stored times 100, 50, 50 in that iteration order; 100 seeds the choice, the
            // first 50 replaces it, the second 50 ties and is kept out, so that first 50 is
            // removed and the set returns to 3 after the add.
            long time = 0;
            String oldSlot = null;
            Iterator<String> iterator = cacheArray.iterator();
            while (iterator.hasNext()) {
                String cachejson = iterator.next();
                CachedAd cachedAd = CachedAd.fromJson(cachejson);
                // The first entry always seeds the choice; after that, only an entry with a
                // strictly smaller time replaces it, so ties keep the earlier one in iteration
                // order.
                if (oldSlot == null || cachedAd.time < time) {
                    time = cachedAd.time;
                    oldSlot = cachejson;
                }
            }
            // The else branch is reached only when the set holds at least maxCount entries and
            // maxCount is positive, so the loop has seen at least one entry and oldSlot is set.
            cacheArray.remove(oldSlot);
            CachedAd newCache = new CachedAd(ad.id, ad.time, ad.expireTime, enabled, ad.slot, score);
            cacheArray.add(newCache.toString());
        }
        LogUtils.debug(decrypt_string.decrypt(new int[]{47336, 165, 141, 156, 137, 171, 137, 139, 128, 141, 163, 158, 160, 141, 132, 152, 141, 154}), slot + decrypt_string.decrypt(new int[]{21127, 109963, 242, 242, 238, 227, 109981}) + ad.slot + decrypt_string.decrypt(new int[]{18646, 246, 165, 183, 160, 179, 246, 176, 191, 184, 191, 165, 190}));
        cacheStore.putStringSet(buildKey(slot), cacheArray);
    }


    /**
     * 查询缓存中是否存在可以用的缓存
     */
    @Override
    public boolean hasAvailable(String slot, AdCache.AdCacheQuery query) {
        // Returns true on the first entry that passes isAvailable and false for an empty or fully
        // unavailable set; it never writes back.
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        Iterator<String> iterator = cacheArray.iterator();
        while (iterator.hasNext()) {
            String cachejson = iterator.next();
            CachedAd cachedAd = CachedAd.fromJson(cachejson);
            if (!cachedAd.isAvailable(query)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * A null or empty slot is swapped for a fixed fallback, so all such calls share one stored
     * key.
     */
    private String buildKey(String slot) {
        if (TextUtils.isEmpty(slot)) {
            slot = decrypt_string.decrypt(new int[]{28748, 124});
        }
        return decrypt_string.decrypt(new int[]{23651, 16, 19, 60, 17, 6, 20, 2, 17, 7, 60, 21, 10, 7, 6, 12, 60, 0, 2, 0, 11, 6, 60}) + slot;
    }

    @Override
    public void resetAll(String slot) {
        // Rewrites every entry of the slot with its enabled flag cleared, leaving expiry and other
        // fields as parsed.
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        CopyOnWriteArraySet<String> cacheClean = new CopyOnWriteArraySet<>();
        for (String cachejson : cacheArray) {
            CachedAd cachedAd = CachedAd.fromJson(cachejson);
            String log = slot + decrypt_string.decrypt(new int[]{48965, 81993, 48, 48, 44, 33, 82015}) + cachedAd.slot + decrypt_string.decrypt(new int[]{8467, 51, 97, 118, 112, 124, 101, 118, 97, 106});
            LogUtils.debug(decrypt_string.decrypt(new int[]{51610, 215, 255, 238, 251, 217, 251, 249, 242, 255, 209, 236, 210, 255, 246, 234, 255, 232}), log);
            // With enabled false, isAvailable no longer rejects the entry for that flag, though
            // expiry checks still apply.
            cachedAd.enabled = false;
            cacheClean.add(cachedAd.toString());
        }
        cacheStore.putStringSet(buildKey(slot), cacheClean);
    }

    @Override
    public AdCache.AdCacheResult getBest(String slot, AdCache.AdCacheQuery query) {
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        return findBest(cacheArray, query);
    }

    /**
     * Skips entries failing isAvailable and returns a fresh result built from the chosen record,
     * or null when nothing qualifies.
     */
    private AdCache.AdCacheResult findBest(CopyOnWriteArraySet<String> cacheArray, AdCache.AdCacheQuery query) {
        Iterator<String> iterator = cacheArray.iterator();
        CachedAd result = null;
        while (iterator.hasNext()) {
            String cachejson = iterator.next();
            CachedAd cachedAd = CachedAd.fromJson(cachejson);
            if (!cachedAd.isAvailable(query)) {
                continue;
            }
            switch (query.getSortType()) {
                case LATEST:
                    // Strict comparison keeps the earlier entry on a time tie; for times 10, 30,
                    // 30 the first 30 wins.
                    if (result == null || result.time < cachedAd.time) {
                        result = cachedAd;
                    }
                    break;
                case HIGHEST_SCORE:
                    // Same rule by score: the highest score wins and ties keep the first one met.
                    if (result == null || result.score < cachedAd.score) {
                        result = cachedAd;
                    }
                    break;
                default:
                    // Any other sort type ends the scan at the first available entry, whose
                    // position depends on set iteration order.
                    return new AdCache.AdCacheResult(cachedAd.id, cachedAd.time, cachedAd.expireTime, cachedAd.slot);
            }
        }
        if (result != null) {
            return new AdCache.AdCacheResult(result.id, result.time, result.expireTime, result.slot);
        }
        return null;
    }

    @Override
    public void clear(String slot) {
        // Drops only this slot's key; other slots stay intact.
        cacheStore.remove(buildKey(slot));
    }

    @Override
    public void clearAll(AdCache.AdCacheQuery query) {
        // The query is not consulted; the store's clear empties every slot this class has written.
        cacheStore.clear();
    }

    @Override
    public void remove(String slot, String target) {
        //查询出所有的 key 下的缓存，如果匹配到了，就删除掉
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        CopyOnWriteArraySet<String> cacheClean = new CopyOnWriteArraySet<>();
        for (String cachejson : cacheArray) {
            CachedAd cachedAd = CachedAd.fromJson(cachejson);
            // Entries are matched on their stored slot field against target, not on the slot used
            // to build the key.
            if (TextUtils.equals(cachedAd.slot, target)) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{40925, 144, 184, 169, 188, 158, 188, 190, 181, 184, 150, 171, 149, 184, 177, 173, 184, 175}), slot + decrypt_string.decrypt(new int[]{8779, 122183, 62, 62, 34, 47, 122193}) + target + decrypt_string.decrypt(new int[]{19272, 104, 44, 45, 36, 45, 60, 45}));
                continue;
            }
            // Kept entries go back as their original JSON strings, so they are not re-encoded.
            cacheClean.add(cachejson);
        }
        cacheStore.putStringSet(buildKey(slot), cacheClean);
    }

    @Override
    public void setEnabled(String slot, String target, boolean enabled) {
        CopyOnWriteArraySet<String> cacheArray = new CopyOnWriteArraySet<>();
        Set<String> cache = cacheStore.getStringSet(buildKey(slot), cacheArray);
        cacheArray.addAll(cache);
        CopyOnWriteArraySet<String> cacheClean = new CopyOnWriteArraySet<>();
        for (String cachejson : cacheArray) {
            CachedAd cachedAd = CachedAd.fromJson(cachejson);
            // Every matching entry gets the new flag and is re-encoded; non-matching ones keep
            // their original strings.
            if (TextUtils.equals(cachedAd.slot, target)) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{8581, 200, 224, 241, 228, 198, 228, 230, 237, 224, 206, 243, 205, 224, 233, 245, 224, 247}), slot + decrypt_string.decrypt(new int[]{42219, 89063, 158, 158, 130, 143, 89073}) + cachedAd.slot + decrypt_string.decrypt(new int[]{58787, 131, 214, 208, 202, 205, 196, 72377}) + enabled);
                cachedAd.enabled = enabled;
                cacheClean.add(cachedAd.toString());
            } else {
                cacheClean.add(cachejson);
            }
        }
        cacheStore.putStringSet(buildKey(slot), cacheClean);
    }

    /**
     * One cached record; its JSON form is the element stored in each slot's string set.
     */
    public static class CachedAd {
        public boolean enabled;
        /**
         * 广告id
         */
        public String id;
        /**
         * 广告位id
         */
        public String slot;
        /**
         * 时间
         */
        public long time;
        /**
         * 过期时间
         */
        public long expireTime;
        public long score;

        /**
         * 广告类型，默认是 6466
         */
        public int type;

        /**
         * Without an explicit type the record gets 6466, the type that isExpired accepts when the
         * query asks for the default type only.
         */
        public CachedAd(String id, long time, long expireTime, boolean enabled, String slot, long score) {
            this(id, time, expireTime, enabled, slot, score, 6466);
        }

        public CachedAd(String id, long time, long expireTime, boolean enabled, String slot, long score, int type) {
            this.time = time;
            this.expireTime = expireTime;
            this.enabled = enabled;
            this.id = id;
            this.slot = slot;
            this.score = score;
            this.type = type;
        }

        /**
         * Starts from defaults and overwrites each field from the JSON; a JSONException, for
         * example on malformed text, leaves the defaults in place.
         */
        public static CachedAd fromJson(String json) {
            long time = 0;
            long expireTime = 0;
            String slot = decrypt_string.decrypt(new int[]{33910});
            String id = decrypt_string.decrypt(new int[]{33910});
            long score = 0;
            // On a successful parse the enabled default is replaced by optBoolean's fallback of
            // false, so true applies only when parsing fails.
            boolean enabled = true;
            int type = 0;
            try {
                JSONObject jsonObject = new JSONObject(json);
                time = jsonObject.optLong(decrypt_string.decrypt(new int[]{63502, 109, 124, 107, 111, 122, 107, 81, 122, 103, 99, 107}), 0);
                expireTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{30783, 90, 71, 79, 86, 77, 90, 96, 75, 86, 82, 90}), 0);
                enabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{5203, 58, 32, 12, 38, 32, 58, 61, 52}), false);
                id = jsonObject.optString(decrypt_string.decrypt(new int[]{46550, 187, 183, 162, 179, 164, 191, 183, 186, 137, 178, 183, 162, 183}), decrypt_string.decrypt(new int[]{33910}));
                type = jsonObject.optInt(decrypt_string.decrypt(new int[]{8443, 136, 154, 141, 158, 164, 141, 158, 137, 136, 146, 148, 149}), 0);
                slot = jsonObject.optString(decrypt_string.decrypt(new int[]{32868, 17, 17, 13, 0}), slot);
                score = jsonObject.optLong(decrypt_string.decrypt(new int[]{18340, 212, 214, 205, 203, 214, 205, 208, 221}), 0);
            } catch (JSONException e) {
                // 解析失败时使用默认值
            }

            // A missing type key yields 0, which isExpired rejects under a default-type-only
            // query.
            return new CachedAd(id, time, expireTime, enabled, slot, score, type);
        }

        /**
         * Expired means past expireTime in epoch milliseconds, an empty id, or a non-default type
         * under a default-type-only query. A record lacking an expiry field reads as 0 and so
         * counts as expired.
         */
        public boolean isExpired(AdCache.AdCacheQuery query) {
            //检查时间
            if (System.currentTimeMillis() > expireTime) {
                return true;
            }
            //检查id
            if (TextUtils.isEmpty(id)) {
                return true;
            }
            if (query.isDefaultTypeOnly() && 6466 != type) {
                return true;
            }
            return false;
        }

        /**
         * An entry is usable only if it is not expired and its enabled flag is false; an entry
         * whose enabled flag is true is rejected.
         */
        public boolean isAvailable(AdCache.AdCacheQuery query) {
            /////////////////////////////////////////////////////////////////////////
            ///////////////////// 不可用条件 /////////////////////////////////////////
            /////////////////////////////////////////////////////////////////////////
            //过期则不可用
            if (isExpired(query)) {
                return false;
            }

            //已标记则不可用
            if (this.enabled) {
                return false;
            }
            /////////////////////////////////////////////////////////////////////////
            ///////////////////// 可用条件 ///////////////////////////////////////////
            /////////////////////////////////////////////////////////////////////////
            return true;
        }

        @Override
        public String toString() {
            // Field keys here must match those read in fromJson, or values will not survive a
            // round trip.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{18946, 97, 112, 103, 99, 118, 103, 93, 118, 107, 111, 103}), time);
                jsonObject.put(decrypt_string.decrypt(new int[]{15557, 160, 189, 181, 172, 183, 160, 154, 177, 172, 168, 160}), expireTime);
                jsonObject.put(decrypt_string.decrypt(new int[]{126, 23, 13, 33, 11, 13, 23, 16, 25}), enabled);
                jsonObject.put(decrypt_string.decrypt(new int[]{62673, 188, 176, 165, 180, 163, 184, 176, 189, 142, 181, 176, 165, 176}), id);
                jsonObject.put(decrypt_string.decrypt(new int[]{48453, 54, 36, 51, 32, 26, 51, 32, 55, 54, 44, 42, 43}), type);
                jsonObject.put(decrypt_string.decrypt(new int[]{62607, 250, 250, 230, 235}), slot);
                jsonObject.put(decrypt_string.decrypt(new int[]{23795, 131, 129, 154, 156, 129, 154, 135, 138}), score);
            } catch (JSONException e) {
                // 写入失败时返回已写入的部分
            }
            // On a put failure the fields already added are still returned as JSON.
            return jsonObject.toString();
        }
    }


}
