/*
 * Keeps a size-bounded cache of files in one directory and evicts the least recently accessed ones
 * first. Entries maps each file name to its File in access order. The constructor indexes the
 * files already on disk in the background, obtainFile registers new keys, and each change
 * schedules a debounced trim. trimTo walks the entries, skips keys pinned through acquire and
 * release, renames the evicted files, tells the listeners, and deletes the renamed files on
 * another task. A read-write lock guards entries, and lookups also lock the map itself.
 */
package com.bykv.vk.openvk.component.video.proxy.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.CacheUpdater;
import com.bykv.vk.openvk.component.video.cache.VideoSettings;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskRunner;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruDiskCache extends BaseCache {
    public final File directory;
    /**
     * Access order means get and put move a key to the end, so iteration runs from least to most
     * recently used, which is the order trimTo evicts in.
     */
    private final LinkedHashMap<String, File> entries = new LinkedHashMap(0, 0.75F, true);
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock readLock;
    private final ReentrantReadWriteLock.WriteLock writeLock;
    private final Set<EvictionListener> listeners;
    private final UsageCounter refCounter;
    private final Runnable trimTask;
    private final Handler handler;
    /**
     * Byte limit, 104857600 (100 MiB) by default; volatile so a trim running on a worker thread
     * sees the value written by setMaxSize.
     */
    private volatile long maxSize;
    /**
     * Fraction of maxSize that a trim cuts down to, so one trim frees headroom instead of stopping
     * just under the limit.
     */
    private volatile float trimRatio;

    public LruDiskCache(File directory) throws IOException {
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();
        this.listeners = Collections.newSetFromMap(new ConcurrentHashMap());
        this.maxSize = 104857600L;
        this.trimRatio = 0.5F;
        this.refCounter = new UsageCounter();
        // Runs on the main looper only to hand trimTo to a background task. It reads maxSize when
        // it fires, so the latest setMaxSize value is used.
        this.trimTask = new Runnable() {
            public void run() {
                TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{26690, 33, 46, 39, 35, 44, 55, 50, 1, 47, 38}), 1) {
                    public void run() {
                        LruDiskCache.trimAsync(LruDiskCache.this, LruDiskCache.this.maxSize);
                    }
                });
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        // The directory must exist, be a directory, and be readable and writable; otherwise the
        // IOException message carries the results of these four checks.
        if (directory != null && directory.exists() && directory.isDirectory() && directory.canRead() && directory.canWrite()) {
            this.directory = directory;
            // Files already on disk are indexed in the background, so lookups right after
            // construction can miss them until loadEntries finishes.
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{12076, 104, 69, 95, 71, 96, 94, 89, 111, 77, 79, 68, 73}), 5) {
                public void run() {
                    LruDiskCache.loadEntriesAsync(LruDiskCache.this);
                }
            });
        } else {
            String message = directory == null ? decrypt_string.decrypt(new int[]{25592, 216, 156, 145, 138, 216, 150, 141, 148, 148}) : decrypt_string.decrypt(new int[]{6346, 175, 178, 163, 185, 190, 185, 240, 234}) + directory.exists() + decrypt_string.decrypt(new int[]{35790, 226, 238, 167, 189, 138, 167, 188, 171, 173, 186, 161, 188, 183, 244, 238}) + directory.isDirectory() + decrypt_string.decrypt(new int[]{11769, 213, 217, 154, 152, 151, 171, 156, 152, 157, 195, 217}) + directory.canRead() + decrypt_string.decrypt(new int[]{7896, 244, 248, 187, 185, 182, 143, 170, 177, 172, 189, 226, 248}) + directory.canWrite();
            throw new IOException(decrypt_string.decrypt(new int[]{51376, 212, 217, 194, 144, 213, 194, 194, 223, 194, 145, 144, 144}) + message);
        }
    }

    public interface EvictionListener {
        void onFilesEvicted(Set<String> keys);

        void onFileAdded(String fileName);
    }

    /**
     * Counts how often each key is pinned; a key is in use while it has a count, and empty keys
     * are ignored.
     */
    public static final class UsageCounter {
        private final Map<String, Integer> counts;

        private UsageCounter() {
            this.counts = new HashMap();
        }

        public synchronized void increment(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer count = this.counts.get(key);
                if (count == null) {
                    this.counts.put(key, 1);
                } else {
                    this.counts.put(key, count + 1);
                }

            }
        }

        public synchronized void decrement(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer count = this.counts.get(key);
                if (count != null) {
                    // A count reaching zero removes the key instead of storing 0, so isInUse only
                    // tests presence. Decrementing an absent key does nothing, so surplus releases
                    // never go negative.
                    if (count == 1) {
                        this.counts.remove(key);
                    } else {
                        this.counts.put(key, count - 1);
                    }

                }
            }
        }

        public synchronized boolean isInUse(String key) {
            if (!TextUtils.isEmpty(key)) {
                return this.counts.containsKey(key);
            } else {
                return false;
            }
        }
    }

    public static void loadEntriesAsync(LruDiskCache lruDiskCache) {
        lruDiskCache.loadEntries();
    }

    public static long getMaxSize(LruDiskCache lruDiskCache) {
        return lruDiskCache.maxSize;
    }

    /**
     * Removing the pending callback first debounces the trim: a burst of changes leads to one
     * trim, 10 s after the last change.
     */
    private void scheduleTrim() {
        this.handler.removeCallbacks(this.trimTask);
        this.handler.postDelayed(this.trimTask, 10000L);
    }

    @Override
    public File findFile(String key) {
        // tryLock returns null at once while another thread holds the write lock, as loadEntries
        // and trimTo do, so null means either busy or not cached.
        if (this.readLock.tryLock()) {
            File file;
            // An access-ordered get reorders the map, so readers sharing the read lock must still
            // serialize on the map itself.
            synchronized (this.entries) {
                file = this.entries.get(key);
            }
            this.readLock.unlock();
            return file;
        }
        return null;
    }

    /**
     * Holds the write lock for the whole scan so no lookup sees a half-built index. Only plain
     * files are indexed; subdirectories are skipped.
     */
    private void loadEntries() {
        this.writeLock.lock();

        try {
            File[] candidates = this.directory.listFiles();
            if (candidates != null && candidates.length > 0) {
                final HashMap ts = new HashMap(candidates.length);
                ArrayList<File> temp = new ArrayList(candidates.length);

                for (File candidate : candidates) {
                    if (candidate.isFile()) {
                        temp.add(candidate);
                        ts.put(candidate, candidate.lastModified());
                    }
                }

                // Oldest files first, so the access order starts from modification time.
                Collections.sort(temp, new Comparator<File>() {
                    public int compare(File x, File y) {
                        long diff = (Long) ts.get(x) - (Long) ts.get(y);
                        if (diff < 0L) {
                            return -1;
                        } else {
                            return diff > 0L ? 1 : 0;
                        }
                    }
                });

                for (File candidate : temp) {
                    // Inserting in ascending modification time makes the newest file the most
                    // recently used. The file name is the key, which matches obtainFile's new
                    // File(directory, key).
                    this.entries.put(this.keyOf(candidate), candidate);
                }
            }
        } finally {
            this.writeLock.unlock();
        }

        this.scheduleTrim();
    }

    private String keyOf(File file) {
        return file.getName();
    }

    public static void trimAsync(LruDiskCache cache, long maxSizeBytes) {
        cache.trimTo(maxSizeBytes);
    }

    /**
     * The new limit takes effect through the trim scheduled here, about 10 s later, not at once.
     */
    public void setMaxSize(long maxSizeBytes) {
        this.maxSize = maxSizeBytes;
        this.scheduleTrim();
    }

    public void addListener(EvictionListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override
    public File obtainFile(String key) {
        this.readLock.lock();
        File file;
        synchronized (this.entries) {
            file = this.entries.get(key);
        }
        this.readLock.unlock();
        if (file != null) {
            return file;
        } else {
            // An unknown key gets a path in the directory. The file need not exist yet;
            // File.length counts it as 0 until something writes it.
            file = new File(this.directory, key);
            this.writeLock.lock();
            this.entries.put(key, file);
            this.writeLock.unlock();

            for (EvictionListener listener : this.listeners) {
                listener.onFileAdded(key);
            }

            this.scheduleTrim();
            return file;
        }
    }

    /**
     * Cancels pending updates, clears records of type 0, drops any delayed trim and runs trimTo(0)
     * now. Every tracked file that is not pinned and can be renamed is evicted. If all tracked
     * files are empty, the sum 0 is already within the limit and nothing is removed.
     */
    public void clearCache() {
        CacheUpdater.getInstance().cancelAll();
        Context context = VideoSettings.getContext();
        if (context != null) {
            VideoCacheStore.getInstance(context).clearType(0);
        }

        this.handler.removeCallbacks(this.trimTask);
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{20212, 151, 152, 145, 149, 134}), 1) {
            public void run() {
                LruDiskCache.trimAsync(LruDiskCache.this, 0L);
            }
        });
    }

    /**
     * Pins a key so trimTo skips its file; each acquire needs a matching release.
     */
    @Override
    public void acquire(String key) {
        if (!TextUtils.isEmpty(key)) {
            this.refCounter.increment(key);
        }
    }

    @Override
    public void release(String key) {
        if (!TextUtils.isEmpty(key)) {
            this.refCounter.decrement(key);
        }
    }

    /**
     * Adds up the sizes of all entries and, when the total exceeds maxSizeBytes, evicts down to
     * maxSizeBytes times trimRatio. Example: a limit of 104857600 with ratio 0.5 gives a threshold
     * of 52428800, so a 120 MiB cache loses its least recently used unpinned files until the total
     * reaches 50 MiB or less, or the entries run out.
     */
    private void trimTo(final long maxSizeBytes) {
        final Set<File> left = new HashSet();
        this.writeLock.lock();
        long sum = 0L;
        Set<String> removals = null;
        try {
            for (Map.Entry<String, File> entry : this.entries.entrySet()) {
                sum += entry.getValue().length();
            }

            // Within the limit the trim ends here, with no listener calls and no deletion task.
            if (sum <= maxSizeBytes) {
                this.writeLock.unlock();
                return;
            }
            long threshold = (long) ((float) maxSizeBytes * this.trimRatio);

            removals = new HashSet();
            Iterator<Map.Entry<String, File>> iterator = this.entries.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, File> entry = iterator.next();
                File file = entry.getValue();
                // A missing file is dropped from the map without renaming. File.length already
                // counted it as 0, so the sum is left unchanged.
                if (file == null || !file.exists()) {
                    removals.add(entry.getKey());
                } else {
                    String key = this.keyOf(file);
                    if (!this.refCounter.isInUse(key)) {
                        long size = file.length();
                        // Rename first; the renamed files are deleted in the background.
                        File newFile = new File(file.getAbsolutePath() + decrypt_string.decrypt(new int[]{18190, 35, 122, 99, 126}));
                        // Renaming frees the key's path at once while the slow deletes happen
                        // after the lock is released. If renameTo fails, the file and its entry
                        // stay and the sum is unchanged.
                        if (file.renameTo(newFile)) {
                            left.add(newFile);
                            sum -= size;
                            removals.add(entry.getKey());
                        }
                    }
                }

                // Checked after every entry, including pinned files and failed renames.
                if (sum <= threshold) {
                    break;
                }
            }

            // Removals are applied after the walk because changing the map while iterating its
            // entry set would throw ConcurrentModificationException.
            for (String removal : removals) {
                this.entries.remove(removal);
            }

            this.writeLock.unlock();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } finally {
                this.writeLock.unlock();
            }
        }

        // Listeners are called outside the write lock with the keys that were removed.
        for (EvictionListener listener : this.listeners) {
            listener.onFilesEvicted(removals);
        }

        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{37141, 97, 103, 124, 120, 70, 124, 111, 112}), 1) {
            public void run() {
                for (File file : left) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {

                    }
                }
            }
        });
    }
}
