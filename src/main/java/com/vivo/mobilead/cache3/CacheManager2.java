/*
 * Keeps one process-wide DiskCache behind a singleton and forwards lookups, writes, removals,
 * clearing and path queries to it. init must run first: it builds the cache once, and until then
 * diskCache is null, so getEntry returns null, getPath returns a fixed decoded string, and put,
 * evict and clear do nothing. The cache folder goes under the external or the internal app cache
 * directory, depending on API level, granted storage access and a settings flag.
 */
package com.vivo.mobilead.cache3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.diskcache.CacheItem;
import com.vivo.mobilead.diskcache.CacheRecord;
import com.vivo.mobilead.diskcache.DiskCache;
import com.vivo.mobilead.util.SettingsManager;

import java.io.File;

public class CacheManager2 {
    /**
     * Set by the first init call and never reset, so later init calls with other limits have no
     * effect.
     */
    private static boolean initialized;
    /**
     * Static, so every reference to the singleton shares this cache, even though the instance
     * methods reach it through this.
     */
    private static DiskCache diskCache;

    /**
     * The nested holder class creates the single instance the first time InstanceHolder is loaded.
     */
    public static CacheManager2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns null until init has run, whatever diskCache holds.
     */
    public static DiskCache getCache() {
       if (!initialized) {
           return null;
       }
       return diskCache;
    }

    public static class InstanceHolder {
        private static final CacheManager2 INSTANCE = new CacheManager2();
        public static CacheManager2 get() {
            return INSTANCE;
        }
    }


    /**
     * A limit of zero or less leaves the builder's default in place; memCache caps the entry count
     * and diskCache the total size.
     */
    private static DiskCache buildCache(Context context, int memCache, int diskCache) {
        DiskCache.Builder builder = new DiskCache.Builder(context)
                .setCacheDir(getCacheDirectory(context));
        if (memCache > 0) {
            builder.setMaxCount(memCache);
        }
        if (diskCache > 0) {
            builder.setMaxSize((long) diskCache);
        }
        return builder.build();
    }

    /**
     * Synchronized, so two concurrent first calls cannot both build a cache.
     */
    public synchronized void init(Context context, int memCache,int diskCache){
        if (initialized) {
            return;
        }
        initialized = true;
        context.getApplicationContext();

        this.diskCache = buildCache(context, memCache, diskCache);
    }


    public CacheRecord getEntry(String key) {
        if (this.diskCache != null) {
            return this.diskCache.get(key);
        }
        return null;
    }

    public void put(String key, CacheItem entry) {
        if (this.diskCache != null) {
            if (entry != null) {
                this.diskCache.put(key, entry);
            }
        }
    }

    public void evict(String key) {
        if (this.diskCache != null) {
            // Null or empty keys are ignored rather than passed to the cache.
            if (!TextUtils.isEmpty(key)) {
                this.diskCache.remove(key);
            }
        }
    }

    public void clear() {
        if (this.diskCache != null) {
            this.diskCache.clear();
        }
    }

    public String getPath(String key) {
        if (this.diskCache != null) {
            return this.diskCache.getPath(key,true);
        }
        // Without a cache there is no path, so a fixed decoded string is returned instead.
        return decrypt_string.decrypt(new int[]{23463});
    }

    private static File getCacheDirectory(Context context) {
        File cacheDirectory;
        // Below Android 6 permissions are granted at install time, so no runtime check is made;
        // from Android 6 on, both decoded permissions must be granted.
        boolean flag = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ((context.checkSelfPermission(decrypt_string.decrypt(new int[]{56611,66,77,71,81,76,74,71,13,83,70,81,78,74,80,80,74,76,77,13,116,113,106,119,102,124,102,123,119,102,113,109,98,111,124,112,119,108,113,98,100,102})) == PackageManager.PERMISSION_GRANTED) &&
                        (context.checkSelfPermission(decrypt_string.decrypt(new int[]{9253,68,75,65,87,74,76,65,11,85,64,87,72,76,86,86,76,74,75,11,119,96,100,97,122,96,125,113,96,119,107,100,105,122,118,113,106,119,100,98,96})) == PackageManager.PERMISSION_GRANTED));
        // from Android 11 on, all-files access replaces the storage permissions
        flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : flag;
        // Even with storage access, the external directory is used only when the settings flag
        // allows it.
        flag = flag && SettingsManager.getInstance().isExternalCacheEnabled();
        String cache_path = decrypt_string.decrypt(new int[]{3739,237,250,255,196,237,242,255,254,244,182,248,250,248,243,254});
        // Both branches use the same subfolder name; if the external lookup throws, the internal
        // cache directory is used instead.
        try {
            if (flag) {
                cacheDirectory = new File(context.getExternalCacheDir(), cache_path);
            } else {
                cacheDirectory = new File(context.getCacheDir(), cache_path);
            }
        } catch (Exception e) {
            cacheDirectory = new File(context.getCacheDir(), cache_path);
        }
        return cacheDirectory;
    }

}
