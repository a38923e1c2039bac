/*
 * Starts background preloads of video files into one of two disk caches and lets callers cancel
 * them or hold them back while a namespace is active. preload() resolves a file name for the URL
 * and skips work that is already cached, already connected or already queued. It then registers a
 * DownloadTask2 in tasksByType and hands it to a small thread pool whose TaskQueue runs the newest
 * task first. Finished tasks drop out of tasksByType through taskListener. switchNamespace() and
 * the mode in VideoSettings.retryCount decide whether running tasks are paused, dropped or kept in
 * pendingRequests to be replayed once the namespace is cleared to null.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.DigestUtils;
import com.bykv.vk.openvk.component.video.database.CacheTypes;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.proxy.cache.BaseCache;
import com.bykv.vk.openvk.component.video.proxy.cache.DirectoryCache;
import com.bykv.vk.openvk.component.video.proxy.cache.LruDiskCache;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.common.decrypt_string;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheUpdater {
    /**
     * Lazily created by getInstance; volatile so the double-checked locking there never hands out
     * a partly built object.
     */
    private static volatile CacheUpdater instance = null;

    /**
     * The store, both caches, namespace and primary are volatile because setters and
     * switchNamespace may run on other threads than the ones reading them in preload.
     */
    private volatile VideoCacheStore cacheStore;
    private volatile LruDiskCache lruCache;
    private volatile DirectoryCache directoryCache;

    private volatile String namespace;
    private volatile boolean primary;

    /**
     * Two buckets, keys 0 and 1, one per cache type, each mapping a file name to its running or
     * queued task; every read and write synchronizes on this object.
     */
    private final SparseArray<Map<String, DownloadTask2>> tasksByType = new SparseArray<>(2);

    /**
     * Byte limit used when preload gets maxLength <= 0: 160 * 1024 = 163840 bytes.
     */
    private volatile int defaultMaxLength = 160 * 1024;

    /**
     * Requests held back while a namespace is set in mode 3; guarded by its own lock and replayed
     * by switchNamespace(..., null).
     */
    private final HashSet<PreloadRequest> pendingRequests = new HashSet<>();

    private final TaskQueue<Runnable> taskQueue;
    private final ExecutorService executor;

    /**
     * The queue must exist before the executor and only learns the executor afterwards, because
     * TaskQueue.offer reads the pool's live counts; setExecutor enforces that this happens exactly
     * once.
     */
    private CacheUpdater() {
        taskQueue = new TaskQueue<>();
        executor = createExecutor(taskQueue);
        taskQueue.setExecutor((ThreadPoolExecutor) executor);
        tasksByType.put(0, new HashMap<String, DownloadTask2>());
        tasksByType.put(1, new HashMap<String, DownloadTask2>());
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads from both constructing.
     */
    public static CacheUpdater getInstance() {
        if (instance == null) {
            synchronized (CacheUpdater.class) {
                if (instance == null) {
                    instance = new CacheUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Called by a task when it finishes; removes the entry under the task's originalUrl from that
     * task's bucket so the same file can be preloaded again.
     */
    private final DownloadTask2.Listener taskListener = new DownloadTask2.Listener() {
        @Override
        public void onTaskFinished(DownloadTask2 task) {
            int type = task.getKind();
            synchronized (tasksByType) {
                Map<String, DownloadTask2> map = tasksByType.get(type);
                if (map != null) {
                    map.remove(task.originalUrl);
                }
            }

            if (VideoSettings.logEnabled) {
                Log.d(decrypt_string.decrypt(new int[]{23306, 94, 75, 77, 85, 90, 88, 69, 82, 83, 85, 90, 120, 111, 102,
                        101, 107, 110, 111, 120}),
                        decrypt_string.decrypt(new int[]{31847, 6, 1, 19, 2, 21, 34, 31, 2, 4, 18, 19, 2, 75, 71, 12, 2,
                        30, 93, 71}) + task.originalUrl);
            }

        }
    };

    /**
     * Deque-backed work queue whose offer steers ThreadPoolExecutor: refusing an offer makes the
     * pool add a worker, and accepting puts the task at the head so the newest request is taken
     * first.
     */
    public static final class TaskQueue<T> extends LinkedBlockingDeque<T> {
        private ThreadPoolExecutor executor;

        private TaskQueue() {
        }

        /**
         * With corePoolSize 0 and an idle pool (poolSize 0, activeCount 0), the check below
         * returns false, so the executor starts a new thread for the task instead of queueing it.
         */
        @Override
        public boolean offer(T t) {
            synchronized (this) {
                int poolSize = executor.getPoolSize();
                int activeCount = executor.getActiveCount();
                int maximumPoolSize = executor.getMaximumPoolSize();
                // every worker is busy and the pool can still grow: refusing makes the executor start a new thread
                if (activeCount >= poolSize && poolSize < maximumPoolSize) {
                    if (VideoSettings.logEnabled) {
                        Log.i(decrypt_string.decrypt(new int[]{23056, 68, 81, 87, 79, 64, 66, 95, 72, 73, 79, 68, 68}),
                                decrypt_string.decrypt(new int[]{47847, 132, 149, 130, 134, 147, 130, 199, 137, 130,
                                144, 199, 151, 149, 130, 139, 136, 134, 131, 130, 149, 199, 147, 143, 149, 130, 134,
                                131}));
                    }
                    return false;
                }
            }

            // Head insertion gives LIFO order: if A then B are queued while all 4 threads are
            // busy, B runs before A.
            return offerFirst(t);
        }

        /**
         * One-shot wiring: a null argument throws NullPointerException and a second call throws
         * IllegalStateException, so offer never sees a missing or swapped executor.
         */
        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor == null) {
                    if (executor != null) {
                        this.executor = executor;
                    } else {
                        throw new NullPointerException(decrypt_string.decrypt(new int[]{20571, 62, 35, 62, 56, 46, 47,
                                52, 41, 123, 58, 41, 60, 46, 54, 62, 53, 47, 123, 56, 58, 53, 124, 47, 123, 57, 62, 123,
                                53, 46, 55, 55, 122}));
                    }
                } else {
                    throw new IllegalStateException(decrypt_string.decrypt(new int[]{41423, 150, 160, 186, 239, 172,
                            174, 161, 239, 160, 161, 163, 182, 239, 172, 174, 163, 163, 239, 188, 170, 187, 138, 183,
                            170, 172, 186, 187, 160, 189, 231, 230, 239, 160, 161, 172, 170, 238}));
                }
            }
        }
    }

    /**
     * Runs through TaskExecutor.runOnMainThread: it empties both buckets and the queue under the
     * tasksByType lock and only pauses the collected tasks after the lock is released.
     */
    public void cancelAll() {
        TaskExecutor.runOnMainThread(new NamedTask(decrypt_string.decrypt(new int[]{30718,
                157, 159, 144, 157, 155, 146, 191, 146, 146})) {
            @Override
            public void run() {
                ArrayList<DownloadTask2> list = new ArrayList<>();
                synchronized (tasksByType) {
                    final int size = tasksByType.size();
                    for (int i = 0; i < size; i++) {
                        Map<String, DownloadTask2> map = tasksByType.get(tasksByType.keyAt(i));
                        if (map != null) {
                            list.addAll(map.values());
                            map.clear();
                        }
                    }

                    // Clearing the queue drops tasks that were never started; they were also
                    // collected from the buckets above and are still paused below.
                    taskQueue.clear();
                }

                for (DownloadTask2 task : list) {
                    task.pause();
                    if (VideoSettings.logEnabled) {
                        Log.w(decrypt_string.decrypt(new int[]{30922, 158, 139, 141, 149, 154, 152, 133, 146, 147, 149,
                                154, 184, 175, 166, 165, 171, 174, 175, 184}),
                                decrypt_string.decrypt(new int[]{52475, 171, 137, 158, 151, 148, 154, 159, 175, 154,
                                136, 144, 193, 219}) + task + decrypt_string.decrypt(new int[]{10889, 165, 169, 234, 232,
                                231, 234, 236, 229, 236, 237, 168, 168, 168}));
                    }
                }
            }
        });
    }

    public void setLruCache(LruDiskCache lruCache) {
        this.lruCache = lruCache;
    }

    public void setCacheStore(VideoCacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    /**
     * Zero or negative values are ignored and the old limit stays in force; the log still prints
     * the argument that was passed.
     */
    public void setDefaultMaxLength(int defaultMaxLength) {
        if (defaultMaxLength > 0) {
            this.defaultMaxLength = defaultMaxLength;
        }
        if (VideoSettings.logEnabled) {
            Log.i(decrypt_string.decrypt(new int[]{47139, 119, 98, 100, 124, 115, 113, 108, 123, 122, 124, 115, 81, 70,
                    79, 76, 66, 71, 70, 81}),
                    decrypt_string.decrypt(new int[]{15195, 22, 58, 35, 11, 41, 62, 55, 52, 58, 63, 8, 50, 33, 62,
                    97, 123}) + defaultMaxLength);
        }
    }

    /**
     * Records the active namespace and which cache type it belongs to; a null ns lifts the hold
     * and replays queued requests, while a non-null ns pauses tasks according to
     * VideoSettings.retryCount.
     */
    public void switchNamespace(boolean directory, String ns) {
        namespace = ns;
        primary = directory;

        if (VideoSettings.logEnabled) {
            Log.i(decrypt_string.decrypt(new int[]{57268, 224, 245, 243, 235, 228, 230, 251, 236, 237, 235, 228, 198,
                    209, 216, 219, 213, 208, 209, 198}),
                    decrypt_string.decrypt(new int[]{49463, 68, 82, 67, 116, 66, 69, 69, 82, 89, 67, 103, 91, 86, 78,
                    124, 82, 78, 27, 23}) + ns);
        }

        // Clearing the namespace: pending requests are copied and the set emptied under its lock,
        // then replayed outside it, so preload can take its own locks without mutating the set
        // being iterated.
        if (ns == null) {
            HashSet<PreloadRequest> hashSet = null;
            synchronized (pendingRequests) {
                if (!pendingRequests.isEmpty()) {
                    hashSet = new HashSet<>(pendingRequests);
                    pendingRequests.clear();
                } else {
                    return;
                }
            }
            // Each request re-enters preload, so it goes through the cached-length,
            // open-connection and duplicate checks again before a task is made.
            for (PreloadRequest request : hashSet) {
                preload(request.useDirectory, request.skipHash, request.maxLength, request.url, request.headers, request.urls);
                if (VideoSettings.logEnabled) {
                    Log.i(decrypt_string.decrypt(new int[]{17124, 176, 165, 163, 187, 180, 182, 171, 188, 189, 187,
                            180, 150, 129, 136, 139, 133, 128, 129, 150}),
                            decrypt_string.decrypt(new int[]{33787, 136, 158, 143, 184, 142, 137, 137, 158, 149,
                            143, 171, 151, 154, 130, 176, 158, 130, 215, 219, 137, 158, 136, 142, 150, 158, 219,
                            139, 137, 158, 151, 148, 154, 159, 193, 219}) + request.url);
                }
            }
            return;
        }

        // Values 2 and 3 pause every task of both types; 3 also keeps their requests for replay; 1
        // stops only the task whose key equals ns; other values leave running tasks alone.
        final int mode = VideoSettings.retryCount;
        switch (mode) {
            case 2:
            case 3: {
                boolean reEnqueue = mode == 3;
                Collection<DownloadTask2> collection;
                HashSet<DownloadTask2> hashSet = null;
                synchronized (tasksByType) {
                    final int size = tasksByType.size();
                    for (int i = 0; i < size; i++) {
                        Map<String, DownloadTask2> map = tasksByType.get(tasksByType.keyAt(i));
                        if (map != null) {
                            collection = map.values();
                            if (collection != null && !collection.isEmpty()) {
                                if (hashSet == null) {
                                    hashSet = new HashSet<>();
                                }
                                hashSet.addAll(collection);
                            }
                            // Each bucket is cleared even when it was already empty, so no stale
                            // key keeps blocking a later preload of the same file.
                            map.clear();
                        }
                    }
                }
                if (hashSet != null && !hashSet.isEmpty()) {
                    for (DownloadTask2 task : hashSet) {
                        task.pause();
                        if (VideoSettings.logEnabled) {
                            Log.i(decrypt_string.decrypt(new int[]{13000, 156, 137, 143, 151, 152, 154, 135, 144, 145,
                                    151, 152, 186, 173, 164, 167, 169, 172, 173, 186}),
                                    decrypt_string.decrypt(new int[]{61423, 156, 138, 155, 172, 154, 157, 157, 138, 129,
                                    155, 191, 131, 142, 150, 164, 138, 150, 195, 207, 140, 142, 129, 140, 138, 131, 207,
                                    159, 157, 138, 131, 128, 142, 139, 213, 207}) + task.contentType);
                        }
                    }
                    // The requests are taken from each paused task's payload and cast to
                    // PreloadRequest; null payloads are skipped.
                    if (reEnqueue) {
                        synchronized (pendingRequests) {
                            for (DownloadTask2 task : hashSet) {
                                PreloadRequest request = (PreloadRequest) task.payload;
                                if (request != null) {
                                    pendingRequests.add(request);
                                }
                            }
                        }
                    }
                }
            }
            break;
            // In mode 1 the namespace is a file name key: only a task in the bucket for
            // `directory` whose key equals ns is removed and paused.
            case 1: {
                DownloadTask2 t = null;
                synchronized (tasksByType) {
                    final int type = CacheTypes.typeOf(directory);
                    Map<String, DownloadTask2> map = tasksByType.get(type);
                    if (map != null) {
                        t = map.remove(ns);
                    }
                }
                if (t != null) {
                    t.pause();
                }
            }
            break;
        }
    }

    public PreloadCallback getFallbackCallback() {
        return fallbackCallback;
    }

    private volatile PreloadCallback callback;
    private volatile PreloadCallback fallbackCallback;

    public synchronized void onProgress(long current, long total, long time) {

    }

    public PreloadCallback getCallback() {
        return callback;
    }

    /**
     * Immutable parameters of one preload call, kept so it can be replayed later with the same
     * arguments.
     */
    public static final class PreloadRequest {
        public final boolean useDirectory;
        public final boolean skipHash;
        public final int maxLength;
        public final String url;
        public final Map<String, String> headers;
        public final String[] urls;

        public PreloadRequest(boolean useDirectory, boolean skipHash, int maxLength, String url, Map<String, String> headers, String[] urls) {
            this.useDirectory = useDirectory;
            this.skipHash = skipHash;
            this.maxLength = maxLength;
            this.url = url;
            this.headers = headers;
            this.urls = urls;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || PreloadRequest.class != o.getClass()) {
                return false;
            }

            PreloadRequest req = (PreloadRequest) o;
            // Identity ignores headers and urls, so two requests differing only in those count as
            // one in pendingRequests, and HashSet.add keeps the first one stored; url must be
            // non-null.
            return useDirectory == req.useDirectory
                    && skipHash == req.skipHash
                    && maxLength == req.maxLength
                    && url.equals(req.url);
        }

        @Override
        public int hashCode() {
            // Mirrors equals over the same four fields; e.g. useDirectory true, skipHash false,
            // maxLength 100 gives 1, then 31, then 31*31+100 = 1061, then 1061*31 plus the url
            // hash.
            int result = useDirectory ? 1 : 0;
            result = result * 31 + (skipHash ? 1 : 0);
            result = result * 31 + maxLength;
            result = result * 31 + url.hashCode();
            return result;
        }
    }

    /**
     * Same as the full overload with no extra request headers.
     */
    public void preload(boolean useDirectory, boolean skipHash, int maxLength, String url, String... httpUrls) {
        preload(useDirectory, skipHash, maxLength, url, null, httpUrls);
    }

    /**
     * Each early return below means no task is created: missing cache or store, no URL or source
     * URLs, file already long enough, connection already open, task already registered, or the
     * namespace mode holds or drops the request.
     */
    public void preload(boolean useDirectory, boolean skipHash, int maxLength, String url, Map<String, String> headers, String... httpUrls) {
        final boolean debug = VideoSettings.logEnabled;
        if (debug) {
            Log.d(decrypt_string.decrypt(new int[]{11746, 182, 163, 165, 189, 178, 176, 173, 186, 187, 189, 178, 144,
                    135, 142, 141, 131, 134, 135, 144}),
                    decrypt_string.decrypt(new int[]{17924, 116, 118, 97, 104, 107, 101, 96, 36, 119, 112, 101, 118,
                    112, 36, 112901, 112901, 112901, 112901}));
        }

        // The directory cache serves useDirectory requests and the LRU cache serves the rest; both
        // refs are read once into locals so a concurrent setter cannot change them mid-call.
        BaseCache connector = useDirectory ? directoryCache : lruCache;
        final VideoCacheStore cacheStore = this.cacheStore;
        if (connector == null || cacheStore == null) {
            if (debug) {
                Log.e(decrypt_string.decrypt(new int[]{14142, 106, 127, 121, 97, 110, 108, 113, 102, 103, 97, 110, 76, 91,
                        82, 81, 95, 90, 91, 76}),
                        decrypt_string.decrypt(new int[]{21490, 145, 147, 145, 154, 151, 210, 157, 128, 210, 132, 155, 150,
                        151, 157, 162, 128, 157, 138, 139, 182, 176, 210, 156, 135, 158, 158, 210, 155, 156, 210, 162, 128,
                        151, 158, 157, 147, 150, 151, 128, 211, 211, 211}));
            }
            return;
        }

        if (TextUtils.isEmpty(url) || httpUrls == null || httpUrls.length <= 0) {
            return;
        }

        // E.g. maxLength 0 becomes defaultMaxLength, 163840 bytes unless setDefaultMaxLength
        // changed it.
        if (maxLength <= 0) {
            maxLength = defaultMaxLength;
        }

        // skipHash uses the URL itself as the cache file name; otherwise its digest is used, so
        // the same URL always maps to the same file and bucket key.
        String fileName = skipHash ? url : DigestUtils.hashString(url);
        final File f = connector.fileFor(fileName);
        // File.length() is 0 for a missing file, so only a file already holding at least maxLength
        // bytes is skipped; e.g. 200000 >= 163840 skips the download.
        if (f != null && f.length() >= maxLength) {
            if (debug) {
                Log.i(decrypt_string.decrypt(new int[]{950, 226, 247, 241, 233, 230, 228, 249, 238, 239, 233,
                        230, 196, 211, 218, 217, 215, 210, 211, 196}),
                        decrypt_string.decrypt(new int[]{11758, 128, 129, 206, 128, 139, 139, 138, 206, 158,
                        156, 139, 130, 129, 143, 138, 194, 206, 136, 135, 130, 139, 206, 157, 135, 148, 139,
                        212, 206}) + f.length() + decrypt_string.decrypt(new int[]{2066, 62, 50, 124, 119,
                        119, 118, 50, 98, 96, 119, 126, 125, 115, 118, 50, 97, 123, 104, 119, 40, 50}) + maxLength);
            }
            return;
        }

        // Skips when VideoUrlResolver already has a connection for this cache type and file name,
        // so a file is not fetched twice.
        if (VideoUrlResolver.getInstance().hasConnection(CacheTypes.typeOf(useDirectory), fileName)) {
            if (debug)
                Log.w(decrypt_string.decrypt(new int[]{49165, 89, 76, 74, 82, 93, 95, 66, 85, 84, 82, 93, 127,
                        104, 97, 98, 108, 105, 104, 127}),
                        decrypt_string.decrypt(new int[]{49678, 102, 111, 125, 46, 124, 123, 96, 96, 103, 96,
                        105, 46, 126, 124, 97, 118, 119, 46, 122, 111, 125, 101, 34, 46, 125, 101, 103, 126, 46,
                        126, 124, 107, 98, 97, 111, 106, 46, 104, 97, 124, 46, 101, 107, 119, 52, 46}) + url);
            return;
        }

        DownloadTask2 task = null;
        synchronized (tasksByType) {
            final int type = useDirectory ? 1 : 0;
            Map<String, DownloadTask2> map = tasksByType.get(type);
            // The duplicate check, the namespace rules and the map insert all happen under one
            // lock, so two concurrent calls for the same file cannot both create a task.
            if (map.containsKey(fileName)) {
                // is already downloading
                return;
            }

            PreloadRequest request = new PreloadRequest(useDirectory, skipHash, maxLength, url, headers, httpUrls);

            final String namespace = this.namespace;
            // With a namespace set, mode 3 stores the request for later replay, mode 2 discards
            // it, and mode 1 blocks only the file equal to the namespace in the primary cache
            // type; any other value falls through and downloads.
            if (namespace != null) {
                switch (VideoSettings.retryCount) {
                    case 3: {
                        // keep
                        synchronized (pendingRequests) {
                            pendingRequests.add(request);
                        }

                        if (debug) {
                            Log.w(decrypt_string.decrypt(new int[]{40265, 29, 8, 14, 22, 25, 27, 6, 17, 16,
                                    22, 25, 59, 44, 37, 38, 40, 45, 44, 59}),
                                    decrypt_string.decrypt(new int[]{47110, 101, 103, 104, 101, 99, 106, 38,
                                    118, 116, 99, 106, 105, 103, 98, 60, 38}) + url
                                    + decrypt_string.decrypt(new int[]{12428, 160, 172, 237, 232, 232, 172, 248,
                                    227, 172, 252, 233, 226, 232, 229, 226, 235, 172, 253, 249, 233, 249,
                                    233}));
                        }
                    }
                    return;
                    case 2: {
                        // drop
                        if (debug) {
                            Log.w(decrypt_string.decrypt(new int[]{3443, 39, 50, 52, 44, 35, 33, 60, 43, 42,
                                    44, 35, 1, 22, 31, 28, 18, 23, 22, 1}),
                                    decrypt_string.decrypt(new int[]{13937, 18, 16, 31, 18, 20, 29, 81, 1, 3,
                                    20, 29, 30, 16, 21, 75, 81}) + url);
                        }
                    }
                    return;
                    case 1: {
                        // Different cache type from the namespace's: the name cannot clash, so the
                        // download proceeds.
                        if (primary != useDirectory) {
                            break;
                        } else if (namespace.equals(fileName)) {
                            if (debug) {
                                Log.w(decrypt_string.decrypt(new int[]{17889, 181, 160, 166, 190, 177, 179, 174,
                                        185, 184, 190, 177, 147, 132, 141, 142, 128, 133, 132, 147}),
                                        decrypt_string.decrypt(new int[]{800, 67, 65, 78, 67, 69, 76, 0, 80, 82,
                                        69, 76, 79, 65, 68, 26, 0}) + url
                                        + decrypt_string.decrypt(new int[]{28840, 132, 136, 193, 220, 136, 193, 219,
                                        136, 216, 196, 201, 209, 193, 198, 207}));
                            }
                            return;
                        } else {
                            break;
                        }
                    }
                }
            }

            // Request headers are turned into a tag list with restricted names removed, then each
            // non-null tag is copied into a new PlaylistTag with the same name and value; no
            // headers leaves interceptors null.
            List<HlsPlaylist.PlaylistTag> formatHeaders = TaskExecutor.removeRestrictedHeaders(TaskExecutor.toHeaderList(headers));
            List<HlsPlaylist.PlaylistTag> interceptors = null;
            if (formatHeaders != null) {
                interceptors = new ArrayList<>(formatHeaders.size());
                for (HlsPlaylist.PlaylistTag pt : formatHeaders) {
                    if (pt != null) {
                        HlsPlaylist.PlaylistTag it = new HlsPlaylist.PlaylistTag(pt.name, pt.value);
                        interceptors.add(it);
                    }
                }
            }

            // The request is attached as the task's tag, and taskListener is what later removes
            // the task from its bucket when it finishes.
            task = new DownloadTask2.Builder()
                    .setConnector(connector)
                    .setCacheStore(cacheStore)
                    .setUrl(url)
                    .setFileName(fileName)
                    .setRequest(new UrlSelector(TaskExecutor.filterHttpUrls(httpUrls)))
                    .setInterceptors(interceptors)
                    .setMaxLength(maxLength)
                    .setListener(taskListener)
                    .setTag(request)
                    .build();

            // Registered before execute so that a second preload for the same file, arriving while
            // this one is queued, is rejected by the containsKey check.
            map.put(fileName, task);
        }
        // Submitted outside the lock; TaskQueue.offer and the rejection handler then decide
        // whether a new thread starts or the task waits at the head of the queue.
        executor.execute(task);
    }

    /**
     * Cancels a task in the bucket for useDirectory false, looked up by the hashed URL.
     */
    public void cancel(String url) {
        cancel(false, false, url);
    }

    /**
     * specificName must match the skipHash used in preload, or the derived key will differ and
     * nothing is cancelled; an empty url returns at once.
     */
    public void cancel(final boolean useDirectory, final boolean specificName, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        TaskExecutor.runOnMainThread(new NamedTask(decrypt_string.decrypt(new int[]{52921,
                218, 216, 215, 218, 220, 213, 153, 219, 153, 219, 153, 234})) {
            @Override
            public void run() {
                DownloadTask2 t = null;
                synchronized (tasksByType) {
                    final int type = CacheTypes.typeOf(useDirectory);
                    Map<String, DownloadTask2> map = tasksByType.get(type);
                    if (map != null) {
                        // Same naming rule as preload: the raw URL when specificName is set, its
                        // digest otherwise.
                        String fileName = specificName ? url : DigestUtils.hashString(url);
                        t = map.remove(fileName);
                    }
                }
                // Pausing happens after the lock is released; a removed task that is already
                // finished is still paused, and a missing key does nothing.
                if (t != null) {
                    t.pause();
                }
            }
        });
    }

    /**
     * Builds a pool with 0 core threads so idle threads end after 60 seconds, and at most one
     * thread per CPU, clamped to 1..4.
     */
    private static ExecutorService createExecutor(TaskQueue<Runnable> taskQueue) {
        int cpu = TaskExecutor.getCpuCount();
        // E.g. 8 CPUs gives 4 threads, and a reported count of 0 or less gives 1.
        if (cpu < 1) {
            cpu = 1;
        } else if (cpu > 4) {
            cpu = 4;
        }

        // The constructor casts the result to ThreadPoolExecutor, so this pool type has to be one.
        return new ExecutorPool(
                0,
                cpu,
                60L,
                TimeUnit.SECONDS,
                taskQueue,
                new DaemonThreadFactory(),
                new RejectedExecutionHandler() {
                    // Reached when offer refused and no thread could be added, e.g. the pool is
                    // already at its maximum; the task goes to the queue head instead of being
                    // dropped.
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // Add to head of queue
                        try {
                            taskQueue.offerFirst(r);
                            if (VideoSettings.logEnabled) {
                                Log.i(decrypt_string.decrypt(new int[]{15451, 15, 26, 28, 4, 11, 9, 20, 3, 2, 4, 15, 15}),
                                        decrypt_string.decrypt(new int[]{44090, 78, 91, 73, 81, 26, 72, 95, 80, 95, 89, 78,
                                        95, 94, 26, 83, 84, 26, 74, 72, 95, 86, 85, 91, 94, 95, 72, 22, 26, 74, 79, 78, 26,
                                        92, 83, 72, 73, 78, 27, 27, 27}));
                            }
                        } catch (Throwable t) {
                            // Any failure to enqueue is only printed, so that task is lost without
                            // an exception reaching the caller of execute.
                            t.printStackTrace();
                        }
                    }
                });
    }
}
