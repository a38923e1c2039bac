/*
 * Process-wide entry point for cached downloads. load rejects an empty URL and suppresses
 * duplicates by a hash of the request key. Otherwise it creates a CacheTask and submits it either
 * to a single serial thread or to a shared background pool. The task reports back through two
 * callbacks: its FileReadyListener stores the file under the URL, and onKeyRemoved drops the task
 * when run ends. A ForwardingCallback wraps each caller's listener and writes failures and
 * content-type data into the shared maps. The getters read those maps afterwards.
 */
package com.qq.e.comm.plugin.cache4;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.download.DownloadClient;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener2;
import com.qq.e.comm.plugin.download.ExtendedListener;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadManager2 implements CacheTask.KeyRemovedListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DownloadManager2 instance;

    private final DownloadClient streamingClient;
    private final DownloadClient defaultClient;
    private final ExecutorService singleExecutor;

    /**
     * Keyed by request URL, not by request key; filled from the task's FileReadyListener.
     */
    private final Map<String, File> files = new ConcurrentHashMap<>();
    /**
     * ForwardingCallback.onFailed adds request keys here, and isPending checks this list. A list
     * allows duplicates, so each failure adds another entry.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the unhashed request key, so getInfo must be given the raw key.
     */
    private final Map<String, Pair<String, Long>> infos = new ConcurrentHashMap<>();
    /**
     * Keyed by hashKey of the request key; an entry lives from load until the task's run finishes.
     */
    private final Map<String, CacheTask> tasks = new ConcurrentHashMap<>();

    /**
     * Passes every callback except onContentType on to the caller's listener, which may be null.
     * It also records failures and content type into the manager's shared collections.
     */
    public static class ForwardingCallback implements DownloadListener2, ExtendedListener {
        private final List<String> keyList;
        private final Map<String, Pair<String, Long>> infoMap;
        private final DownloadListener2 delegate;
        private final String key;

        public ForwardingCallback(DownloadListener2 delegate, List<String> keys, Map<String, Pair<String, Long>> infoMap, DownloadRequest request) {
            this.delegate = delegate;
            this.keyList = keys;
            this.infoMap = infoMap;
            this.key = request.getKey();
        }

        @Override
        public void onStart() {
            if (delegate != null) delegate.onStart();
        }

        @Override
        public void onProgress(long now, long total, int percent) {
            if (delegate != null) delegate.onProgress(now, total, percent);
        }

        @Override
        public void onConnected(long contentLength, boolean supportRange) {
            if (delegate != null) delegate.onConnected(contentLength, supportRange);
        }

        @Override
        public void onFailed(DownloadError error) {
            if (delegate != null) delegate.onFailed(error);
            // Runs after the delegate has been notified, so the delegate cannot yet see this key
            // as pending.
            keyList.add(key);
        }

        @Override
        public void onCompleted(File file, long length) {
            if (delegate != null) delegate.onCompleted(file, length);
        }

        @Override
        public void onContentType(String mimeType, long contentLength) {
            // Stored only, never forwarded to the delegate.
            infoMap.put(this.key, new Pair<>(mimeType, contentLength));
        }

        @Override
        public void onPaused(boolean success) {
            if (delegate != null) delegate.onPaused(success);
        }

        @Override
        public void onCanceled() {
            if (delegate != null) delegate.onCanceled();
        }
    }

    private DownloadManager2() {
        ThreadFactory customFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, decrypt_string.decrypt(new int[]{48255, 56, 59, 43, 32, 59, 48, 40, 49, 51, 48, 62, 59, 32, 43, 55, 45, 58, 62, 59}));
            }
        };

        ExecutorService pool = Executors.newFixedThreadPool(15, customFactory);

        // Both clients share the same 15-thread pool and timeouts. The default client differs only
        // in explicitly turning streaming off.
        streamingClient = new DownloadClient.DownloadClientBuilder().setExecutor(pool).setReadTimeout(10000).setConnectTimeout(10000).build();
        defaultClient = new DownloadClient.DownloadClientBuilder().setExecutor(pool).setReadTimeout(10000).setConnectTimeout(10000).setStreaming(false).build();

        singleExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, decrypt_string.decrypt(new int[]{61863, 224, 227, 243, 248, 227, 232, 240, 233, 235, 232, 230, 227, 248, 243, 239, 245, 226, 230, 227}));
            }
        });
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    private void checkRequest(DownloadRequest request) throws IllegalArgumentException {
    }

    private void submitTask(CacheTask task, boolean singleThread) {
        // Serial requests run one at a time in submission order on the single thread; all others
        // go to the background pool.
        ExecutorService executor = singleThread ? singleExecutor : ThreadPools.BACKGROUND;
        executor.submit(task);
    }

    private String hashKey(String key) {
        // A null key throws NullPointerException. Keys with equal hashCode values share one task
        // slot, so the second of them is treated as a duplicate.
        return String.valueOf(Objects.requireNonNull(key, decrypt_string.decrypt(new int[]{29157, 177, 132, 130, 197, 134, 132, 139, 194, 145, 197, 135, 128, 197, 139, 144, 137, 137, 196})).hashCode());
    }

    public void load(final DownloadRequest request, DownloadListener2 listener) {
        checkRequest(request);
        // With an empty URL, no task is created; the listener, if present, gets error code 4, and
        // with no listener nothing is reported.
        if (TextUtils.isEmpty(request.getUrl())) {
            if (listener != null) {
                listener.onFailed(new DownloadError(4, decrypt_string.decrypt(new int[]{13120, 21, 50, 44, 9, 51, 5, 45, 48, 52, 57})));
            }
            return;
        }

        if (request.getRatio() < 1.0D) {
            // The ratio is sent as a truncated percentage; for example, 0.357 becomes 35.
            EventReporter.report(1400011, request.getPosId(), (int) (request.getRatio() * 100D));
        }

        final ForwardingCallback callback = new ForwardingCallback(listener, pendingKeys, infos, request);
        final String key = hashKey(request.getKey());
        final CacheTask task = tasks.get(key);

        // A task already registered for this hash blocks a new one. If it is running, a larger
        // ratio than its own request's ratio raises its progress, and the listener is swapped. The
        // swap means the earlier caller stops receiving callbacks.
        if (task != null) {
            String info;
            if (task.isRunning()) {
                if (request.getRatio() > task.getRequest().getRatio()) {
                    task.setProgress(request.getRatio());
                }

                task.setListener(callback);
                info = decrypt_string.decrypt(new int[]{19408, 132, 177, 163, 187, 240, 184, 177, 163, 240, 178, 181, 181, 190, 240, 163, 164, 177, 162, 164, 181, 180, 241});
            } else {
                info = decrypt_string.decrypt(new int[]{9313, 37, 14, 22, 15, 13, 14, 0, 5, 4, 19, 65, 8, 15, 18, 21, 0, 15, 2, 4, 65, 22, 8, 21, 9, 65, 18, 0, 12, 4, 65, 21, 0, 6, 65, 9, 0, 18, 65, 15, 14, 21, 65, 3, 4, 4, 15, 65, 5, 4, 18, 21, 19, 14, 24, 4, 5, 64});
            }
            Logger2.log(info);
            return;
        }

        final DownloadClient client = request.isStreaming() ? streamingClient : defaultClient;

        final CacheTask newTask = new CacheTask(key, request, callback, client);
        newTask.setDownloadListener(this);
        newTask.setFileListener(new CacheTask.FileReadyListener() {
            @Override
            public void onFileReady(File file) {
                // A null file from the task removes any stored file for this URL.
                putFile(request.getUrl(), file);
            }
        });

        // Registered before submission so that later load and isReady calls see it at once.
        tasks.put(key, newTask);
        if (pendingKeys.contains(request.getUrl())) {
            pendingKeys.remove(request.getUrl());
        }

        submitTask(newTask, request.isSerial());
    }

    @Override
    public void onKeyRemoved(String key) {
        // Called by the task at the end of run with the hashed key it was given.
        tasks.remove(key);
    }

    public void putFile(String key, File file) {
        if (file == null) {
            files.remove(key);
            return;
        }
        files.put(key, file);
    }

    public Pair<String, Long> getInfo(String key) {
        return infos.get(key);
    }

    public File getFile(String key) {
        return files.get(key);
    }

    public boolean isPending(String key) {
        return pendingKeys.contains(key);
    }

    public boolean isReady(String key) {
        // Hashes the key as load does, unlike getFile, getInfo and isPending. It returns true only
        // while a task for that key is inside run.
        String hashKey = hashKey(key);
        CacheTask task = tasks.get(hashKey);
        return task != null && task.isRunning();
    }
}
