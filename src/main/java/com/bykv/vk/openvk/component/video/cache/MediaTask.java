/*
 * Base for tasks that fetch media over HTTP. It holds the url selector, the cache store, the load
 * strategy and an optional playlist connection. buildRequest turns a chosen url entry and byte
 * offsets into one executed request. A shared state counter moves once from running to either
 * paused or completed, and callers poll it through isPaused, isCompleted or throwIfPaused.
 * onProgress filters progress reports by VideoSettings.maxConnections and by task kind, lets them
 * only rise, and posts the listener call to the main thread.
 */
package com.bykv.vk.openvk.component.video.cache;

import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.NetworkException;
import com.bykv.vk.openvk.component.video.cache.proxy.listener.ProgressListener;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.net.response.Fetcher;
import com.bykv.vk.openvk.component.video.cache.proxy.net.FetcherProvider;
import com.bykv.vk.openvk.component.video.net.response.Request2;
import com.bykv.vk.openvk.component.video.proxy.cache.BaseCache;
import com.bykv.vk.openvk.component.video.proxy.cache.DirectoryCache;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class for media loading tasks.
 * <p>
 * Holds the urls to try, the cache and the task state, builds the requests for the urls
 * and reports progress to the listener.
 */
public abstract class MediaTask implements Task {
    /**
     * Shared by all tasks, so each task id is unique in the process, starting at 1.
     */
    private static final AtomicLong idCounter = new AtomicLong();
    public final VideoCacheStore cache;
    public final long id;
    // 0 running, 1 paused, 2 completed
    private final AtomicInteger state = new AtomicInteger(0);
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicLong bytesDone = new AtomicLong();
    /**
     * Highest percentage reported so far, where -1 means none yet; onProgress reads and writes it
     * under the task's own lock.
     */
    private int lastProgress = -1;
    public ProgressListener listener;

    /**
     * One-shot cancel flag that buildRequest reads and clears.
     */
    public volatile boolean cancelled = false;
    public volatile BaseCache loadStrategy;
    // The urls to try for this task
    public volatile UrlSelector urlSelector;
    public volatile String contentType;
    // Extra headers sent with each request
    public volatile List<HlsPlaylist.PlaylistTag> headers;
    public volatile HlsPlaylist connection;
    public volatile String originalUrl;


    public MediaTask(BaseCache loadStrategy, VideoCacheStore cache) {
        this.id = idCounter.incrementAndGet();
        this.loadStrategy = loadStrategy;
        this.cache = cache;
    }

    public static int getLastProgress(MediaTask task) {
        return task.lastProgress;
    }

    public void throwIfPaused() throws NetworkException {
        if (isPaused()) {
            throw new NetworkException();
        }
    }

    public boolean isPaused() {
        return state.get() == 1;
    }

    public boolean isCompleted() {
        return state.get() == 2;
    }


    /**
     * The kind is the playlist connection's stream bandwidth when a connection is set, otherwise 1
     * for a DirectoryCache strategy and 0 for any other strategy.
     */
    public int getKind() {
        if (connection != null) {
            return connection.streamInfo.bandwidth;
        } else if (loadStrategy instanceof DirectoryCache) {
            return 1;
        } else {
            return 0;
        }
    }

    // True when the kind of this task is 1
    public boolean isVideoType() {
        return getKind() == 1;
    }


    // Completes the task, only while it is still running
    public void finish() {
        // Because the swap only happens from 0, a paused task stays paused and a second finish has
        // no effect.
        state.compareAndSet(0, 2);
    }

    // Pauses the task, only while it is still running
    public void pause() {
        // Likewise a completed task cannot be paused.
        state.compareAndSet(0, 1);
    }

