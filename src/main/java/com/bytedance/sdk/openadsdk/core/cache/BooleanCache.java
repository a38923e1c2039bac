/*
 * Persists boolean flags in a key-value store as JSON text that holds the value as a string and
 * the write time in milliseconds, and mirrors the recent entries in a shared in-memory map.
 * putValue writes an entry and raises the loaded flag. The next getCachedValues call then rebuilds
 * memoryCache from the store through loadValues and lowers the flag. Later calls return copies of
 * memoryCache until another write. getFreshValue skips the memory map and reads a single key from
 * the store, checking its age against the caller's window.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Caches boolean values together with the time they were stored,
 * using a key-value store.
 */
public final class BooleanCache {

    /**
     * Starts true so the first getCachedValues call reads the store; putValue sets it to true
     * again after each write, so the next read reloads.
     */
    private static AtomicBoolean loaded = new AtomicBoolean(true);

    /**
     * Created once when the class is loaded; every read, write and removal in this class goes
     * through this one store.
     */
    private final static KeyValueStore store = CacheFactory
            .createStore(decrypt_string
                    .decrypt(new int[]{39714, 86, 86, 125, 81, 65, 74, 71, 79, 71, 125, 65, 74, 71, 65, 73,
                            125, 78, 75, 81, 86, 125, 65, 67, 65, 74, 71}), true);

    /**
     * Holds the last map that loadValues built; it is public and volatile, and readers get copies
     * of it rather than the map itself.
     */
    public static volatile Map<String, Boolean> memoryCache = new ConcurrentHashMap<>();

    private BooleanCache() {
    }

    /**
     * Builds a map of every stored entry whose age is within intervalThreshold milliseconds,
     * deleting entries older than three days as it goes. On a full pass it replaces memoryCache
     * with the result; an empty or null store returns an empty map and leaves memoryCache as it
     * was.
     */
    public static Map<String, Boolean> loadValues(long intervalThreshold) {
        Map<String, Boolean> valuesMap = new HashMap<>();
        try {
            Map<String, ?> kvs = store.getAll();
            if (kvs == null || kvs.isEmpty()) {
                return valuesMap;
            }

            for (Map.Entry<String, ?> entry : kvs.entrySet()) {
                try {
                    JSONObject jsonObject = new JSONObject(entry.getValue().toString());
                    long timestamp = jsonObject.getLong(decrypt_string
                            .decrypt(new int[]{65201, 197, 216, 220, 212}));
                    long intervalRaw = System.currentTimeMillis() - timestamp;
                    String key = entry.getKey();
                    // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms; with a one-hour threshold, an
                    // entry written four days ago is deleted from the store, while one written two
                    // hours ago passes this check and is skipped below.
                    if (intervalRaw > 3 * 24 * 60 * 60 * 1000L) {
                        removeValue(key);
                        continue;
                    }

                    // Entries older than the threshold but younger than three days stay in the
                    // store, so a later call with a wider threshold can still return them.
                    if (intervalRaw > intervalThreshold) {
                        continue;
                    }

                    // Boolean.parseBoolean yields true only for the text "true" in any letter
                    // case, so any other stored text, including the marker that putValue writes
                    // for null, reads back as false.
                    valuesMap.put(key, Boolean.parseBoolean(jsonObject.get(
                            decrypt_string.decrypt(new int[]{12645, 19, 4, 9, 16, 0})).toString()));
                } catch (Throwable tr) {
                    // a broken entry stops loading without refreshing the memory cache
                    return valuesMap;
                }
            }
        } catch (Throwable tr) {
            return valuesMap;
        }

        // Clearing and refilling keeps the same map object for code that already holds a reference
        // to memoryCache.
        if (memoryCache == null) {
            memoryCache = new ConcurrentHashMap<>();
        } else {
            memoryCache.clear();
        }
        memoryCache.putAll(valuesMap);

        return valuesMap;
    }

    public static void putValue(final String key, Boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            String valueStr;
            // A null value is stored as a fixed marker string, so the entry and its timestamp are
            // still written.
            if (value == null) {
                valueStr = decrypt_string.decrypt(new int[]{5521});
            } else {
                valueStr = value.toString();
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[]{56758, 192, 215, 218, 195, 211}), valueStr);
            jsonObject.put(decrypt_string.decrypt(new int[]{46508, 216, 197, 193, 201}),
                    System.currentTimeMillis());
            store.put(key, jsonObject.toString());
            // Marks the memory map as stale so the next getCachedValues call rereads the store and
            // picks up this write.
            loaded.set(true);
        } catch (Throwable tr) {
            //ignore
        }
    }

    /**
     * Returns a fresh map on each call. The duration only matters when a reload happens, so calls
     * that return copies of memoryCache ignore it. Any exception gives an empty map.
     */
    public static Map<String, Boolean> getCachedValues(long duration) {
        try {
            if (loaded.get()) {
                synchronized (BooleanCache.class) {
                    // Checking the flag again inside the lock lets only one thread reload after a
                    // write; other waiting threads see false and fall through to the copy.
                    if (loaded.get()) {
                        Map<String, Boolean> valuesMap = loadValues(duration);
                        loaded.set(false);
                        return valuesMap;
                    }
                }
            }
            // A copy, so callers can change the result without touching the shared cache.
            return new HashMap<>(memoryCache);
        } catch (Throwable tr) {
            //ignore
        }
        return new HashMap<>();
    }

    /**
     * Returns null when the key is missing, the stored text is empty, or it is not valid JSON.
     */
    private static JSONObject readJson(String key) {
        String jsonString = store.getString(key, decrypt_string
                .decrypt(new int[]{36503}));
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return new JSONObject(jsonString);
        } catch (Throwable tr) {
            //ignore
        }
        return null;
    }

    /**
     * Returns the stored flag for one key only if it was written within duration milliseconds. It
     * returns null for an empty key, a missing or unparsable entry, a stale entry or any
     * exception, so null means "unknown" and not false.
     */
    public static Boolean getFreshValue(String key, long duration) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JSONObject jsonObject = readJson(key);
            if (jsonObject == null) {
                return null;
            }

            long timestamp = jsonObject.getLong(decrypt_string.decrypt(new int[]{57096, 124, 97, 101, 109}));
            // For example, an entry written 90,000 ms ago with a duration of 60,000 returns null,
            // while a duration of 120,000 returns the parsed value.
            if ((System.currentTimeMillis() - timestamp) > duration) {
                return null;
            }

            return Boolean.parseBoolean(jsonObject.getString(
                    decrypt_string.decrypt(new int[]{6469, 51, 36, 41, 48, 32})));
        } catch (Throwable tr) {
            //ignore
        }
        return null;
    }

    private static void removeValue(final String key) {
        store.remove(key);
    }
}
