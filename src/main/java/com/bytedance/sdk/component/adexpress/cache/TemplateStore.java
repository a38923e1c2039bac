/*
 * Keeps template records in a database table behind an in-memory LRU cache, reached through a
 * lazily created singleton. The read paths (getByKey, queryAllByKey, getAll) check or fill the
 * cache from cursor rows and record each loaded id in cachedNames. save writes a row by update or
 * insert, then refreshes the cache and, unless told to skip, the index map and the index store.
 * removeAll drops ids from memory, the table and the index. Gets, puts and removes on the cache
 * happen inside one shared lock, and each method that touches the database returns early when
 * AdExpressManager has no database.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateIndex;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TemplateStore {
    /**
     * The value is read once, when the instance's cache is built. Changing it afterwards does not
     * resize an existing cache, because the capacity is passed by value.
     */
    public static int maxCacheSize = 2000;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile TemplateStore instance;
    private final Object lock = new Object();
    /**
     * Set to true by the first getAll and never reset in this class, so only that first call
     * builds index entries.
     */
    private AtomicBoolean loadingAll = new AtomicBoolean(false);
    // Every entry counts as one unit, so the cache holds up to maxCacheSize templates.
    private LruCache<String, TemplateInfo> memoryCache = new LruCache<String, TemplateInfo>(maxCacheSize) {
        @Override
        protected int sizeOf(String key, TemplateInfo value) {
            return weigh(key, value);
        }

        protected int weigh(String string, TemplateInfo value) {
            return 1;
        }
    };
    /**
     * Ids that have been put into the memory cache. Every load and save adds to it, and nothing in
     * this class removes from it, including when removeAll evicts an id.
     */
    private Set<String> cachedNames = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Map from id to TemplateIndex. getAll or save creates it lazily, and only when an index store
     * exists. Until then it is null, which removeByKey treats as nothing to remove.
     */
    private volatile ConcurrentHashMap<String, TemplateIndex> indexMap;

    private TemplateStore() {}

    /**
     * Evicts one id from the cache only. Empty ids and an empty cache return without taking the
     * lock. The table and the index are left to the caller, as removeAll does.
     */
    private void removeFromMemory(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (this.memoryCache == null || this.memoryCache.size() <= 0) {
            return;
        }
        synchronized (lock) {
            this.memoryCache.remove(str);
        }
    }

    /**
     * The first check skips locking once the instance exists. The second check, inside the class
     * lock, stops two racing threads from each creating an instance.
     */
    public static TemplateStore getInstance() {
        if (instance == null) {
            synchronized (TemplateStore.class) {
                if (instance == null) {
                    instance = new TemplateStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns one template per row that the query selects with the given key. When an id is
     * already cached, that cached object is used instead of building a new one. Objects built from
     * rows take the argument as their group key rather than reading it from the row, and are
     * cached and added to cachedNames. Returns null for an empty key or a missing database, and an
     * empty set when the cursor is null or has no rows.
     */
    public Set<TemplateInfo> queryAllByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return null;
        }
        Set<TemplateInfo> set = new HashSet<>();
        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(decrypt_string.decrypt(new int[]{50843, 239, 254, 246, 235, 247, 250, 239, 254, 196, 255, 242, 253, 253, 196, 245, 254, 236}), null, decrypt_string.decrypt(new int[]{4580, 150, 141, 144, 217, 219}), new String[]{key}, null, null, null);
        if (cursor != null) {
            try {
                // A false result means no rows matched, so the set is returned empty.
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{35386, 83, 94})));
                        // Rows with an empty id are skipped entirely, neither returned nor cached.
                        if (!TextUtils.isEmpty(id)) {
                            TemplateInfo templateInfo;
                            synchronized (lock) {
                                templateInfo = this.memoryCache.get(id);
                            }
                            // On a cache hit the rest of the row is ignored, so the caller gets
                            // the cached values even if the stored row has changed since.
                            if (templateInfo != null) {
                                set.add(templateInfo);
                            } else {
                                String checksum = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{30819, 14, 7, 86})));
                                String source = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{4203, 30, 25, 7})));
                                String payload = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{47998, 26, 31, 10, 31})));
                                String revision = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{44200, 222, 205, 218, 219, 193, 199, 198})));
                                Long timestamp = Long.valueOf(cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{27238, 19, 22, 2, 7, 18, 3, 57, 18, 15, 11, 3}))));
                                TemplateInfo builder = new TemplateInfo().setGroupKey(key).setId(id).setChecksum(checksum).setSource(source);
                                TemplateInfo loaded = builder.setPayload(payload).setRevision(revision).setTimestamp(timestamp);
                                set.add(loaded);
                                synchronized (lock) {
                                    this.memoryCache.put(id, loaded);
                                }
                                this.cachedNames.add(id);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                // Any throwable that is not an Exception closes the cursor and is rethrown.
                // Ordinary exceptions fall through to the close below, and the method returns the
                // rows gathered before the failure.
                cursor.close();
                throw th;
            }
            cursor.close();
        }
        return set;
    }

    /**
     * Deletes the key's entry from the index store when the entry has a non-empty group key and
     * the store exists, then removes it from the map. Does nothing if the map is null, empty or
     * lacks the key. All throwables are swallowed, so a delete that throws leaves the map entry in
     * place.
     */
    public void removeByKey(String key) {
        try {
            TemplateIndex templateIndex;
            if (this.indexMap != null && !this.indexMap.isEmpty() && (templateIndex = this.indexMap.get(key)) != null) {
                String groupKey = templateIndex.getGroupKey();
                if (!TextUtils.isEmpty(groupKey) && AdExpressManager.getInstance().getIndexStore() != null) {
                    AdExpressManager.getInstance().getIndexStore().delete(groupKey, key);
                }
                this.indexMap.remove(key);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Assembles the table-creation statement from separately built pieces. fifth appears twice and
     * separator three times, so the order of the concatenation fixes the column layout.
     */
    public static String buildCreateSql() {
        String first = decrypt_string.decrypt(new int[]{3289, 154, 139, 156, 152, 141, 156, 249, 141, 152, 155, 149, 156, 249, 144, 159, 249, 151, 150, 141, 249, 156, 129, 144, 138, 141, 138, 249});
        String second = decrypt_string.decrypt(new int[]{59399, 115, 98, 106, 119, 107, 102, 115, 98, 88, 99, 110, 97, 97, 88, 105, 98, 112});
        String third = decrypt_string.decrypt(new int[]{50381, 237, 229, 146, 164, 169, 237, 132, 131, 153, 136, 138, 136, 159, 237, 157, 159, 132, 128, 140, 159, 148, 237, 134, 136, 148, 237, 140, 152, 153, 130, 132, 131, 142, 159, 136, 128, 136, 131, 153, 225});
        String fourth = decrypt_string.decrypt(new int[]{14617, 107, 112, 109});
        String fifth = decrypt_string.decrypt(new int[]{16522, 170, 222, 207, 210, 222, 170, 166});
        String sixth = decrypt_string.decrypt(new int[]{50068, 253, 240});
        String seventh = decrypt_string.decrypt(new int[]{27810, 130, 246, 231, 250, 246, 130, 247, 236, 235, 243, 247, 231, 142});
        String eighth = decrypt_string.decrypt(new int[]{27928, 117, 124, 45});
        String ninth = decrypt_string.decrypt(new int[]{15171, 54, 49, 47});
        String separator = decrypt_string.decrypt(new int[]{4575, 255, 139, 154, 135, 139, 255, 243, 255});
        return first + second + third + fourth + fifth + sixth + seventh + eighth + fifth + ninth + separator + decrypt_string.decrypt(new int[]{50041, 29, 24, 13, 24}) + separator + decrypt_string.decrypt(new int[]{21842, 36, 55, 32, 33, 59, 61, 60}) + separator + decrypt_string.decrypt(new int[]{13223, 210, 215, 195, 198, 211, 194, 248, 211, 206, 202, 194}) + decrypt_string.decrypt(new int[]{22088, 104, 28, 13, 16, 28}) + decrypt_string.decrypt(new int[]{30230, 63});
    }

    /**
     * Serves from the cache first. On a miss it queries the table, builds and caches an object for
     * every matching row, and returns the last one built. Returns null for an empty key, a missing
     * database, a null cursor, no matching rows or a failure while reading.
     */
    public TemplateInfo getByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return null;
        }
        synchronized (lock) {
            // For a non-null key String.valueOf gives back the same string, so the lookup uses the
            // key as passed.
            TemplateInfo templateInfo = this.memoryCache.get(String.valueOf(key));
            if (templateInfo != null) {
                return templateInfo;
            }
        }
        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(decrypt_string.decrypt(new int[]{3696, 4, 21, 29, 0, 28, 17, 4, 21, 47, 20, 25, 22, 22, 47, 30, 21, 7}), null, decrypt_string.decrypt(new int[]{52516, 77, 64, 25, 27}), new String[]{key}, null, null, null);
        if (cursor != null) {
            // Holds the last row read; stays null when nothing was read or reading failed.
            TemplateInfo loaded = null;
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String groupKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{51613, 239, 244, 233})));
                        String id = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{10495, 150, 155})));
                        String checksum = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{22490, 183, 190, 239})));
                        String source = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{17477, 48, 55, 41})));
                        String payload = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{32969, 173, 168, 189, 168})));
                        String revision = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{39681, 119, 100, 115, 114, 104, 110, 111})));
                        Long timestamp = Long.valueOf(cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{20332, 25, 28, 8, 13, 24, 9, 51, 24, 5, 1, 9}))));
                        TemplateInfo builder = new TemplateInfo().setGroupKey(groupKey).setId(id).setChecksum(checksum).setSource(source);
                        // Each row overwrites loaded, so with several matching rows the returned
                        // object is the one from the final row.
                        loaded = builder.setPayload(payload).setRevision(revision).setTimestamp(timestamp);
                        synchronized (lock) {
                            this.memoryCache.put(id, loaded);
                        }
                        this.cachedNames.add(id);
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // A failure discards the result, but rows cached before the failure stay in the
                // cache and in cachedNames.
                loaded = null;
                try {
                    LogUtils.e(decrypt_string.decrypt(new int[]{42060, 24, 33, 60, 32, 8, 46, 4, 41, 32, 60, 41, 62}), decrypt_string.decrypt(new int[]{12519, 128, 130, 147, 179, 130, 138, 151, 139, 134, 147, 130, 199, 130, 149, 149, 136, 149}), th);
                } catch (Throwable logError) {
                    // Only reached if logging itself throws. The cursor is closed before that
                    // error propagates.
                    cursor.close();
                    throw logError;
                }
            }
            cursor.close();
            return loaded;
        }
        return null;
    }

    /**
     * Reads every row of the table with no cache check. It always builds fresh objects and
     * overwrites the cached entry for each id. Returns null without a database, an empty list for
     * a null cursor, and the rows read so far if reading fails.
     */
    public List<TemplateInfo> getAll() {
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return null;
        }
        // Only the first full load fills the index map.
        boolean alreadyLoaded = this.loadingAll.getAndSet(true);
        List<TemplateInfo> arrayList = new ArrayList<>();
        Cursor cursor = AdExpressManager.getInstance().getDatabase().query(decrypt_string.decrypt(new int[]{61518, 58, 43, 35, 62, 34, 47, 58, 43, 17, 42, 39, 40, 40, 17, 32, 43, 57}), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                // The cursor starts before the first row, so moveToNext alone visits each row
                // once.
                while (cursor.moveToNext()) {
                    String groupKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{5195, 57, 34, 63})));
                    String id = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{61071, 230, 235})));
                    String checksum = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{37208, 53, 60, 109})));
                    String source = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{43133, 8, 15, 17})));
                    String payload = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{4069, 129, 132, 145, 132})));
                    String revision = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{64073, 63, 44, 59, 58, 32, 38, 39})));
                    arrayList.add(new TemplateInfo().setGroupKey(groupKey).setId(id).setChecksum(checksum).setSource(source).setPayload(payload).setRevision(revision).setTimestamp(Long.valueOf(cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{5286, 211, 214, 194, 199, 210, 195, 249, 210, 207, 203, 195}))))));
                    synchronized (lock) {
                        // Caches the object that was just appended, so the list and the cache
                        // share the same instance.
                        this.memoryCache.put(id, arrayList.get(arrayList.size() - 1));
                    }
                    this.cachedNames.add(id);
                    // Entries are added only on the first call and only while an index store
                    // exists. If the store is missing on that first call, later calls will not
                    // fill the map.
                    if (!alreadyLoaded && AdExpressManager.getInstance().getIndexStore() != null) {
                        if (this.indexMap == null) {
                            this.indexMap = new ConcurrentHashMap<>();
                        }
                        // A null id gets no index entry.
                        if (id != null && !this.indexMap.contains(id)) {
                            this.indexMap.put(id, new TemplateIndex(groupKey, id, checksum));
                        }
                    }
                }
            } catch (Throwable th) {
                try {
                    // The error is logged and the loop ends, so the list holds only the rows read
                    // before the failure.
                    LogUtils.e(decrypt_string.decrypt(new int[]{32525, 89, 96, 125, 97, 73, 111, 69, 104, 97, 125, 104, 127}), decrypt_string.decrypt(new int[]{54842, 93, 95, 78, 110, 95, 87, 74, 86, 91, 78, 95, 26, 95, 72, 72, 85, 72}), th);
                } catch (Throwable logError) {
                    cursor.close();
                    throw logError;
                }
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Upserts one template. A lookup by id decides between update and insert, and also captures
     * the group key the stored row had before. The cache and cachedNames then get the passed
     * object itself. Unless skipIndex is true, the index map and the index store are refreshed as
     * well. Returns early on a null template, a missing database or an empty id.
     */
    public void save(TemplateInfo templateInfo, boolean skipIndex) {
        if (templateInfo == null) {
            return;
        }
        if (AdExpressManager.getInstance().getDatabase() == null) {
            return;
        }
        if (TextUtils.isEmpty(templateInfo.getId())) {
            return;
        }
        Cursor query = AdExpressManager.getInstance().getDatabase().query(decrypt_string.decrypt(new int[]{19896, 204, 221, 213, 200, 212, 217, 204, 221, 231, 220, 209, 222, 222, 231, 214, 221, 207}), null, decrypt_string.decrypt(new int[]{44569, 112, 125, 36, 38}), new String[]{templateInfo.getId()}, null, null, null);
        // Computed before the cursor is read, from the row count: any count above zero means
        // update rather than insert.
        boolean exists = query != null && query.getCount() > 0;
        String storedGroupKey = null;
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    // Taken from the first matching row only. It stays null for a new template,
                    // and in that case no old index entry is deleted later.
                    storedGroupKey = query.getString(query.getColumnIndex(decrypt_string.decrypt(new int[]{49821, 239, 244, 233})));
                }
                query.close();
            } catch (Throwable th) {
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(decrypt_string.decrypt(new int[]{50464, 82, 73, 84}), templateInfo.getGroupKey());
        contentValues.put(decrypt_string.decrypt(new int[]{11624, 1, 12}), templateInfo.getId());
        contentValues.put(decrypt_string.decrypt(new int[]{57143, 90, 83, 2}), templateInfo.getChecksum());
        contentValues.put(decrypt_string.decrypt(new int[]{10674, 199, 192, 222}), templateInfo.getSource());
        contentValues.put(decrypt_string.decrypt(new int[]{2634, 46, 43, 62, 43}), templateInfo.getPayload());
        contentValues.put(decrypt_string.decrypt(new int[]{9548, 58, 41, 62, 63, 37, 35, 34}), templateInfo.getRevision());
        contentValues.put(decrypt_string.decrypt(new int[]{21920, 213, 208, 196, 193, 212, 197, 255, 212, 201, 205, 197}), templateInfo.getTimestamp());
        // The choice made from the lookup count: an existing row is updated in place, otherwise a
        // new row is inserted.
        if (exists) {
            AdExpressManager.getInstance().getDatabase().update(decrypt_string.decrypt(new int[]{18341, 209, 192, 200, 213, 201, 196, 209, 192, 250, 193, 204, 195, 195, 250, 203, 192, 210}), contentValues, decrypt_string.decrypt(new int[]{63228, 149, 152, 193, 195}), new String[]{templateInfo.getId()});
        } else {
            AdExpressManager.getInstance().getDatabase().insert(decrypt_string.decrypt(new int[]{19350, 226, 243, 251, 230, 250, 247, 226, 243, 201, 242, 255, 240, 240, 201, 248, 243, 225}), null, contentValues);
        }
        synchronized (lock) {
            this.memoryCache.put(templateInfo.getId(), templateInfo);
        }
        this.cachedNames.add(templateInfo.getId());
        // Errors in index maintenance are swallowed after the table and the cache have already
        // changed, so save never reports them.
        try {
            if (!skipIndex && AdExpressManager.getInstance().getIndexStore() != null) {
                if (this.indexMap == null) {
                    this.indexMap = new ConcurrentHashMap<>();
                }
                TemplateIndex templateIndex = new TemplateIndex(templateInfo.getGroupKey(), templateInfo.getId(), templateInfo.getChecksum());
                this.indexMap.put(templateInfo.getId(), templateIndex);
                // When a template changes group, for example from group A to group B, its id is
                // first deleted under A, then the update below files it under B.
                if (storedGroupKey != null) {
                    AdExpressManager.getInstance().getIndexStore().delete(storedGroupKey, templateIndex.getId());
                }
                AdExpressManager.getInstance().getIndexStore().update(templateInfo.getGroupKey(), templateIndex);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * For each id in turn: evict it from the cache, delete its table rows, then drop its index
     * entry. Iterating over an array copy keeps the loop independent of later changes to the set.
     * A null or empty set, or a missing database, returns at once.
     */
    public void removeAll(Set<String> set) {
        if (set == null || set.isEmpty() || AdExpressManager.getInstance().getDatabase() == null) {
            return;
        }
        String[] strArr = set.toArray(new String[set.size()]);
        if (strArr.length > 0) {
            for (int i = 0; i < strArr.length; i++) {
                removeFromMemory(strArr[i]);
                AdExpressManager.getInstance().getDatabase().delete(decrypt_string.decrypt(new int[]{15399, 83, 66, 74, 87, 75, 70, 83, 66, 120, 67, 78, 65, 65, 120, 73, 66, 80}), decrypt_string.decrypt(new int[]{33962, 195, 206, 151, 149}), new String[]{strArr[i]});
                removeByKey(strArr[i]);
            }
        }
    }
}