    public BaseResponse buildRequest(UrlSelector.UrlEntry url, int startOffset, int endOffset, String method) throws IOException {

        Fetcher httpClient = FetcherProvider.getInstance().getFetcher();

        Request2 request = new Request2();
        Map<String, String> headerToXml = new HashMap<>();
        request.url = url.url;
        // The method code is 0 by default and 4 only when the method argument matches the decoded
        // name, ignoring case; a null method keeps 0.
        request.method = 0;
        if (decrypt_string.decrypt(new int[]{37130, 66, 79, 75, 78}).equalsIgnoreCase(method)) {
            request.method = 4;
        }

        // Extra headers of this task, except the names excluded below
        List<HlsPlaylist.PlaylistTag> headers = this.headers;
        String rangeTitle = decrypt_string.decrypt(new int[]{18187, 89, 106, 101, 108, 110});
        if (headers != null && !headers.isEmpty()) {
            for (HlsPlaylist.PlaylistTag header : headers) {
                // Task headers with the same name as rangeTitle are dropped, so the range built
                // from the offsets below is the only one sent.
                if (!rangeTitle.equalsIgnoreCase(header.name)) {
                    String s = header.name;
                    if (!decrypt_string.decrypt(new int[]{33673, 202, 230, 231, 231, 236, 234, 253, 224, 230, 231}).equalsIgnoreCase(s)
                            && !decrypt_string.decrypt(new int[]{10187, 155, 185, 164, 179, 178, 230, 136, 164, 165, 165, 174, 168, 191, 162, 164, 165}).equalsIgnoreCase(s)
                            && !decrypt_string.decrypt(new int[]{56498, 250, 221, 193, 198}).equalsIgnoreCase(header.name)) {
                        // If two task headers share a name, the later one overwrites the earlier
                        // one in the map.
                        headerToXml.put(header.name, header.value);
                    }
                }
            }
        }

        // The range header built from the offsets; task headers of this name were skipped above
        String range = TaskExecutor.buildRangeHeader(startOffset, endOffset);
        // When buildRangeHeader returns null, no range header is sent at all.
        if (range != null) {
            headerToXml.put(rangeTitle, range);
        }

        if (VideoSettings.debug) {
            headerToXml.put(decrypt_string.decrypt(new int[]{32090, 25, 59, 57, 50, 63, 119, 25, 53, 52, 46, 40, 53, 54}), decrypt_string.decrypt(new int[]{5095, 137, 136, 202, 132, 134, 132, 143, 130}));
        }

        CacheUpdater reporter = CacheUpdater.getInstance();
        VideoUrlResolver resolver = VideoUrlResolver.getInstance();
        // Without a playlist connection the keys come from the CacheUpdater callbacks, otherwise
        // from the VideoUrlResolver ones; either way each key is asked for with the entry's
        // sequence number.
        boolean initializing = connection == null;

        PreloadCallback preloadCache = initializing ? reporter.getCallback() : resolver.getHandler();
        PreloadCallback allowFallback = initializing ? reporter.getFallbackCallback() : resolver.getPrimaryTask();
        if (preloadCache != null || allowFallback != null) {
            if (preloadCache != null) {
                request.cacheKey = preloadCache.keyFor(url.sequence);
            }
            if (allowFallback != null) {
                request.backupKey = allowFallback.keyFor(url.sequence);
            }
        }

        request.headers = headerToXml;

        // A set cancel flag is cleared here and null is returned before any network call, so one
        // cancel skips only the next request that reaches this point.
        if (cancelled) {
            cancelled = false;
            return null;
        }

        return httpClient.execute(request);
    }

    public void onFailure(Boolean retry, String method, Throwable error) {
    }

    public void onProgress(int currentProgress, int totalProgress) {
        // A non-positive current value or a negative total is ignored, which also keeps the
        // division below from dividing by zero.
        if (currentProgress <= 0 || totalProgress < 0) {
            return;
        }

        int maxConnections = VideoSettings.maxConnections;
        int kind = getKind();

        // Reports pass only when maxConnections is 1, or when it is 2 and the task kind is 1; any
        // other setting drops them.
        if (!(maxConnections == 1 || (maxConnections == 2 && kind == 1))) {
            return;
        }

        // The percentage is totalProgress divided by currentProgress, times 100, capped at 100.
        // For example, total 50 and current 200 give 25, while total 300 and current 200 give 150,
        // which is capped to 100.
        int newLastProgress = (int) ((totalProgress / (float) currentProgress) * 100);
        if (newLastProgress > 100) {
            newLastProgress = 100;
        }

        // The check and the store happen under the lock, so concurrent callers can only raise
        // lastProgress; an equal or lower value is dropped.
        synchronized (this) {
            if (newLastProgress <= lastProgress) {
                return;
            }
            lastProgress = newLastProgress;
        }

        TaskExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, and the value passed is
                // lastProgress at that moment, which may already be higher than the one computed
                // here.
                ProgressListener l = listener;
                if (l != null) {
                    l.onProgress(MediaTask.this.urlSelector, MediaTask.getLastProgress(MediaTask.this));
                }
            }
        });
    }
}
