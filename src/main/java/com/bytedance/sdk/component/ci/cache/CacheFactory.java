/*
 * Holds one process-wide DiskCache configuration, either supplied by the caller to init or built
 * by createCache under the app's cache directory. createCache reads the shared instance: with none
 * set it sizes from the heap limit and free disk space, otherwise it halves the current instance's
 * limits, so calling init again without a cache yields smaller limits. Each built configuration
 * reports itself enabled, and limited in whichever dimension has a nonzero limit.
 */
package com.bytedance.sdk.component.ci.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.decrypt_string;

import java.io.File;

public class CacheFactory implements DiskCache, Cloneable {

    private static volatile DiskCache instance;
    private long diskLimit;
    private int memoryLimit;
    private boolean memoryLimited;
    private boolean diskLimited;
    private File cacheDir;

    public CacheFactory(int memoryLimit, long diskLimit, File cacheDir) {
        // A zero limit marks that dimension as unlimited; any other value, even a negative one,
        // marks it limited.
        this(memoryLimit, diskLimit, memoryLimit != 0, diskLimit != 0, cacheDir);
    }

    private static long availableDiskBytes() {
        File f = Environment.getDataDirectory();
        StatFs stat = new StatFs(f.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes on the data partition, computed as block size times available block count.
        return blockSize * availableBlocks;
    }

    public CacheFactory(int memoryLimit, long diskLimit, boolean memoryLimited, boolean diskLimited, File cacheDir) {
        this.diskLimit = diskLimit;
        this.memoryLimit = memoryLimit;
        this.memoryLimited = memoryLimited;
        this.diskLimited = diskLimited;
        this.cacheDir = cacheDir;
    }

    public static DiskCache getInstance() {
        // Null until init has run.
        return instance;
    }

    public static void init(Context context, DiskCache diskCache) {
        if (diskCache != null) {
            CacheFactory.instance = diskCache;
            return;
        }
        // Only reached when no cache is supplied; the cache lives in a fixed subdirectory of the
        // app cache directory.
        instance = createCache(new File(context.getCacheDir(), decrypt_string.decrypt(new int[]{30115, 202, 206, 194, 196, 198})));
    }

    public static DiskCache createCache(File file) {
        // The result of mkdirs is ignored, so an already existing directory is fine.
        file.mkdirs();
        long diskSize;
        int memorySize;
        if (instance == null) {
            // First sizing uses one sixteenth of the heap limit and of free data-partition space,
            // then caps memory at 30 MiB and disk at 40 MiB.
            memorySize = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16;
            diskSize = availableDiskBytes() / 16;
            memorySize = Math.min(memorySize, 0x1E00000);
            diskSize = Math.min(diskSize, 0x2800000);
        } else {
            // Later calls halve the current instance's limits under the same caps.
            memorySize = Math.min(instance.getMemoryLimit() / 2, 0x1E00000);
            diskSize = Math.min(instance.getDiskLimit() / 2, 0x2800000);
        }
        // Floors apply last, so disk ends between 20 and 40 MiB and memory between 25 and 30 MiB.
        // Example: a 256 MiB heap gives 16 MiB, stays under the cap, then is raised to the 25 MiB
        // floor.
        Long diskLimit = Math.max(diskSize, 0x1400000);
        Integer memoryLimit = Math.max(memorySize, 0x1900000);
        return new CacheFactory(memoryLimit, diskLimit, file);
    }

    @Override
    @ATSMethod(1)
    public long getDiskLimit() {
        return diskLimit;
    }

    @Override
    @ATSMethod(2)
    public int getMemoryLimit() {
        return memoryLimit;
    }

    @Override
    @ATSMethod(3)
    public boolean isMemoryLimited() {
        return memoryLimited;
    }

    @Override
    @ATSMethod(4)
    public boolean isDiskLimited() {
        return diskLimited;
    }

    @Override
    @ATSMethod(5)
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    @ATSMethod(6)
    public boolean isEnabled() {
        return true;
    }
}
