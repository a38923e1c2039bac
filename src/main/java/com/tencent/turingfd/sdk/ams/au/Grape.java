/*
 * Keeps one process-wide key-value configuration, reached through INSTANCE, and answers lookups
 * from it. getConfig reads the serialized config from a cache file the first time it is called,
 * under the read lock, and the loaded flag keeps that read to a single time. setConfig replaces
 * the config under the write lock and can also write it to the same file. getValue, getBoolean,
 * getMergedList and getValueSet all read through getConfig, and the list and set getters fall back
 * to StringTable defaults when no config exists.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Grape {

    public static final String KEY_LIST = StringTable.get(StringTable.KEY_LIST);
    public static final String DEFAULT_DRM_SCHEMES = StringTable.get(StringTable.DEFAULT_DRM_SCHEMES);
    /**
     * 32 hours in milliseconds, which is 115,200,000.
     */
    public static final long CACHE_EXPIRY_MS = TimeUnit.HOURS.toMillis(32);
    public static final Grape INSTANCE = new Grape();

    /**
     * Null means no config was ever set or the cached file could not be read.
     */
    public volatile ConfigData config = null;
    /**
     * Set to true after the first load attempt, even if it failed, so a failed disk read is not
     * retried until setConfig runs.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final boolean getBoolean(String key, boolean defaultValue) {
        String value = getValue(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            // Any positive integer counts as true, so "1" and "7" give true and "0" or "-2" give
            // false; text that is not a number returns defaultValue.
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final String getValue(String key) {

        if (key == null) {
            return null;
        }

        // This may trigger the one-time disk load.
        ConfigData data = getConfig();

        if (data == null || data.values == null) {
            return null;
        }

        return data.values.get(key);
    }

    /**
     * Joins the configured list with an extra list and removes duplicates through a HashSet, so
     * the output order follows hash order. For example, with items a, b and b, c, each of a, b and
     * c appears once. Empty items are dropped.
     */
    public String getMergedList() {
        // Without a config the built-in default list is used. The extra list below still comes
        // from getValue and is null in that case.
        String value = !hasConfig() ?
                StringTable.get(StringTable.DEFAULT_LIST) :
                getValue(decrypt_string.decrypt(new int[]{34032, 145, 175, 150, 175, 159, 155, 175, 147}));
        String extraValue = getValue(decrypt_string.decrypt(new int[]{18028, 13, 51, 10, 51, 3, 7, 51, 31}));
        HashSet hashSet = new HashSet();
        String separator = decrypt_string.decrypt(new int[]{65054, 50});
        if (!TextUtils.isEmpty(value)) {
            for (String item : value.split(separator)) {
                if (!TextUtils.isEmpty(item)) {
                    hashSet.add(item);
                }
            }
        }
        // Extra items are only merged when both the Herbaceous instance and Scorpius report
        // enabled.
        if (!TextUtils.isEmpty(extraValue) && Herbaceous.instance.get().isEnabled() && Scorpius.isEnabled()) {
            for (String item : extraValue.split(separator)) {
                if (!TextUtils.isEmpty(item)) {
                    hashSet.add(item);
                }
            }
        }
        // Returns null rather than an empty string when nothing survives.
        if (hashSet.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String item = (String) it.next();
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public Set<String> getValueSet() {
        String value = !hasConfig() ?
                StringTable.get(StringTable.DEFAULT_SET) :
                getValue(decrypt_string.decrypt(new int[]{60161, 113, 94, 109, 94, 105, 94, 109}));
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Set<String> hashSet = new HashSet();
        // Unlike getMergedList, empty segments between adjacent separators are kept as empty
        // strings in the set.
        Collections.addAll(hashSet, value.split(decrypt_string.decrypt(new int[]{62285, 97})));
        return hashSet;
    }

    public void setConfig(ConfigData data, boolean persist) {
        // The write lock excludes every getConfig caller, so readers never see a half-applied
        // update.
        lock.writeLock().lock();
        try {
            if (persist) {
                Draco binaryStream = new Draco(128);
                data.writeTo(binaryStream);
                byte[] bytes = binaryStream.toByteArray();
                String cacheFilePath = getCacheFilePath();
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    // FileOutputStream truncates any existing cache file before the new bytes are
                    // written.
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(cacheFilePath));
                    bufferedOutputStream.write(bytes);
                    bufferedOutputStream.flush();
                } catch (Throwable th) {
                    // A failed write still applies the config in memory
                } finally {
                    IoUtils.closeQuietly(bufferedOutputStream);
                }
            }
        } finally {
            // Runs in finally, so the config is applied and marked loaded even if serialization
            // throws. That exception still propagates to the caller afterwards.
            this.config = data;
            loaded.set(true);
            lock.writeLock().unlock();
        }
    }

    public String getCacheFilePath() {
        Context appContext;
        // The context is read under the holder's class lock.
        synchronized (AppContextHolder.class) {
            appContext = AppContextHolder.context;
        }
        File dir = appContext.getDir(decrypt_string.decrypt(
                new int[]{15192, 44, 45, 42, 49, 54, 63, 62, 60}), 0);
        // On failure a fixed fallback string is returned instead of a real path. The same happens
        // below when the subdirectory cannot be created.
        if (dir == null) {
            return decrypt_string.decrypt(new int[]{56245});
        }
        File file = new File(dir.getAbsolutePath() +
                File.separator + decrypt_string.decrypt(new int[]{33092, 117, 118}));
        if (!file.exists() && !file.mkdirs()) {
            return decrypt_string.decrypt(new int[]{38766});
        }
        return file.getAbsolutePath() + File.separator +
                Bilberry.tag + decrypt_string.decrypt(new int[]{57412, 27}) +
                decrypt_string.decrypt(new int[]{46617, 120, 108}) +
                decrypt_string.decrypt(new int[]{31503, 80}) +
                decrypt_string.decrypt(new int[]{30038, 103});
    }

    // Loads the cached config from disk once; later calls return the loaded value
    public final ConfigData getConfig() {
        // Many readers can hold the read lock together, so the check is repeated inside the
        // synchronized block to make only one of them read the file.
        lock.readLock().lock();
        try {
            if (loaded.get()) {
                return config;
            }
            synchronized (loaded) {
                if (!loaded.get()) {
                    ConfigData data = null;
                    try {
                        data = new ConfigData();
                        byte[] bytes = IoUtils.readBytes(getCacheFilePath());
                        data.readFrom(new Dorado(bytes));
                    } catch (Throwable th) {
                        // Any read or parse failure leaves the config null, and loaded still
                        // becomes true.
                        data = null;
                    }
                    config = data;
                    loaded.set(true);
                }
            }
            return config;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final ConfigInfo getConfigInfo() {
        ConfigData data = getConfig();
        // Null when no config is loaded.
        return data == null ? null : data.info;
    }

    public final boolean hasConfig() {
        return getConfig() != null;
    }
}
