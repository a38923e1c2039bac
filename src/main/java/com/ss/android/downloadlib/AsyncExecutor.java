/*
 * Provides lazily built thread pools for the download SDK, plus one routine that wipes stored
 * download data. Each getter builds its pool on first use with double-checked locking on the
 * AsyncExecutor class object. shutdown stops the pools under that same lock and sets them to null,
 * so the next getter call builds a fresh pool. The execute methods drop null tasks and send the
 * rest to the normal, background or IO pool; two of them can run a task inline on the calling
 * thread. clearAllDownloadData runs on the background pool and, while holding the class lock,
 * clears a fixed set of preference files and then the data of each cached download.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.bytedance.sdk.component.thread.executor.ScheduledPool;
import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.looper.NamedThreadFactory;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reached as a singleton through getInstance; the pools are fields of that one instance but are
 * guarded by the class-level lock.
 */
public class AsyncExecutor {

    /**
     * Each pool field stays null until its getter first runs, and is null again after shutdown.
     */
    private ExecutorService normalExecutor;

    private ExecutorService backgroundExecutor;

    private ExecutorService ioExecutor;

    private ScheduledExecutorService scheduledExecutor;

    private AsyncExecutor() {

    }

    /**
     * Always hands the task to the normal pool, since a false flag never takes the inline path.
     */
    public void executeDefault(Runnable runnable) {
        executeOptional(runnable, false);
    }

    /**
     * With runOnMainThread true, the task runs inline only when the caller is not on the main
     * thread; on the main thread, or with false, it is handed to the normal pool.
     */
    public void executeOptional(Runnable runnable, boolean runOnMainThread) {
        if (runnable == null) {
            return;
        }
        if (runOnMainThread && !PackageUtils2.isMainThread()) {
            runnable.run();
        } else {
            getNormalExecutor().execute(runnable);
        }
    }

    /**
     * Always queues on the background pool, since a false flag never takes the inline path.
     */
    public void executeOnBackground(Runnable runnable) {
        executeWithFlag(runnable, false);
    }

    /**
     * Same rule as executeOptional, but for the background pool: forceQueue true runs the task
     * inline when off the main thread, otherwise the task is queued.
     */
    public void executeWithFlag(Runnable runnable, boolean forceQueue) {
        if (runnable == null) {
            return;
        }
        if (forceQueue && !PackageUtils2.isMainThread()) {
            runnable.run();
        } else {
            getBackgroundExecutor().execute(runnable);
        }
    }

    /**
     * No inline path here: every non-null task goes to the IO pool.
     */
    public void executeIo(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getIoExecutor().execute(runnable);
    }

