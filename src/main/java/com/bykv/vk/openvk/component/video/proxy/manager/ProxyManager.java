/*
 * Sets up a local video proxy on first use: a disk cache under the app's cache directory, global
 * cache and network settings, and one worker thread that turns submitted video descriptions into
 * preload requests. The singleton built by InstanceHolder runs initialize in its constructor, and
 * submit calls initialize again, which returns early once the worker exists. ProxyWorker receives
 * tasks through preparedQueue, fills in their URLs and size in prepareTasks, moves them to
 * runQueue and executes them by type, recycling task objects into a bounded pool. getProxyUrl only
 * asks the resolver for a URL and never checks the worker.
 */
package com.bykv.vk.openvk.component.video.proxy.manager;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.cache.CacheUpdater;
import com.bykv.vk.openvk.component.video.config.VideoConfig;
import com.bykv.vk.openvk.component.video.cache.VideoSettings;
import com.bykv.vk.openvk.component.video.cache.VideoUrlResolver;
import com.bykv.vk.openvk.component.video.proxy.cache.LruDiskCache;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.bytedance.sdk.component.thread.executor.NamedThread;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ProxyManager {
    public static final boolean debugEnabled = Logger2.isEnabled();
    private ProxyWorker proxyWorker;
    private HashMap<String, Boolean> cacheStatus = new HashMap<>();

    public static ProxyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Makes the cache directory and returns null when the cache constructor rejects it. The limit
     * of 100 * 1024 * 1024 = 104857600 bytes equals the cache's default, and setting it also
     * schedules a trim 10 s later.
     */
    private static LruDiskCache createDiskCache() {
        File file = new File(SdkConfig.getContext().getCacheDir(), decrypt_string.decrypt(new int[]{5661, 109, 111, 114, 101, 100, 66, 126, 124, 126, 117, 120}));
        if (!file.exists()) {
            file.mkdirs();
        }

        LruDiskCache diskCache1 = null;

        try {
            diskCache1 = new LruDiskCache(file);
            diskCache1.setMaxSize(100 * 1024 * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return diskCache1;
    }

    /**
     * Returns true at once when the worker exists. Otherwise it builds the disk cache, the global
     * settings and the worker, returning false if the cache cannot be created or if any step from
     * creating the worker to setting the timeouts throws.
     */
    public boolean initialize() {
        if (this.proxyWorker != null) {
            return true;
        }

        LruDiskCache diskCache = createDiskCache();
        if (diskCache == null) {
            return false;
        }

        VideoSettings.setCanCache(true);
        VideoSettings.enabled = true;
        VideoSettings.setMaxConnections(1);
        VideoUrlResolver.getInstance().start();

        try {
            ProxyWorker proxyWorker = new ProxyWorker();
            this.proxyWorker = proxyWorker;
            proxyWorker.setName(decrypt_string.decrypt(new int[]{39662, 141, 157, 132, 177, 152, 135, 138, 139, 129, 177, 141, 143, 141, 134, 139, 177, 158, 156, 139, 130, 129, 143, 138, 139, 156}));
            this.proxyWorker.start();
            VideoSettings.init(diskCache, SdkConfig.getContext());
            // Each of the three timeouts is 30 s.
            VideoConfig.connectTimeout = 30;
            VideoConfig.readTimeout = 30;
            VideoConfig.writeTimeout = 30;
        } catch (Exception e) {
            return false;
        }
        // Reached only when setup succeeds; (1024 * 1024 * 10) - 1 = 10485759 bytes.
        CacheUpdater.getInstance().setDefaultMaxLength((1024 * 1024 * 10) - 1);

        return true;
    }

    /**
     * Setup is tried when the singleton is built; if it fails, proxyWorker stays null and each
     * submit tries again.
     */
    private ProxyManager() {
        this.initialize();
    }

    /**
     * True only means the source was queued for the worker; the preload itself happens later on
     * the worker thread.
     */
    public boolean submit(VideoAdInfo sourceModel) {
        if (this.initialize()) {
            this.proxyWorker.submit(sourceModel);
            return true;
        }

        return false;
    }

    /**
     * Prefers the source URL and falls back to the source id. Example: an empty source URL with id
     * abc passes hasSourceUrl false, abc as the URL and abc again as the id.
     */
    public String getProxyUrl(VideoAdInfo source) {
        if (source == null) {
            return null;
        }

        boolean hasSourceUrl = !TextUtils.isEmpty(source.getSourceUrl());
        String url = hasSourceUrl ? source.getSourceUrl() : source.getSourceId();

        return VideoUrlResolver.getInstance().buildProxyUrl(false, hasSourceUrl, url, source.getSourceId());
    }

    /**
     * Class initialization creates the instance on the first getInstance call, and the JVM makes
     * that initialization thread-safe.
     */
    public static class InstanceHolder {
        private static final ProxyManager instance = new ProxyManager();

        public static ProxyManager getInstance() {
            return instance;
        }
    }

    /**
     * The single consumer thread. It synchronizes on itself, and enqueue and dispatch notify it
     * after adding work.
     */
    public class ProxyWorker extends NamedThread {
        /**
         * Caps recycled Task objects at 10. offer drops any extra task, and poll returns null when
         * the pool is empty, so obtainTask then makes a new one.
         */
        private final Queue<Task> taskPool = new ArrayBlockingQueue(10);
        private Queue<Task> runQueue = new LinkedBlockingQueue();
        private boolean running = true;

        /**
         * Tasks from submit wait here, with only type and source set, until prepareTasks fills
         * them in.
         */
        private Queue<Task> preparedQueue = new LinkedBlockingQueue();

        public ProxyWorker() {
            super(decrypt_string.decrypt(new int[]{52686, 152, 167, 170, 171, 161, 141, 175, 173, 166, 171, 158, 188, 171, 162, 161, 175, 170, 171, 188, 234, 158, 188, 171, 130, 161, 175, 170, 154, 166, 188, 171, 175, 170}));
        }

        /**
         * Adding and notifying under the monitor means run either sees the task before it waits or
         * is woken by this notify, so no submission is lost.
         */
        private synchronized void enqueue(Task task) {
            this.ensureThread();
            this.preparedQueue.add(task);
            this.notify();
        }

        /**
         * Not synchronized; it touches only the thread-safe taskPool and the task's own fields.
         */
        private Task obtainTask(int type, VideoAdInfo source) {
            this.ensureThread();
            String s = decrypt_string.decrypt(new int[]{58672, 64, 95, 95, 92, 10, 16}) + this.taskPool.size();
            LogUtils.debug(decrypt_string.decrypt(new int[]{59814, 240, 207, 194, 195, 201, 229, 199, 197, 206, 195, 246, 212, 195, 202, 201, 199, 194, 195, 212}), s);
            Task task = this.taskPool.poll();
            if (task == null) {
                task = new Task();
            }

            task.type = type;
            task.source = source;
            return task;
        }

        private void dispatch(Task task) {
            this.ensureSync();
            if (task == null) {
                return;
            }

            this.runQueue.offer(task);
            this.notify();
        }

        @Override
        public void run() {
            // Each pass holds the monitor while it prepares and runs every queued task, then wait
            // releases the monitor so enqueue can add more.
            while (this.running) {
                synchronized (this) {
                    if (!this.preparedQueue.isEmpty()) {
                        this.prepareTasks();
                    }

                    while (!this.runQueue.isEmpty()) {
                        Task task = this.runQueue.poll();
                        if (task == null) {
                            continue;
                        }

                        // Within this class only submit creates tasks, and always of type 0. Type
                        // 1 cancels one URL, 2 cancels all, 3 also asks both configured caches to
                        // clear, and 4 cancels all and clears running.
                        switch (task.type) {
                            case 0:
                                // Only URLs that TaskExecutor.isHttpUrl accepts are preloaded, and
                                // the array may be empty after filtering. canVerify is true when
                                // the task has a source URL as its cache key.
                                if (!(task.urls == null || task.urls.length <= 0)) {
                                    ArrayList<String> tempUrlList = new ArrayList<>();

                                    for (String url : task.urls) {
                                        boolean valid = TaskExecutor.isHttpUrl(url);
                                        if (valid) {
                                            tempUrlList.add(url);
                                        }
                                    }
                                    String[] urls = tempUrlList.toArray(new String[tempUrlList.size()]);

                                    boolean canVerify = !TextUtils.isEmpty(task.cacheKey);
                                    CacheUpdater.getInstance().preload(false, canVerify, task.sizeHint, task.url, urls);
                                }
                                break;
                            case 1:
                                CacheUpdater.getInstance().cancel(task.url);
                                break;
                            case 2:
                                CacheUpdater.getInstance().cancelAll();
                                break;
                            case 3:
                                CacheUpdater.getInstance().cancelAll();
                                if (VideoSettings.getCacheConfig() != null) {
                                    VideoSettings.getCacheConfig().clearAsync();
                                }

                                if (VideoSettings.getConfig() != null) {
                                    VideoSettings.getConfig().clearCache();
                                }
                                break;
                            case 4:
                                CacheUpdater.getInstance().cancelAll();
                                this.running = false;
                                break;
                            default:
                                break;
                        }

                        // Every task goes back to the pool after it runs, whatever its type.
                        this.recycleTask(task);
                    }

                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop carries on while running is true.
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Drains preparedQueue and fills each task from its source. The URL is the source URL when
         * non-empty and the source id otherwise, while urls always holds just the id. sizeHint
         * takes getOptionalInt when positive, else getSourceSize; for example, 0 and 2048 give
         * 2048.
         */
        private void prepareTasks() {
            this.ensureSync();

            while (true) {
                Task task = this.preparedQueue.poll();
                if (task == null) {
                    return;
                }

                task.url = task.source.getSourceId();
                task.urls = new String[]{task.source.getSourceId()};

                int optionalInt = task.source.getOptionalInt();
                if (optionalInt <= 0) {
                    optionalInt = task.source.getSourceSize();
                }

                task.sizeHint = optionalInt;
                task.cacheKey = task.source.getSourceUrl();

                if (!TextUtils.isEmpty(task.source.getSourceUrl())) {
                    task.url = task.source.getSourceUrl();
                }

                // Clearing source drops the task's reference to the VideoAdInfo before the task
                // runs.
                task.source = null;
                this.dispatch(task);
            }
        }

        /**
         * cacheKey and sizeHint are left as they are, but prepareTasks overwrites both before a
         * pooled task runs again.
         */
        private void recycleTask(Task task) {
            this.ensureSync();
            task.urls = null;
            task.url = null;
            task.type = -1;
            task.source = null;
            this.taskPool.offer(task);
        }

        private void ensureThread() {
            // Intentionally a no-op.
        }

        private void ensureSync() {
            // Intentionally a no-op.
        }

        /**
         * Can be called from any thread; it takes a task from the pool and queues it for
         * preparation.
         */
        public void submit(VideoAdInfo source) {
            Task task = this.obtainTask(0, source);
            this.enqueue(task);
        }

        /**
         * Mutable and reused through taskPool, so its fields hold meaningful values only between
         * prepareTasks and recycleTask.
         */
        public class Task {
            public int type;
            public String url;
            public String cacheKey;
            public String[] urls;
            public int sizeHint;
            public VideoAdInfo source;
        }
    }
}
