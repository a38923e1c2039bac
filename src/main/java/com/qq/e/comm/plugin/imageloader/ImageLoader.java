/*
 * Runs image loads as queued tasks on a lazily created singleton with five worker threads. Each
 * public load method feeds a different mix of target view, callback, caching, blur, placeholder
 * and key into one LoadRequest. URL loads wrap the caller's callback in a TimedCallback so
 * successes are timed, while loadFile passes the callback through unwrapped. Bad input (an empty
 * URL, or a missing file) is answered by onError on the caller's thread, and nothing is queued. If
 * submitting a task throws OutOfMemoryError, the caller gets an error and an event is reported
 * with a summary of live threads.
 */
package com.qq.e.comm.plugin.imageloader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片加载入口，对外API
 *
 */
public class ImageLoader {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile ImageLoader instance;

    /**
     * At most five loads run at once, and further tasks wait in the pool's queue. All workers get
     * the same name, so describeThreads counts them as one group.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(5, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, decrypt_string.decrypt(new int[]{41026, 5, 6, 22, 29, 11, 15, 3, 5, 7, 29, 14, 13, 3, 6, 7, 16, 29, 22, 10, 16, 7, 3, 6}));

            return t;
        }
    });

    private ImageLoader() {

    }

    /**
     * The unsynchronized first check skips the lock once the instance exists, and the second check
     * stops two racing threads from both creating one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The callback here is the caller's unwrapped one, so the OutOfMemoryError path reports no
     * timing.
     */
    private void execute(LoadRequest loadRequest, String url, ImageLoadCallback callback) {

        try {
            this.executor.submit(loadRequest);
        } catch (OutOfMemoryError oom) {
            if (callback != null) {
                callback.onError(url, 8388608,
                        new Exception(oom));
            }

            // The report carries the thread summary, which shows whether one group of threads
            // dominates when thread creation fails.
            ReportParams params = new ReportParams();
            String threadInfo = describeThreads();
            params.put(decrypt_string.decrypt(new int[]{41978, 151, 137, 157}), threadInfo);
            EventReporter.reportEvent(
                    9200008,
                    null,
                    0,
                    0,
                    params);
        }
    }

    /**
     * A null or empty URL is rejected before any TimedCallback or LoadRequest is built.
     */
    private void request(String url, ImageView imageView,
                         ImageLoadCallback callback,
                         boolean cacheable,
                         boolean blur,
                         Bitmap defaultBitmap,
                         String key) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(url, 4, new Exception(decrypt_string.decrypt(new int[]{43586, 23, 48, 46, 11, 49, 7, 47, 50, 54, 59})));
            }

            return ;
        }

        // TimedCallback records its start time here, so the reported cost includes the time the
        // task waits in the queue.
        execute(new LoadRequest(url, imageView, new TimedCallback(callback), cacheable, blur, defaultBitmap, key), url, callback);
    }

    /**
     * Counts live threads by name and returns the most common name, its count and the total,
     * joined by a separator. For example, threads named A, A and B give A, 2 and 3. On a tie, the
     * first name met in HashMap order wins, because only a strictly larger count replaces the
     * current one.
     */
    private String describeThreads() {
        try {
            Map<Thread, StackTraceElement[]> stackTraces = Thread.getAllStackTraces();
            int totalThreadSize = stackTraces.size();

            Map<String, Integer> stats = new HashMap<>();
            for (Map.Entry<Thread, StackTraceElement[]> entry : stackTraces.entrySet()) {
                Thread thread = entry.getKey();
                if (thread == null) {
                    continue;
                }

                String key = thread.getName();
                Integer value = stats.get(key);
                stats.put(key, value != null ? value + 1 : 1);
            }

            // With no named threads counted, a fixed string is returned instead of the summary.
            if (stats.size() > 0) {
                String buildingThreadName = decrypt_string.decrypt(new int[]{20634});
                int buildingThreadSize = 0;
                String seperator = decrypt_string.decrypt(new int[]{48623, 195});

                for (Map.Entry<String, Integer> entry : stats.entrySet()) {
                    if (entry.getValue() > buildingThreadSize) {
                        buildingThreadSize = entry.getValue();
                        buildingThreadName = entry.getKey();
                    }
                }

                return buildingThreadName + seperator + buildingThreadSize + seperator + totalThreadSize;
            } else {
                return decrypt_string.decrypt(new int[]{9522, 92, 93, 92, 87});
            }
        } catch (Throwable t) {
            // Any failure while reading threads yields the throwable's message, which can be null.
            return t.getMessage();
        }
    }

    /**
     * The callback is not wrapped here, so file loads never produce a timing report, and the URL
     * passed to callbacks is a fixed string.
     */
    public void loadFile(File file, ImageView imageView, ImageLoadCallback callback) {
        String url = decrypt_string.decrypt(new int[]{61886});
        if (file != null && file.exists()) {
            execute(new LoadRequest(file, imageView, callback, false, null), url, callback);
        } else {
            if (callback != null) {
                callback.onError(url, 32768, new Exception());
            }
        }
    }

    public void loadInto(String url, ImageView imageView) {
        request(url, imageView, null, false, false, null, null);
    }

    public void loadIntoWithCallback(String url, ImageView imageView, ImageLoadCallback callback) {
        request(url, imageView, callback, false, false, null, null);
    }

    public void loadIntoWithPlaceholder(String url, ImageView imageView, ImageLoadCallback callback, Bitmap defaultBitmap) {
        request(url, imageView, callback, false, false, defaultBitmap, null);
    }

    /**
     * No ImageView is given, so the result reaches the caller only through the callback, and the
     * request is marked cacheable.
     */
    public void loadCached(String url, ImageLoadCallback callback) {
        loadCachedWithKey(url, callback, null);
    }

    public void loadCachedWithKey(String url, ImageLoadCallback callback, String key) {
        request(url, null, callback, true, false, null, key);
    }

    /**
     * The empty-URL check is repeated here rather than going through request, because setPreview
     * must be called on the LoadRequest before it is submitted.
     */
    public void loadPreview(String url, ImageLoadCallback callback, boolean isPreView) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError(url, 4, new Exception(decrypt_string.decrypt(new int[]{44466, 231, 192, 222, 251, 193, 247, 223, 194, 198, 203})));
            }

            return ;
        }

        LoadRequest previewRequest = new LoadRequest(url, null, new TimedCallback(callback),
                true, false, null, null);
        previewRequest.setPreview(isPreView);

        execute(previewRequest, url, callback);
    }

    /**
     * The only entry point that sets both cacheable and blur.
     */
    public void loadBlurred(String url, ImageLoadCallback callback) {
        request(url, null, callback, true, true, null, null);
    }
}