    /**
     * Unlike the other entry points, this one does not filter out a null runnable; schedule then
     * throws NullPointerException, which the catch prints and drops, as it does any rejection.
     */
    public void scheduleDelayed(Runnable runnable, long delayMillis) {
        try {
            getScheduledExecutor().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public ExecutorService getNormalExecutor() {
        if (normalExecutor == null) {
            // The second null check inside the lock keeps two racing callers from each building a
            // pool.
            synchronized (AsyncExecutor.class) {
                if (normalExecutor == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;

                    // A SynchronousQueue stores no tasks, so each execute hands its task directly
                    // to a thread, and the pool below allows up to Integer.MAX_VALUE threads.
                    BlockingQueue<Runnable> queue = new SynchronousQueue<>();
                    // Thread names start with the DownloadSdk class name followed by a suffix for
                    // each pool, so threads from different pools can be told apart.
                    String namePrefix = DownloadSdk.class.getName() + decrypt_string.decrypt(new int[]{52370, 191, 219, 221, 198, 250, 224, 247, 243, 246, 194, 253, 253, 254});

                    NamedThreadFactory factory = new NamedThreadFactory(namePrefix);

                    // Arguments follow ThreadPoolExecutor order: no core threads, no practical
                    // thread limit, and idle threads kept for 30 seconds.
                    normalExecutor = new ExecutorPool(0, Integer.MAX_VALUE,
                            30L, timeUnit, queue, factory);
                }
            }
        }

        return normalExecutor;
    }

    public ExecutorService getBackgroundExecutor() {
        if (backgroundExecutor == null) {
            synchronized (AsyncExecutor.class) {
                if (backgroundExecutor == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    BlockingQueue<Runnable> queue = new SynchronousQueue<>();
                    String namePrefix = DownloadSdk.class.getName() + decrypt_string.decrypt(new int[]{20469, 216, 182, 165, 160, 161, 157, 135, 144, 148, 145, 165, 154, 154, 153});
                    NamedThreadFactory factory = new NamedThreadFactory(namePrefix);
                    // Built the same way as the normal pool; only the thread name suffix differs.
                    backgroundExecutor = new ExecutorPool(0, Integer.MAX_VALUE,
                            30L, timeUnit, queue, factory);
                }
            }
        }

        return backgroundExecutor;
    }

    public ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (AsyncExecutor.class) {
                if (ioExecutor == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    BlockingQueue<Runnable> queue = new SynchronousQueue<>();
                    String namePrefix = DownloadSdk.class.getName() + decrypt_string.decrypt(new int[]{37385, 36, 64, 103, 122, 125, 104, 101, 101, 79, 96, 103, 96, 122, 97, 74, 97, 108, 106, 98, 74, 89, 92, 93, 97, 123, 108, 104, 109, 89, 102, 102, 101});
                    NamedThreadFactory factory = new NamedThreadFactory(namePrefix);
                    // keeps five core threads alive, unlike the other pools
                    ioExecutor = new ExecutorPool(5, Integer.MAX_VALUE,
                            30L, timeUnit, queue, factory);
                }
            }
        }

        return ioExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (AsyncExecutor.class) {
                if (scheduledExecutor == null) {
                    String namePrefix = DownloadSdk.class.getName() + decrypt_string.decrypt(new int[]{14907, 22, 104, 88, 83, 94, 95, 78, 87, 94, 95, 111, 83, 73, 94, 90, 95, 107, 84, 84, 87});
                    NamedThreadFactory factory = new NamedThreadFactory(namePrefix);
                    // Scheduled pool with zero core threads that uses the same naming scheme as
                    // the other pools.
                    scheduledExecutor = new ScheduledPool(0, factory);
                }
            }
        }

