/*
 * Creates registry items by reflection and caches them in a static map keyed by a name plus the
 * item type's canonical name. getOrCreate returns the cached item if present. Otherwise it
 * instantiates, through a no-argument constructor, a class named after the given type with a fixed
 * suffix added. remove drops the cached entry, so the next getOrCreate builds a new one.
 */
package com.qq.e.comm.plugin.registry;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.HashMap;

/**
 * Caches registry item instances created by reflection, keyed by name and type.
 */
public class ServiceLocator {
    private static final String TAG = "com.qq.e.comm.plugin.h.a";
    private static final HashMap<String, RegistryItem> cache = new HashMap<>();


    private static <T extends RegistryItem> String buildKey(String key, Class<T> cls) {
        // Joins the key and the type with a fixed separator, so the same name used with two types
        // gives two entries.
        return key + decrypt_string.decrypt(new int[]{23971, 252}) + cls.getCanonicalName();
    }


    public static <T extends RegistryItem> T getOrCreate(String key, Class<T> value) {
        String mKey = buildKey(key, value);
        RegistryItem iRegistryItem = cache.get(mKey);
        if (iRegistryItem == null) {
            // The lock is per type, so callers creating different types do not block each other.
            synchronized (value) {
                try {
                    iRegistryItem = (RegistryItem) Class.forName(value.getName() + decrypt_string.decrypt(new int[]{46847, 182, 146, 143, 147})).newInstance();
                    cache.put(mKey, iRegistryItem);
                } catch (Throwable th) {
                    Logger2.logException(TAG, decrypt_string.decrypt(new int[]{25541, 134, 164, 169, 169, 167, 164, 166, 174, 134, 160, 171, 177, 160, 183, 229, 162, 160, 177, 134, 164, 169, 169, 167, 164, 166, 174, 229, 160, 183, 183, 170, 183}), th);
                }
            }
        }
        // Unchecked cast; the result is null when creation failed.
        return (T) iRegistryItem;
    }

    public static <T extends RegistryItem> void remove(String str, Class<T> cls) {
        cache.remove(buildKey(str, cls));
    }
}
