/*
 * Keeps cache entries both in per-type in-memory maps and in a SQLite database reached through
 * VideoDbHelper. insert, delete and clearType change the map at once and pass the database work to
 * executor, so a query on the calling thread sees the change before the database does. query reads
 * the map first; on a miss it reads one row from the database and puts it into the map.
 * deleteByKeys runs its database delete on the caller's thread instead. Database exceptions are
 * caught and dropped.
 */
package com.bykv.vk.openvk.component.video.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.XteaState;
import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.common.decrypt_string;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class VideoCacheStore {
    /**
     * Compiled by the first insert task and only rebound for later inserts; it is read or written
     * only inside tasks run on executor.
     */
    private volatile SQLiteStatement insertStatement;
    private final VideoDbHelper dbHelper;
    private static volatile VideoCacheStore instance;
    /**
     * Indexed by entry type. The constructor creates maps only for types 0 and 1, so entries of
     * any other type skip the memory layer and always use the database.
     */
    private final SparseArray<Map<String, CacheEntry>> cacheMaps = new SparseArray<>(2);
    private final Executor executor = new ExecutorPool(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new XteaState(5, decrypt_string.decrypt(new int[]{18609, 199, 216, 213, 212, 222, 238, 193, 195, 222, 201, 200, 238, 213, 211})));

    private VideoCacheStore(Context context) {
        // Holds the application context, so the singleton does not keep a short-lived context such
        // as an Activity alive.
        this.dbHelper = new VideoDbHelper(context.getApplicationContext());
        this.cacheMaps.put(0, new ConcurrentHashMap());
        this.cacheMaps.put(1, new ConcurrentHashMap());
    }

    /**
     * Double-checked locking on the volatile instance field. Only the first call's context is
     * used, and later calls ignore their argument.
     */
    public static VideoCacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoCacheStore.class) {
                if (instance == null) {
                    instance = new VideoCacheStore(context);
                }
            }
        }
        return instance;
    }

    public void insert(final CacheEntry cacheBean) {
        if (cacheBean == null) {
            return;
        }
        // Memory is updated before the database task is queued, so a query made right afterwards
        // already finds the entry. An entry with the same key replaces the earlier one in the map.
        Map<String, CacheEntry> map = this.cacheMaps.get(cacheBean.type);
        if (map != null) {
            map.put(cacheBean.key, cacheBean);
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // the compiled statement is reused for every insert
                    if (VideoCacheStore.this.insertStatement != null) {
                        VideoCacheStore.this.insertStatement.clearBindings();
                    } else {
                        VideoCacheStore.this.insertStatement = VideoCacheStore.this.dbHelper.getWritableDatabase().compileStatement(decrypt_string.decrypt(new int[]{58752, 201, 206, 211, 197, 210, 212, 160, 201, 206, 212, 207, 160, 246, 233, 228, 229, 239, 223, 232, 244, 244, 240, 223, 232, 229, 225, 228, 229, 242, 223, 244, 160, 168, 235, 229, 249, 172, 237, 233, 237, 229, 172, 227, 239, 238, 244, 229, 238, 244, 204, 229, 238, 231, 244, 232, 172, 230, 236, 225, 231, 172, 229, 248, 244, 242, 225, 169, 160, 214, 193, 204, 213, 197, 211, 168, 191, 172, 191, 172, 191, 172, 191, 172, 191, 169}));
                    }
                    // Positions 1 to 5 must match the order of placeholders in the compiled
                    // statement text; reordering these binds would store values in the wrong
                    // columns.
                    VideoCacheStore.this.insertStatement.bindString(1, cacheBean.key);
                    VideoCacheStore.this.insertStatement.bindString(2, cacheBean.value);
                    VideoCacheStore.this.insertStatement.bindLong(3, cacheBean.size);
                    VideoCacheStore.this.insertStatement.bindLong(4, cacheBean.type);
                    VideoCacheStore.this.insertStatement.bindString(5, cacheBean.extra);
                    VideoCacheStore.this.insertStatement.executeInsert();
                } catch (Throwable unused) {
                }
            }
        });
    }

    /**
     * Returns null for an empty key, a null cursor, no matching row or any exception. For example,
     * query(k, 0) with k absent from map 0 reads at most one row and builds an entry with the
     * passed type. It then caches that entry in map 0, so the next call for k skips the database.
     */
    public CacheEntry query(String key, int type) {
        CacheEntry entry;
        Cursor query;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, CacheEntry> map = this.cacheMaps.get(type);
        CacheEntry cachedEntry = map == null ? null : map.get(key);
        if (cachedEntry != null) {
            return cachedEntry;
        }
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            String tableName = decrypt_string.decrypt(new int[]{59530, 252, 227, 238, 239, 229, 213, 226, 254, 254, 250, 213, 226, 239, 235, 238, 239, 248, 213, 254});
            String selection = decrypt_string.decrypt(new int[]{55720, 195, 205, 209, 149, 151, 136, 233, 230, 236, 136, 206, 196, 201, 207, 149, 151});
            String[] selectionArgs = {key, String.valueOf(type)};
            // The eighth argument of SQLiteDatabase.query is the limit clause, and only the first
            // row is read below in any case.
            query = readableDatabase.query(tableName, null, selection, selectionArgs, null, null, null, decrypt_string.decrypt(new int[]{61113, 136}));
            if (query == null) {
                return null;
            }
            entry = null;
            if (query.getCount() > 0 && query.moveToNext()) {
                entry = new CacheEntry(query.getString(query.getColumnIndex(decrypt_string.decrypt(new int[]{42935, 220, 210, 206}))), query.getString(query.getColumnIndex(decrypt_string.decrypt(new int[]{55929, 20, 16, 20, 28}))), query.getInt(query.getColumnIndex(decrypt_string.decrypt(new int[]{43658, 233, 229, 228, 254, 239, 228, 254, 198, 239, 228, 237, 254, 226}))), type, query.getString(query.getColumnIndex(decrypt_string.decrypt(new int[]{53319, 34, 63, 51, 53, 38}))));
            }
            query.close();
            // Only hits are cached, and only for types that have a map; other types query the
            // database on every call.
            if (entry != null && map != null) {
                map.put(key, entry);
            }
            return entry;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Unlike delete, this runs its database delete on the calling thread. It first removes each
     * key from the in-memory map while filling whereArgs.
     */
    public void deleteByKeys(Collection<String> keys, int type) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        String[] whereArgs = new String[keys.size() + 1];
        // Starts at -1 so the pre-increment writes the first key at index 0; afterwards lastIndex is the
        // last key's index.
        int lastIndex = -1;
        Map<String, CacheEntry> map = this.cacheMaps.get(type);
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (map != null) {
                map.remove(key);
            }
            lastIndex++;
            whereArgs[lastIndex] = key;
        }
        // For example, two keys fill indexes 0 and 1, so length is 2 and the type goes into
        // whereArgs[2]. The array always ends up holding all keys followed by the type.
        int length = lastIndex + 1;
        whereArgs[length] = String.valueOf(type);
        try {
            // If this throws, the exception is dropped: the keys are already gone from memory
            // while the rows stay on disk, so a later query can load them again.
            this.dbHelper.getWritableDatabase().delete(decrypt_string.decrypt(new int[]{21683, 197, 218, 215, 214, 220, 236, 219, 199, 199, 195, 236, 219, 214, 210, 215, 214, 193, 236, 199}), new StringBuilder().append(decrypt_string.decrypt(new int[]{20607, 20, 26, 6, 95, 54, 49, 87})).append(buildPlaceholders(whereArgs.length)).append(decrypt_string.decrypt(new int[]{9541, 108, 101, 4, 11, 1, 101})).append(decrypt_string.decrypt(new int[]{10645, 243, 249, 244, 242})).append(decrypt_string.decrypt(new int[]{20798, 3, 1})).toString(), whereArgs);
        } catch (Throwable unused) {
        }
    }

    public void delete(final String key, final int type) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Map<String, CacheEntry> map = this.cacheMaps.get(type);
        if (map != null) {
            map.remove(key);
        }
        // As with insert, the database change is deferred. The entry has already left the map, so
        // a query that runs before this task reads it from the database and caches it again.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoCacheStore.this.dbHelper.getWritableDatabase().delete(decrypt_string.decrypt(new int[]{3202, 244, 235, 230, 231, 237, 221, 234, 246, 246, 242, 221, 234, 231, 227, 230, 231, 240, 221, 246}), decrypt_string.decrypt(new int[]{48653, 102, 104, 116, 48, 50, 45, 76, 67, 73, 45, 107, 97, 108, 106, 48, 50}), new String[]{key, String.valueOf(type)});
                } catch (Throwable unused) {
                }
            }
        });
    }

    // builds the list of bind placeholders for an IN clause
    private String buildPlaceholders(int count) {
        // For zero or negative counts, one fixed string is returned rather than an empty one.
        if (count <= 0) {
            return decrypt_string.decrypt(new int[]{7413});
        }
        // Builds one leading piece plus count - 1 repeated pieces. For example, count 3 gives the
        // first piece and two repeats, and the builder starts with capacity 6.
        StringBuilder sb = new StringBuilder(count << 1);
        sb.append(decrypt_string.decrypt(new int[]{60344, 135}));
        for (int i = 1; i < count; i++) {
            sb.append(decrypt_string.decrypt(new int[]{12802, 46, 61}));
        }
        return sb.toString();
    }

    /**
     * Empties the type's whole in-memory map at once and deletes its rows in the background. For a
     * type without a map, only the database delete runs.
     */
    public void clearType(final int type) {
        Map<String, CacheEntry> map = this.cacheMaps.get(type);
        if (map != null) {
            map.clear();
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoCacheStore.this.dbHelper.getWritableDatabase().delete(decrypt_string.decrypt(new int[]{43919, 249, 230, 235, 234, 224, 208, 231, 251, 251, 255, 208, 231, 234, 238, 235, 234, 253, 208, 251}), decrypt_string.decrypt(new int[]{43521, 103, 109, 96, 102, 60, 62}), new String[]{String.valueOf(type)});
                } catch (Throwable unused) {
                }
            }
        });
    }
}