        return scheduledExecutor;
    }

    /**
     * Stops every pool built so far; the getters build new ones on the next call.
     */
    public void shutdown() {
        synchronized (AsyncExecutor.class) {
            // The scheduled pool fits in this array because ScheduledExecutorService extends
            // ExecutorService.
            ExecutorService[] pools = {normalExecutor, backgroundExecutor, ioExecutor, scheduledExecutor};
            for (ExecutorService pool : pools) {
                if (pool != null) {
                    // shutdown stops new submissions but lets tasks already submitted finish; it
                    // does not interrupt them.
                    pool.shutdown();
                }
            }
            // Because these fields are set to null inside the lock, a getter's locked null check
            // sees the reset and builds a new pool.
            normalExecutor = null;
            backgroundExecutor = null;
            ioExecutor = null;
            scheduledExecutor = null;
        }
    }

    /**
     * Returns at once; the wipe itself runs on the background pool.
     */
    public void clearAllDownloadData() {
        executeOnBackground(new Runnable() {
            @Override
            public void run() {
                // Holding the class lock for the whole wipe makes a concurrent shutdown, or a
                // getter building a missing pool, wait until the wipe ends.
                synchronized (AsyncExecutor.class) {
                    try {
                        // Thirteen preference file names, each cleared in the loop below.
                        String[] userSpNames = new String[]{
                                decrypt_string.decrypt(new int[]{42542, 93, 94, 113, 79, 74, 113, 74, 65, 89, 64, 66, 65, 79, 74, 113, 75, 88, 75, 64, 90}),
                                decrypt_string.decrypt(new int[]{61608, 219, 216, 247, 204, 199, 223, 198, 196, 199, 201, 204, 247, 206, 193, 198, 193, 219, 192, 247, 203, 201, 203, 192, 205}),
                                decrypt_string.decrypt(new int[]{36301, 190, 189, 146, 169, 168, 161, 172, 180, 146, 162, 189, 168, 191, 172, 185, 164, 162, 163, 146, 164, 163, 171, 162}),
                                decrypt_string.decrypt(new int[]{64163, 208, 211, 252, 215, 215, 199, 204, 212, 205, 207, 204, 194, 199, 198, 209, 252, 206, 199, 150}),
                                decrypt_string.decrypt(new int[]{20790, 69, 70, 105, 88, 87, 91, 83, 105, 95, 88, 69, 66, 87, 90, 90, 83, 82, 105, 87, 70, 70}),
                                decrypt_string.decrypt(new int[]{3066, 151, 147, 137, 153, 165, 153, 149, 148, 156, 147, 157}),

                                decrypt_string.decrypt(new int[]{45069, 126, 125, 82, 108, 105, 82, 100, 99, 126, 121, 108, 97, 97, 82, 111, 108, 110, 102, 82, 105, 100, 108, 97, 98, 106}),
                                decrypt_string.decrypt(new int[]{17110, 165, 166, 137, 162, 162, 178, 185, 161, 184, 186, 185, 183, 178, 179, 164, 137, 181, 186, 179, 183, 184}),

                                decrypt_string.decrypt(new int[]{23715, 208, 211, 252, 204, 209, 199, 198, 209, 252, 199, 204, 212, 205, 207, 204, 194, 199}),
                                decrypt_string.decrypt(new int[]{10820, 55, 52, 27, 37, 27, 38, 27, 39}),
                                decrypt_string.decrypt(new int[]{24373, 70, 69, 106, 84, 93, 106, 86, 90, 91, 83, 92, 82}),
                                decrypt_string.decrypt(new int[]{13048, 139, 136, 167, 156, 151, 143, 150, 148, 151, 153, 156, 167, 145, 150, 158, 151}),
                                decrypt_string.decrypt(new int[]{10703, 188, 191, 144, 174, 191, 191, 171, 160, 184, 161, 163, 160, 174, 171, 170, 189}),
                        };

                        // wipe the stored preference files first
                        for (String spName : userSpNames) {
                            // getSharedPreferences returns an instance even for a name never
                            // written, so every listed file gets its clear.
                            SharedPreferences sp = DownloadConfigs.getContext().getSharedPreferences(spName,
                                    Context.MODE_PRIVATE);
                            if (sp != null) {
                                // apply writes the cleared state in the background without
                                // blocking this thread.
                                sp.edit().clear().apply();
                            }
                        }

                        DownloadCacheService downloadCache = Downloader2.getDownloadCache();
                        // If the cache is any other type, the wipe ends here with only the
                        // preference files cleared.
                        if (!(downloadCache instanceof DownloadManagerImpl)) {
                            return;
                        }
                        DownloadManagerImpl downloadManager = (DownloadManagerImpl) downloadCache;

                        SparseArray<DownloadInfo> downloadInfoList = downloadManager.getCache().getDownloadInfoMap();

                        // then drop the data of every cached download
                        for (int counter = downloadInfoList.size() - 1; counter >= 0; counter--) {
                            // Walks the map from the last index to the first and reads each entry
                            // through its key.
                            int key = downloadInfoList.keyAt(counter);
                            DownloadInfo info = downloadInfoList.get(key);
                            if (info != null) {
                                // Clears the data by download id through the Downloader bound to
                                // the SDK context.
                                Downloader.getInstance(DownloadConfigs.getContext()).clearDownloadData(info.getId());
                            }
                        }
                    } catch (Throwable ignored) {
                        // Any Throwable ends the wipe without a report; files and downloads
                        // cleared before the failure stay cleared.
                        return;
                    }


                }
            }
        });
    }

    /**
     * Holds the one AsyncExecutor, created when this holder class is first loaded.
     */
    public static class InstanceHolder {

        private static AsyncExecutor INSTANCE = new AsyncExecutor();

        public static AsyncExecutor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Delegates to InstanceHolder, so the first call loads the holder and creates the instance.
     */
    public static AsyncExecutor getInstance() {
        return InstanceHolder.getInstance();
    }
}
