/*
 * Static, process-wide facade that holds the downloader's configuration and shared services:
 * executors, HTTP services, caches, calculators and listener lists. initialize copies a
 * DownloaderBuilder into the static fields through applyBuilder, fills any service still null with
 * a default, registers a broadcast receiver and runs download preparation off the main thread.
 * Most getters that have a default build it lazily, using double-checked locking on the class
 * monitor over volatile fields, so the first call creates one shared instance. The connection
 * helpers walk a fallback order that picks between an injected service (strategy 1) and a lazily
 * built default (strategy 0). Each listener list is guarded by locking on that list itself.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.it.EventQueue;
import com.ss.android.socialbase.downloader.constants.ReportTask;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.bytedance.sdk.component.thread.executor.ScheduledPool;
import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ListenerState;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.DownloadProcessListener;
import com.ss.android.socialbase.downloader.depend.JsonSettingsProvider;
import com.ss.android.socialbase.downloader.depend.StateListener;
import com.ss.android.socialbase.downloader.depend.TaskEventListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.OkHttpDownloadService;
import com.ss.android.socialbase.downloader.impls.DelayProviderImpl;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;
import com.ss.android.socialbase.downloader.impls.DownloadServiceProxy;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager2;
import com.ss.android.socialbase.downloader.impls.HashCodeGenerator;
import com.ss.android.socialbase.downloader.impls.OkHttpHeadFetcher;
import com.ss.android.socialbase.downloader.impls.RetryPolicy;
import com.ss.android.socialbase.downloader.impls.TaskRecordStore;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.monitor.MonitorListener;
import com.ss.android.socialbase.downloader.network.HostLookup;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.network.HeadHttpService;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.looper.NamedThreadFactory;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.json.JSONObject;

/**
 * 下载库 外观
 */

public class Downloader2 {

    /**
     * 存放 下载完成 事件的监听
     */
    private static final List<DownloadCompleteHandler> completeHandlers = new ArrayList<>();
    /**
     * Accepted from the builder only when positive; initialize then clamps it into the range
     * 1..cpuThreadCount.
     */
    private static int maxDownloadPoolSize;
    /**
     * Created once by registerNetworkReceiver and reused. receiverRegistered makes registration
     * and unregistration happen at most once each.
     */
    private static volatile DownloadReceiver networkReceiver;
    private static boolean receiverRegistered = false;
    /**
     * Recomputed by every setHttpService call as whether httpService is non-null.
     */
    private static boolean httpServiceReady;
    /**
     * Set at most once, by setAppContext. It stays null until a context is supplied, either
     * directly or through the builder.
     */
    private static volatile Context appContext;
    /**
     * Source of downloadConfig; checkSettingsReady reports whether it has been set.
     */
    private static volatile Settings2 settingsProvider;
    /**
     * Each executor below stays null until it is injected by the builder or built by its lazy
     * getter.
     */
    private static volatile ExecutorService cpuExecutor;//cpu
    private static volatile ExecutorService ioExecutor;//io
    private static volatile ExecutorService dbExecutor;//db
    private static volatile ScheduledExecutorService scheduledExecutor;//定时
    /**
     * Reassigned nowhere in this class. Writers lock on the list instance, so changing this
     * reference would break that locking.
     */
    private static volatile List<DownloadProcessListener> listeners = new ArrayList<>();
    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<TaskEventListener> taskEventListeners = new ArrayList<>();
    private static volatile MonitorConfig monitorConfig;
    /**
     * With 8 available processors this gives 9 threads; ioThreadCount below gives 8 * 2 + 1 = 17.
     */
    private static final int cpuThreadCount = Runtime.getRuntime().availableProcessors() + 1;
    private static final int ioThreadCount = Runtime.getRuntime().availableProcessors() * 2 + 1;
    /**
     * The default and frequent pools both reuse the CPU count, e.g. 9 threads on an 8-core device.
     */
    private static final int defaultThreadCount = cpuThreadCount;
    private static final int frequentThreadCount = defaultThreadCount;
    /**
     * Starts at 8192 bytes. applyBuilder replaces it only with values above 1024.
     */
    private static int writeBufferSize = 8 * 1024;
    private static volatile JsonSettingsProvider settingsJsonProvider;
    private static volatile HeadHttpService httpFactory;
    private static volatile IDownloadHttpService httpService;
    /**
     * Starts as true, but applyBuilder overwrites it with the builder's value on every call.
     */
    private static boolean autoRefreshUnSuccessTask = true;
    /**
     * Holds a DownloadTaskManager2. getDownloadPersister and initialize default it to a
     * DownloadTaskManager.
     */
    private static volatile DownloadTaskManager2 downloadPersister;
    private static volatile TtnetHandler ttnetHandler;
    /**
     * Returned by getDatabaseHandler, which defaults it to a DownloadServiceProxy.
     */
    private static volatile DownloadNotifier taskExecutor;
    /**
     * Taken from settingsProvider.getConfig() the first time it is needed, then cached even if the
     * provider changes.
     */
    private static volatile DownloadNotifier downloadConfig;
    /**
     * Lazily set to a resolver backed by the system DNS. downloadDns below is a separate slot that
     * only the builder fills.
     */
    private static volatile HostLookup dnsResolver;
    /**
     * Filled from the builder's getChunkCntCalculator value; it has no default.
     */
    private static volatile DownloadInfoHolder completeHandler;
    private static volatile ChunkStrategy taskRecordStore;
    /**
     * Download service used by doConnection for every strategy other than 1. It is created lazily
     * as an OkHttpDownloadService.
     */
    private static volatile IDownloadHttpService headHttpService;
    /**
     * Injected head-request factory used by requestWithFactory for strategy 1. httpFactory above
     * is the lazily built default for the other strategy.
     */
    private static volatile HeadHttpService networkFactory;
    private static volatile DelayProvider taskStore;
    private static volatile ExecutorService frequentExecutor;
    private static volatile ExecutorService defaultExecutor;
    private static volatile ExecutorService apkExecutor;
    /**
     * Hash calculator behind computeTaskIdByKey. It defaults to a HashCodeGenerator.
     */
    private static volatile HashCalculator sourceProvider;
    /**
     * Cache service. setDownloadSetting calls scheduleRecovery on it only when it is a
     * DownloadManagerImpl.
     */
    private static volatile DownloadCacheService downloadDbHelper;
    /**
     * Holds the ChunkAdjustCalculator and defaults to a RetryPolicy.
     */
    private static volatile ChunkAdjustCalculator downloadCache;
    private static volatile DownloadSetting downloadSetting;
    private static Callbacks callbacks;
    private static int downloadExpSwitch;
    private static volatile HostLookup downloadDns;
    private static volatile NotificationClickCallback downloadInfoProvider;
    /**
     * getMonitorListener replaces null with a no-op implementation, so readers through that getter
     * never see null.
     */
    private static MonitorListener monitorListener;
    private static volatile ExecutorService chunkExecutor;
    /**
     * Supplies the default for isExpEnabled when the setting is absent: 1 in debug, 0 otherwise.
     */
    private static boolean isDebug = false;
    /**
     * 是否允许运行在 多进程
     */
    private static volatile boolean downloadInMultiProcess = false;
    /**
     * Built once by getOkHttpClient. The dispatcher executor must be set before that first call to
     * have any effect.
     */
    private static volatile OkHttpClient okHttpClient = null;
    private static volatile ExecutorService okHttpDispatcherExecutor;
    /**
     * Set only at the end of initialize. A second initialize call only logs an error.
     */
    private static volatile boolean initialized = false;

    private Downloader2() {
    }

    /**
     * Needs settingsProvider to be set before the first call, because the lazy branch calls it
     * directly. The volatile field plus the second null check inside the lock makes the config get
     * fetched once even under concurrent first calls.
     */
    public static DownloadNotifier getDownloadConfig() {
        if (downloadConfig == null) {
            synchronized (Downloader2.class) {
                if (downloadConfig == null) {
                    downloadConfig = settingsProvider.getConfig();
                }
            }
        }
        return downloadConfig;
    }

    @NonNull
    public static JSONObject getJsonSettings() {
        // Never returns null. If the provider or its JSON is missing, callers get the shared empty
        // constant instead.
        if (settingsJsonProvider != null && settingsJsonProvider.getJson() != null) {
            return settingsJsonProvider.getJson();
        }
        return com.ss.android.socialbase.downloader.constants.DownloadConstants.EMPTY_JSON;
    }

    /**
     * Synchronized on the class, so it pairs with the synchronized setDownloadSetting and sees the
     * last value stored.
     */
    public static synchronized DownloadSetting getDownloadSetting() {
        return downloadSetting;
    }

    public static synchronized MonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    /**
     * 获取 任务执行的 Executor，未设置 io 线程池 时使用 cpu 线程池
     */
    public static ExecutorService getDownloadExecutor() {
        // Used by executeAsync and by the main-thread path of initialize. The result is never
        // null, because getCpuExecutor builds a pool on demand.
        if (ioExecutor != null) {
            return ioExecutor;
        }
        return getCpuExecutor();
    }

    /**
     * Uses the same double-checked pattern as the other lazy getters. An instance injected earlier
     * through setTaskRecordStore is returned unchanged.
     */
    public static ChunkStrategy getTaskRecordStore() {
        if (taskRecordStore == null) {
            synchronized (Downloader2.class) {
                if (taskRecordStore == null) {
                    taskRecordStore = new TaskRecordStore();
                }
            }
        }
        return taskRecordStore;
    }

    public static HostLookup getDnsResolver() {
        if (dnsResolver == null) {
            synchronized (Downloader2.class) {
                if (dnsResolver == null) {
                    // Delegates to OkHttp's Dns.SYSTEM, which throws UnknownHostException when the
                    // name has no address.
                    dnsResolver = new HostLookup() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            return Dns.SYSTEM.lookup(hostname);
                        }
                    };
                }
            }
        }
        return dnsResolver;
    }

    /**
     * 默认 的 head 请求 工厂
     */
    public static HeadHttpService getHttpFactory() {
        // Default head-request factory. requestWithFactory uses it for every strategy other than
        // 1.
        if (httpFactory == null) {
            synchronized (Downloader2.class) {
                if (httpFactory == null) {
                    httpFactory = new OkHttpHeadFetcher();
                }
            }
        }
        return httpFactory;
    }

    /**
     * Returns the same list instance that addDownloadListener appends to, not a copy.
     */
    public static List<DownloadProcessListener> getListeners() {
        synchronized (listeners) {
            return listeners;
        }
    }

    public static Settings2 getSettingsProvider() {
        return settingsProvider;
    }

    public static ExecutorService getDbExecutor() {
        if (dbExecutor == null) {
            synchronized (Downloader2.class) {
                if (dbExecutor == null) {
                    // Core and maximum size are equal and the queue is an unbounded
                    // LinkedBlockingQueue, so the pool never grows past frequentThreadCount and
                    // extra tasks wait in the queue. The 15-second keep-alive with core timeout
                    // enabled lets all threads exit when idle.
                    ThreadPoolExecutor executor = new ExecutorPool(frequentThreadCount, frequentThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{35863, 83, 120, 96, 121, 123, 120, 118, 115, 67, 127, 101, 114, 118, 115, 71, 120, 120, 123, 58, 115, 117, 58, 113, 126, 111, 114, 115}), true));
                    // Any failure enabling core timeout is only printed; the pool is still
                    // published.
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    dbExecutor = executor;
                }
            }
        }
        return dbExecutor;
    }

    public static ExecutorService getChunkExecutor() {
        if (chunkExecutor == null) {
            synchronized (Downloader2.class) {
                if (chunkExecutor == null) {
                    // Sized by ioThreadCount, e.g. 17 threads on 8 cores. It shares the same
                    // unbounded queue and 15-second idle timeout as the other pools.
                    ThreadPoolExecutor executor = new ExecutorPool(ioThreadCount, ioThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{40031, 27, 48, 40, 49, 51, 48, 62, 59, 11, 55, 45, 58, 62, 59, 15, 48, 48, 51, 114, 60, 55, 42, 49, 52, 114, 57, 54, 39, 58, 59}), true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    chunkExecutor = executor;
                }
            }
        }
        return chunkExecutor;
    }

    /**
     * 注册 下载 广播接收器
     */
    private static void registerNetworkReceiver() {
        // The receiver object is created once even if registration fails. If registerReceiver
        // throws, receiverRegistered stays false, so a later call tries again.
        if (networkReceiver == null) {
            networkReceiver = new DownloadReceiver();
        }
        if (receiverRegistered) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(decrypt_string.decrypt(new int[]{52167, 166, 169, 163, 181, 168, 174, 163, 233, 169, 162, 179, 233, 164, 168, 169, 169, 233, 132, 136, 137, 137, 130, 132, 147, 142, 145, 142, 147, 158, 152, 132, 143, 134, 137, 128, 130}));
            // Uses the stored application context, so setAppContext must already have run.
            // Otherwise this throws, and the catch below swallows it.
            appContext.registerReceiver(networkReceiver, filter);
            receiverRegistered = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void setIoExecutor(ExecutorService service) {
        if (service != null) {
            ioExecutor = service;
        }
    }

    /**
     * Falls back to the lazily built default pool when the builder supplied no APK executor.
     */
    public static ExecutorService getApkExecutor() {
        if (apkExecutor != null) {
            return apkExecutor;
        }
        return getDefaultExecutor();
    }

    private static void setApkExecutor(ExecutorService service) {
        if (service != null) {
            apkExecutor = service;
        }
    }

    public static void startDownloadService() {
        synchronized (Downloader2.class) {
            // The flag is set before the service starts, under the class lock, so only one caller
            // starts it. A later initialize then sees the flag as already on and skips its own
            // service start.
            if (!downloadInMultiProcess) {
                downloadInMultiProcess = true;
                try {
                    Intent intent = new Intent(getAppContext(), DownloadHandleService.class);
                    intent.setAction(decrypt_string.decrypt(new int[]{49618, 177, 189, 191, 252, 161, 161, 252, 179, 188, 182, 160, 189, 187, 182, 252, 182, 189, 165, 188, 190, 189, 179, 182, 183, 160, 252, 179, 177, 166, 187, 189, 188, 252, 159, 135, 158, 134, 155, 141, 130, 128, 157, 145, 151, 129, 129, 141, 156, 157, 134, 155, 148, 139}));
                    // Starts DownloadHandleService with a fixed action. Outside the main process,
                    // it also starts the service through DownloadServiceManager.
                    getAppContext().startService(intent);
                    if (!(DownloadNetworkUtils.isMainProcess())) {
                        DownloadServiceManager.getInstance(true).startService();
                    }
                } catch (Throwable e) {
                    // Resetting the flag after a failure lets a later call try again.
                    downloadInMultiProcess = false;
                    e.printStackTrace();
                }
            }
        }
    }

    public static ExecutorService getDefaultExecutor() {
        if (defaultExecutor == null) {
            synchronized (Downloader2.class) {
                if (defaultExecutor == null) {
                    // Same shape as the database pool, sized by defaultThreadCount. getApkExecutor
                    // and getPreferredDownloadExecutor both fall back to this pool.
                    ThreadPoolExecutor executor = new ExecutorPool(defaultThreadCount, defaultThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{23734, 242, 217, 193, 216, 218, 217, 215, 210, 226, 222, 196, 211, 215, 210, 230, 217, 217, 218, 155, 219, 223, 206, 155, 208, 223, 206, 211, 210}), true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    defaultExecutor = executor;
                }
            }
        }
        return defaultExecutor;
    }

    public static DownloadNotifier getDatabaseHandler() {
        // The same DownloadServiceProxy default is also created inside initialize if this getter
        // has not run first.
        if (taskExecutor == null) {
            synchronized (Downloader2.class) {
                if (taskExecutor == null) {
                    taskExecutor = new DownloadServiceProxy();
                }
            }
        }
        return taskExecutor;
    }

    public static DownloadCacheService getDownloadCache() {
        // Returns the injected cache when setDownloadDbHelper ran earlier; otherwise it returns a
        // lazily created DownloadManagerImpl.
        if (downloadDbHelper == null) {
            synchronized (Downloader2.class) {
                if (downloadDbHelper == null) {
                    downloadDbHelper = new DownloadManagerImpl();
                }
            }
        }
        return downloadDbHelper;
    }

    public static IDownloadHttpService getHttpService() {
        // May be null. setHttpService ignores null arguments, so once set it stays set.
        return httpService;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isExpEnabled() {
        // Reads an integer setting by a fixed key, defaulting to 1 when isDebug is set and 0
        // otherwise, and treats any value above 0 as on. For example, in debug with the key
        // absent: 1 > 0, so the result is true.
        return DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt(new int[]{27264, 243, 247, 233, 244, 227, 232, 223, 238, 239, 244, 223, 225, 245, 244, 239, 223, 226, 239, 239, 244, 223, 243, 229, 242, 246, 233, 227, 229}), isDebug ? 1 : 0) > 0;
    }

    public static synchronized boolean isHttpServiceReady() {
        return httpServiceReady;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (Downloader2.class) {
                if (scheduledExecutor == null) {
                    // A single thread, so delayed tasks from scheduleDelayed run one after another
                    // in due order.
                    scheduledExecutor = new ScheduledPool(1, new NamedThreadFactory(decrypt_string.decrypt(new int[]{46713, 61, 22, 14, 23, 21, 22, 24, 29, 45, 17, 11, 28, 24, 29, 41, 22, 22, 21, 84, 42, 26, 17, 28, 29, 12, 21, 28}), true));
                }
            }
        }
        return scheduledExecutor;
    }

    public static ExecutorService getPreferredDownloadExecutor() {
        // Returns the builder's frequent executor when one was given, else the default pool.
        if (frequentExecutor != null) {
            return frequentExecutor;
        }
        return getDefaultExecutor();
    }

    public static List<DownloadCompleteHandler> getCompleteHandlers() {
        // The same list that setCompleteHandlers fills; it is not a copy.
        return completeHandlers;
    }

    public static synchronized Context getAppContext() {
        // Null until setAppContext has received a non-null context.
        return appContext;
    }

    public static DownloadInfoHolder getDownloadCompleteHandler() {
        return completeHandler;
    }

    public static ChunkAdjustCalculator getChunkAdjustCalculator() {
        // A calculator injected by the builder wins, because setChunkAdjustCalculator fills this
        // field before any lazy call.
        if (downloadCache == null) {
            synchronized (Downloader2.class) {
                if (downloadCache == null) {
                    downloadCache = new RetryPolicy();
                }
            }
        }
        return downloadCache;
    }

    public static boolean isAutoRefreshUnSuccessTask() {
        return autoRefreshUnSuccessTask;
    }

    /**
     * Returns 8192 unless the builder supplied a value above 1024.
     */
    public static synchronized int getWriteBufferSize() {
        return writeBufferSize;
    }

    public static DownloadTaskManager2 getDownloadPersister() {
        if (downloadPersister == null) {
            synchronized (Downloader2.class) {
                if (downloadPersister == null) {
                    downloadPersister = new DownloadTaskManager();
                }
            }
        }
        return downloadPersister;
    }

    public static TtnetHandler getTtnetHandler() {
        if (ttnetHandler == null) {
            synchronized (Downloader2.class) {
                if (ttnetHandler == null) {
                    // When the builder supplies a TtnetHandler, applyBuilder stores it here, so
                    // this default is only made when none was given.
                    ttnetHandler = new TtnetHandler.DefaultHandler();
                }
            }
        }
        return ttnetHandler;
    }

    public static IDownloadHttpService getHeadHttpService() {
        // Default download service used by doConnection for every strategy other than 1.
        // applyBuilder also installs it as httpService when a supplied TtnetHandler is disabled.
        if (headHttpService == null) {
            synchronized (Downloader2.class) {
                if (headHttpService == null) {
                    headHttpService = new OkHttpDownloadService();
                }
            }
        }
        return headHttpService;
    }

    public static ExecutorService getCpuExecutor() {
        if (cpuExecutor == null) {
            synchronized (Downloader2.class) {
                if (cpuExecutor == null) {
                    // CPU-sized pool, e.g. 9 threads on 8 cores. getDownloadExecutor uses it when
                    // no IO executor was injected, and executeAsync2 always uses it for pooled
                    // work.
                    ThreadPoolExecutor executor = new ExecutorPool(cpuThreadCount, cpuThreadCount,
                            15L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{48498, 54, 29, 5, 28, 30, 29, 19, 22, 38, 26, 0, 23, 19, 22, 34, 29, 29, 30, 95, 17, 2, 7, 95, 20, 27, 10, 23, 22}), true));
                    try {
                        executor.allowCoreThreadTimeOut(true);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    cpuExecutor = executor;
                }
            }
        }
        return cpuExecutor;
    }

    public static DelayProvider getTaskStore() {
        // The same DelayProviderImpl default is created by initialize if this getter has not yet
        // run.
        if (taskStore == null) {
            synchronized (Downloader2.class) {
                if (taskStore == null) {
                    taskStore = new DelayProviderImpl();
                }
            }
        }
        return taskStore;
    }

    public static HeadHttpService getNetworkFactory() {
        // May be null. When it is, requestWithFactory throws for strategy 1 and the fallback loop
        // moves on.
        return networkFactory;
    }

    public static boolean checkSettingsReady() {
        // Logs whether the provider is present, using fixed tag and message strings, before
        // returning the same check.
        FileLogger.verbose(decrypt_string.decrypt(new int[]{35062, 129, 156, 146}), decrypt_string.decrypt(new int[]{15019, 216, 222, 219, 219, 196, 217, 223, 230, 222, 199, 223, 194, 251, 217, 196, 200, 145, 145, 150}) + (settingsProvider != null));
        return settingsProvider != null;
    }

    public static int getDownloadExpSwitch() {
        return downloadExpSwitch;
    }

    public static Callbacks getCallbacks() {
        return callbacks;
    }

    /**
     * 配置oks
     */
    public static OkHttpClient getOkHttpClient() {
        // Built once from createOkHttpBuilder. Later changes to okHttpDispatcherExecutor do not
        // affect the cached client.
        if (okHttpClient == null) {
            synchronized (Downloader2.class) {
                if (okHttpClient == null) {
                    okHttpClient = createOkHttpBuilder().build();
                }
            }
        }
        return okHttpClient;
    }

    public static HostLookup getDownloadDns() {
        return downloadDns;
    }

    public static synchronized void updateConfig(DownloaderBuilder builder) {
        // Reapplies only the fields the builder sets. Unlike initialize, it fills no defaults,
        // registers no receiver and does no preparation. It shares the class monitor with
        // initialize's block.
        applyBuilder(builder);
    }

    public static void initialize(DownloaderBuilder builder) {
        synchronized (Downloader2.class) {

            // A repeated call changes nothing; it only logs an error with fixed strings.
            if (initialized) {
                FileLogger.error(decrypt_string.decrypt(new int[]{21857, 37, 14, 22, 15, 13, 14, 0, 5, 34, 14, 12, 17, 14, 15, 4, 15, 21, 44, 0, 15, 0, 6, 4, 19}), decrypt_string.decrypt(new int[]{42712, 187, 183, 181, 168, 183, 182, 189, 182, 172, 248, 176, 185, 171, 248, 177, 182, 177, 172}));
            } else {
                // 记录 配置前 是否 已开启 多进程
                boolean wasMultiProcess = downloadInMultiProcess;
                // The builder is applied first, so each null check below fills only gaps the
                // builder left. Injected services are never replaced by defaults.
                applyBuilder(builder);
                if (downloadDbHelper == null) {
                    downloadDbHelper = new DownloadManagerImpl();
                }
                if (taskExecutor == null) {
                    taskExecutor = new DownloadServiceProxy();
                }
                // Resolved only when a settings provider was installed before initialize.
                // Otherwise getDownloadConfig resolves it lazily later.
                if (downloadConfig == null && settingsProvider != null) {
                    downloadConfig = settingsProvider.getConfig();
                }
                if (sourceProvider == null) {
                    sourceProvider = new HashCodeGenerator();
                }
                if (downloadPersister == null) {
                    downloadPersister = new DownloadTaskManager();
                }
                if (taskRecordStore == null) {
                    taskRecordStore = new TaskRecordStore();
                }
                if (downloadCache == null) {
                    downloadCache = new RetryPolicy();
                }
                if (taskStore == null) {
                    taskStore = new DelayProviderImpl();
                }
                //maxDownloadPoolSize 必须大于 0 且不超过 cpu 线程数
                if (maxDownloadPoolSize <= 0 || maxDownloadPoolSize > cpuThreadCount) {
                    // For example, with 8 cores cpuThreadCount is 9, so a requested 20 or the
                    // default 0 both become 9, while 4 stays 4.
                    maxDownloadPoolSize = cpuThreadCount;
                }
                // Registration needs appContext, which applyBuilder set only if the builder
                // carried a context.
                registerNetworkReceiver();

                // The multi-process service starts here only when this builder turned the flag on
                // (it was off before) and the code is not running in the main process. In that
                // branch prepareDownload is not called.
                if (downloadInMultiProcess && !wasMultiProcess && !DownloadNetworkUtils.isMainProcess()) {
                    DownloadServiceManager.getInstance(true).startService();
                } else {
                    // 主线程中 异步执行
                    if (DownloadNetworkUtils.isMainThread()) {
                        // prepareDownload runs on the download pool when called from the main
                        // thread, and inline on any other thread. Either way it is skipped while
                        // no context is known.
                        ExecutorService executorService = getDownloadExecutor();
                        if (executorService != null) {
                            executorService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    Context context = getAppContext();
                                    if (context != null) {
                                        DownloadNetworkUtils.prepareDownload(context);
                                    }
                                }
                            });
                        }
                    } else {
                        Context context = getAppContext();
                        if (context != null) {
                            DownloadNetworkUtils.prepareDownload(context);
                        }
                    }
                }

                // Runs after the builder is applied, so the tag-name defaults are filled on every
                // successful initialize.
                ensureDefaultSettings();

                // Set last, so isInitialized turns true only after every step above has completed.
                initialized = true;
            }
        }
    }

    private static void applyBuilder(DownloaderBuilder builder) {
        // Each builder value is copied only when present (non-null, or nonzero for ints), so unset
        // builder fields leave earlier values in place. The exceptions are noted at the lines
        // below.
        if (builder == null) {
            return;
        }
        if (builder.getContext() != null) {
            // setAppContext keeps the first context it received, so a second builder cannot
            // replace it.
            setAppContext(builder.getContext());
        }

        if (builder.getDownloadCache() != null) {
            setDownloadDbHelper(builder.getDownloadCache());
        }

        if (builder.getIdGenerator() != null) {
            setSourceProvider(builder.getIdGenerator());
        }

        if (builder.getChunkCntCalculator() != null) {
            setDownloadCompleteHandler(builder.getChunkCntCalculator());
        }

        if (builder.getNotificationClickCallback() != null) {
            setDownloadInfoProvider(builder.getNotificationClickCallback());
        }

        if (builder.getMaxDownloadPoolSize() != 0) {
            // Zero means "unset". Negative values pass this check but setMaxDownloadPoolSize
            // ignores them.
            setMaxDownloadPoolSize(builder.getMaxDownloadPoolSize());
        }

        if (builder.getHttpService() != null) {
            setHttpService(builder.getHttpService());
        }

        if (builder.getHeadHttpService() != null) {
            setNetworkFactory(builder.getHeadHttpService());
        }

        if (builder.getDownloadLaunchHandler() != null) {
            setTaskRecordStore(builder.getDownloadLaunchHandler());
        }

        if (builder.getCPUThreadExecutor() != null) {
            setCpuExecutor(builder.getCPUThreadExecutor());
        }

        if (builder.getIOThreadExecutor() != null) {
            setIoExecutor(builder.getIOThreadExecutor());
        }

        if (builder.getMixDefaultDownloadExecutor() != null) {
            setDefaultExecutor(builder.getMixDefaultDownloadExecutor());
        }

        if (builder.getMixFrequentDownloadExecutor() != null) {
            setFrequentExecutor(builder.getMixFrequentDownloadExecutor());
        }

        if (builder.getMixApkDownloadExecutor() != null) {
            setApkExecutor(builder.getMixApkDownloadExecutor());
        }

        if (builder.getDBThreadExecutor() != null) {
            setDbExecutor(builder.getDBThreadExecutor());
        }
        if (builder.getChunkThreadExecutor() != null) {
            setChunkExecutor(builder.getChunkThreadExecutor());
        }
        if (builder.getOkHttpDispatcherExecutor() != null) {
            setOkHttpDispatcher(builder.getOkHttpDispatcherExecutor());
        }

        if (!builder.getDownloadCompleteHandlers().isEmpty()) {
            // Copied only into an empty global list. After the first non-empty list, later
            // builders add nothing.
            setCompleteHandlers(builder.getDownloadCompleteHandlers());
        }

        if (builder.getMonitorConfig() != null) {
            monitorConfig = builder.getMonitorConfig();
        }

        // Strictly greater: a builder value of 1024 is ignored, 2048 is taken.
        if (builder.getWriteBufferSize() > 1024) {
            writeBufferSize = builder.getWriteBufferSize();
        }
        if (builder.getChunkAdjustCalculator() != null) {
            setChunkAdjustCalculator(builder.getChunkAdjustCalculator());
        }
        // Only switches the flag on; a builder can never switch multi-process off.
        if (builder.isDownloadInMultiProcess()) {
            downloadInMultiProcess = true;
        }
        if (builder.getDownloadExpSwitch() != 0) {
            downloadExpSwitch = builder.getDownloadExpSwitch();
        }
        if (builder.getDownloadSetting() != null) {
            setDownloadSetting(builder.getDownloadSetting());
        }
        if (builder.getDownloadDns() != null) {
            downloadDns = builder.getDownloadDns();
        }

        // This block runs after the getHttpService and getHeadHttpService values were applied
        // above, so it overrides both. If the handler is disabled, the defaults from
        // getHeadHttpService and getHttpFactory replace them. If enabled, only non-null services
        // from the handler replace them, since both setters ignore null.
        if (builder.getTTNetHandler() != null) {
            ttnetHandler = builder.getTTNetHandler();
            if (ttnetHandler.isEnabled()) {
                setHttpService(ttnetHandler.getHttpService());
                setNetworkFactory(ttnetHandler.getNetworkFactory());
            } else {
                setHttpService(getHeadHttpService());
                setNetworkFactory(getHttpFactory());
            }
        }

        // Always assigned, so a builder that does not ask for auto-refresh turns it off even if an
        // earlier builder turned it on.
        setAutoRefreshUnSuccessTask(builder.needAutoRefreshUnSuccessTask());

        if (builder.getDownloadMonitorListener() != null) {
            setMonitorListener(builder.getDownloadMonitorListener());
        }
    }

    public static void setNetworkFactory(HeadHttpService factory) {
        // Null is ignored, so a factory set earlier stays in place.
        if (factory != null) {
            networkFactory = factory;
        }
    }


    public static void ensureDefaultSettings() {
        // Fills the tag only when it is empty, then derives the upper-case copy from it so the two
        // stay consistent.
        if (TextUtils.isEmpty(com.ss.android.socialbase.downloader.constants.DownloadConstants.tagName)) {
            com.ss.android.socialbase.downloader.constants.DownloadConstants.tagName = decrypt_string.decrypt(new int[]{64329, 38, 57, 57, 38});
            com.ss.android.socialbase.downloader.constants.DownloadConstants.tagNameUpper = com.ss.android.socialbase.downloader.constants.DownloadConstants.tagName.toUpperCase();
        }
    }

    private static void setMaxDownloadPoolSize(int maxDownloadPoolSize) {
        // Zero and negatives are ignored, keeping the previous size.
        if (maxDownloadPoolSize > 0) {
            Downloader2.maxDownloadPoolSize = maxDownloadPoolSize;
        }
    }

    private static void setTaskRecordStore(ChunkStrategy downloadTaskOnLaunch) {
        if (downloadTaskOnLaunch != null) {
            taskRecordStore = downloadTaskOnLaunch;
        }
    }

    private static void setFrequentExecutor(ExecutorService service) {
        if (service != null) {
            frequentExecutor = service;
        }
    }

    private static void setDefaultExecutor(ExecutorService service) {
        if (service != null) {
            defaultExecutor = service;
        }
    }

    private static void setCompleteHandlers(List<DownloadCompleteHandler> completeHandlers) {
        // The emptiness check happens before taking the lock. The add runs under the lock that
        // guards the shared list.
        if (Downloader2.completeHandlers.isEmpty()) {
            synchronized (Downloader2.completeHandlers) {
                Downloader2.completeHandlers.addAll(completeHandlers);
            }
        }
    }

    private static void setDbExecutor(ExecutorService dbExecutor) {
        if (dbExecutor != null) {
            Downloader2.dbExecutor = dbExecutor;
        }
    }

    public static void setOkHttpDispatcher(ExecutorService executorService) {
        // Affects only builders created afterwards by createOkHttpBuilder; an already cached
        // OkHttpClient keeps its dispatcher.
        if (executorService != null) {
            okHttpDispatcherExecutor = executorService;
        }
    }

    public static OkHttpClient.Builder createOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 30 seconds. Redirects are followed, failed
        // connections are retried, and only HTTP/1.1 is offered.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        if (okHttpDispatcherExecutor != null) {
            // OkHttp's Dispatcher runs asynchronous calls on the supplied executor instead of its
            // own pool.
            builder.dispatcher(new Dispatcher(okHttpDispatcherExecutor));
        }
        // Returns the unbuilt builder so callers can adjust it. getOkHttpClient builds and caches
        // the shared client from it.
        return builder;
    }

    private static void setDownloadDbHelper(DownloadCacheService downloadDbHelper) {
        if (downloadDbHelper != null) {
            Downloader2.downloadDbHelper = downloadDbHelper;
        }
    }

    private static void setSourceProvider(HashCalculator hashCalculator) {
        if (hashCalculator != null) {
            sourceProvider = hashCalculator;
        }
    }

    private static void setChunkAdjustCalculator(ChunkAdjustCalculator calculator) {
        if (calculator != null) {
            downloadCache = calculator;
        }
    }

    /**
     * 保存 application context，只设置一次
     */
    public static synchronized void setAppContext(Context context) {
        // Stores the application context instead of the argument itself, so the stored reference
        // is the process-wide context. ForegroundMonitor is initialized only on this first
        // successful store.
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
            ForegroundMonitor.getInstance().init(appContext);
        }
    }

    private static void setAutoRefreshUnSuccessTask(boolean auto) {
        // Overwrites unconditionally. applyBuilder calls it with whatever the builder reports.
        autoRefreshUnSuccessTask = auto;
    }

    public static void setDownloadCompleteHandler(DownloadInfoHolder chunkCntCalculator) {
        // Null is ignored, keeping any earlier handler.
        if (chunkCntCalculator != null) {
            completeHandler = chunkCntCalculator;
        }
    }

    /**
     * 添加 下载 的监听对象
     *
     */
    public static void addDownloadListener(DownloadProcessListener listener) {
        // Null listeners are dropped. Duplicates are allowed here, unlike addStateListener, which
        // checks for them.
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void addStateListener(StateListener listener) {
        synchronized (stateListeners) {
            // The contains check makes adding the same listener twice a no-op.
            if (listener != null && !stateListeners.contains(listener)) {
                stateListeners.add(listener);
            }
        }
    }

    public static void removeStateListener(StateListener listener) {
        synchronized (stateListeners) {
            // Null and unknown listeners are ignored.
            if (listener != null && stateListeners.contains(listener)) {
                stateListeners.remove(listener);
            }
        }
    }

    public static void notifyStateListeners(ListenerState state) {
        // Callbacks run while holding the stateListeners lock. START calls onStart, FINISH calls
        // onFinish, and any other state notifies no one.
        synchronized (stateListeners) {
            for (StateListener listener : stateListeners) {
                if (listener != null) {
                    if (state == ListenerState.START) {
                        listener.onStart();
                    } else if (state == ListenerState.FINISH) {
                        listener.onFinish();
                    }
                }
            }
            // 结束后 清空 监听
            if (state == ListenerState.FINISH) {
                // After a FINISH every registered listener is dropped, so callers must register
                // again to hear the next START.
                stateListeners.clear();
            }
        }
    }

    public static void notifyTaskStart(DownloadTask task, int type) {
        // Every non-null listener is called in list order while the lock on taskEventListeners is
        // held.
        synchronized (taskEventListeners) {
            for (TaskEventListener listener : taskEventListeners) {
                if (listener != null) {
                    listener.onTaskStart(task, type);
                }
            }
        }
    }

    public static void notifyTaskEnd(DownloadTask task, int type) {
        synchronized (taskEventListeners) {
            for (TaskEventListener listener : taskEventListeners) {
                if (listener != null) {
                    listener.onTaskEnd(task, type);
                }
            }
        }
    }

    public static int computeTaskId(DownloadInfo downloadInfo) {
        // A null info maps to id 0. Otherwise the task key is used, falling back to the URL when
        // the key is empty, and the save path is hashed together with it. The same URL saved to
        // two paths therefore gives two hash inputs.
        if (downloadInfo == null) {
            return 0;
        }
        String uniqueKey = downloadInfo.getTaskKey();
        if (TextUtils.isEmpty(uniqueKey)) {
            uniqueKey = downloadInfo.getUrl();
        }
        return computeTaskIdByKey(uniqueKey, downloadInfo.getSavePath());
    }

    public static int computeTaskIdByKey(String uniqueKey, String savePath) {
        // getSourceProvider creates a HashCodeGenerator on demand, so an injected calculator is
        // used only if setSourceProvider ran first.
        HashCalculator hashCalculator = getSourceProvider();
        if (hashCalculator == null) {
            return 0;
        }
        return hashCalculator.computeHashCode(uniqueKey, savePath);
    }


    public static NotificationClickCallback getDownloadInfoProvider() {
        return downloadInfoProvider;
    }

    public static HashCalculator getSourceProvider() {
        // A calculator supplied through the builder is stored by setSourceProvider and returned
        // here unchanged.
        if (sourceProvider == null) {
            synchronized (Downloader2.class) {
                if (sourceProvider == null) {
                    sourceProvider = new HashCodeGenerator();
                }
            }
        }
        return sourceProvider;
    }

    public static void setMonitorListener(MonitorListener listener) {
        // Accepts null, which makes getMonitorListener install its no-op again on the next call.
        monitorListener = listener;
    }

    @NonNull
    public static MonitorListener getMonitorListener() { // 取监测 外部回调，未设置时使用空实现
        // Created without locking. Concurrent first calls may each build a no-op, which is
        // harmless because both ignore every event.
        if (monitorListener == null) {
            monitorListener = new MonitorListener() {
                @Override
                public void onEvent(String event, JSONObject params, JSONObject metrics, JSONObject extra) {
                    // 空实现
                }

                @Override
                public void monitorEvent(int downloadId, String event, JSONObject params) {
                    // 空实现
                }
            };
        }
        return monitorListener;
    }

    public static void setMonitorConfig(JsonSettingsProvider settingsProvider) {
        // The provider is stored before DownloadSettings.loadGlobalSettings() runs, so any read of
        // getJsonSettings during that load already sees it.
        settingsJsonProvider = settingsProvider;
        DownloadSettings.loadGlobalSettings();
    }

    public static void setSettingsProvider(Settings2 settingsProvider) {
        // Logs the provider with fixed strings before storing it. Passing null makes
        // checkSettingsReady return false.
        FileLogger.verbose(decrypt_string.decrypt(new int[]{21348, 19, 14, 0}), decrypt_string.decrypt(new int[]{8769, 50, 36, 53, 8, 47, 37, 36, 49, 36, 47, 37, 36, 47, 53, 18, 36, 51, 55, 40, 34, 36, 2, 51, 36, 32, 53, 46, 51, 123, 123, 34, 51, 36, 32, 53, 46, 51, 124}) + settingsProvider);
        Downloader2.settingsProvider = settingsProvider;
    }

    public static void setCallbacks(Callbacks callbacks) {
        // 暂不处理
    }

    public static void setDebug(boolean debug) {
        // Only changes the default that isExpEnabled falls back to when its setting is absent.
        isDebug = debug;
    }

    public static synchronized boolean isDownloadInMultiProcess() {
        return downloadInMultiProcess;
    }

    private static void setDownloadInfoProvider(NotificationClickCallback infoPropertyProvider) {
        if (infoPropertyProvider != null) {
            downloadInfoProvider = infoPropertyProvider;
        }
    }

    private static void setCpuExecutor(ExecutorService executorService) {
        if (executorService != null) {
            cpuExecutor = executorService;
        }
    }

    public static void executeOnDbExecutor(Runnable run) {
        // Null is ignored. Off the main thread the task runs inline on the caller; on the main
        // thread it goes to the database pool.
        if (run == null) return;
        if (!DownloadNetworkUtils.isMainThread()) run.run();
        else getDbExecutor().execute(run);
    }

    public static void setChunkExecutor(ExecutorService exeutor) {
        if (exeutor != null) {
            chunkExecutor = exeutor;
        }
    }

    public static HttpConnection requestConnection(boolean startNewThread, final int id, final String url, final List<NameValue> headerList) throws Exception {
        // Passes no extra URL, a starting index of 0 and no re-download tracking. With
        // startNewThread true the order is {1, 0}; with false the index becomes 2, giving only
        // {1}.
        return requestConnectionWithIndex(startNewThread, id, url, null, headerList, 0, false, null);
    }

    /**
     * @param index 连接 服务 的尝试 顺序
     */
    public static HttpConnection requestConnectionWithIndex(boolean startNewThread, final int id, final String url, final String durl, final List<NameValue> headerList, int index, boolean isRedownloadAfterExpired, DownloadInfo downloadInfo) throws Exception {
        // When durl is present its header is appended, to the caller's own list if one was passed.
        // The index is then forced to 1, so only strategy 0 is tried.
        List<NameValue> requestHeaders = headerList;
        if (!TextUtils.isEmpty(durl)) {
            if (requestHeaders == null) {
                requestHeaders = new ArrayList<NameValue>();
            }
            requestHeaders.add(new NameValue(decrypt_string.decrypt(new int[]{63792, 67, 67, 111, 84, 111, 66, 85, 65, 69, 85, 67, 68, 111, 88, 95, 67, 68, 111, 89, 64, 111, 1, 1, 4}), durl));
            index = 1;
        } else if (!startNewThread) {
            // For a call without durl, startNewThread false overrides the caller's index to 2,
            // meaning only the injected service.
            index = 2;
        }

        // For example, index 3 gives {0, 1}: the default service first, then the injected one.
        int[] fallbackStrategy = getFallbackOrder(index);
        Exception lastException = null;
        for (int strategy : fallbackStrategy) {
            try {
                // A null result is not an error; the loop just moves on to the next strategy.
                HttpConnection httpConnection = doConnection(id, url, durl, requestHeaders, strategy, isRedownloadAfterExpired, downloadInfo);
                if (httpConnection != null) {
                    return httpConnection;
                }
            } catch (Exception e) {
                lastException = e;
                // For an expired re-download whose failure is an expiry error and whose headers
                // allow re-download, the remaining strategies are skipped and the exception is
                // thrown at once.
                if (downloadInfo != null && downloadInfo.isExpiredRedownload()
                        && DownloadNetworkUtils.isExpiredException(lastException)
                        && DownloadNetworkUtils.isRedownloadable(requestHeaders)) {
                    FileLogger.debug(decrypt_string.decrypt(new int[]{50449, 117, 114, 112, 114, 121, 43, 43, 121, 101, 101, 97, 49, 116, 105, 114, 116, 97, 101, 120, 126, 127, 49, 34, 33, 37, 61, 49, 101, 121, 99, 126, 102, 49, 116, 105, 114, 116, 97, 120, 101, 126, 127, 61, 49, 127, 126, 101, 49, 99, 116, 101, 99, 104, 49}) + lastException);
                    throw lastException;
                }
            }
        }
        // If every strategy failed, the last exception is thrown. If each one only returned null,
        // the method returns null.
        if (lastException != null) {
            throw lastException;
        }
        return null;
    }

    private static HttpConnection doConnection(final int id, final String url, final String durl, final List<NameValue> headerList, int index, boolean isRedownloadAfterExpired, DownloadInfo downloadInfo) throws BaseException, IOException {
        // Strategy 1 selects the injected httpService; any other value selects the lazily built
        // default.
        IDownloadHttpService selService = index == 1 ? getHttpService() : getHeadHttpService();
        if (selService == null) {
            // Reported as BaseException code 1022, wrapping an IOException whose message ends with
            // the strategy value.
            throw new BaseException(1022, new IOException(decrypt_string.decrypt(new int[]{38481, 57, 37, 37, 33, 2, 52, 35, 39, 56, 50, 52, 113, 63, 62, 37, 113, 52, 41, 56, 34, 37, 125, 113, 63, 52, 37, 29, 56, 51, 113, 108, 113}) + index));
        }
        long startTime = 0;
        IOException exception = null;
        HttpConnection httpConnection;
        try {
            if (isRedownloadAfterExpired) {
                // Timing and reporting happen only for expired re-downloads; otherwise the call
                // goes straight through.
                startTime = System.currentTimeMillis();
            }
            httpConnection = selService.downloadWithConnection(id, url, headerList);
        } catch (Throwable e) {
            // 任何 失败 都上报，只有 IOException 会带上异常
            if (e instanceof IOException) {
                // Every failure is reported, but only an IOException is attached to the report;
                // other throwables are passed as null.
                exception = (IOException) e;
            }
            if (isRedownloadAfterExpired) {
                DownloadMonitor.reportRequestFailure(null, url, durl, System.currentTimeMillis() - startTime,
                        decrypt_string.decrypt(new int[]{53040, 87, 85, 68}), index, exception, downloadInfo);
            }
            // The original throwable is rethrown unchanged. Java's precise rethrow lets this
            // compile under the narrower throws clause.
            throw e;
        }
        if (isRedownloadAfterExpired) {
            // The success path reports the connection with a null exception and a different fixed
            // label.
            DownloadMonitor.reportRequestFailure(httpConnection, url, durl, System.currentTimeMillis() - startTime,
                    decrypt_string.decrypt(new int[]{59862, 177, 179, 162}), index, null, downloadInfo);
        }
        return httpConnection;
    }

    public static DownloadHttpConnection requestSimple(String url, List<NameValue> headers) throws Exception {
        // Index 0 yields the order {1, 0}: the injected head factory first, then the default.
        return requestWithFallback(url, headers, 0, false, null);
    }

    public static DownloadHttpConnection requestWithFallback(String url, List<NameValue> headers, int index,
                                                      boolean isRedownloadAfterExpire, DownloadInfo downloadInfo) throws Exception {
        // Unlike requestConnectionWithIndex, every strategy is tried before the last exception is
        // thrown; nothing aborts early.
        int[] fallbackStrategy = getFallbackOrder(index);
        Exception lastException = null;
        for (int strategy : fallbackStrategy) {
            try {
                DownloadHttpConnection httpConnection2 = requestWithFactory(url, headers, strategy, isRedownloadAfterExpire, downloadInfo);
                if (httpConnection2 != null) {
                    return httpConnection2;
                }
            } catch (Exception e) {
                lastException = e;
            }
        }

        if (lastException != null) {
            throw lastException;
        }
        return null;
    }

    private static DownloadHttpConnection requestWithFactory(String url, List<NameValue> headers, int index, boolean isRedownloadAfterExpired, DownloadInfo downloadInfo) throws BaseException, IOException {
        // Strategy 1 selects the injected networkFactory, which may be null; any other value
        // selects the lazily built default factory.
        HeadHttpService networkFactory = index == 1 ? getNetworkFactory() : getHttpFactory();
        if (networkFactory == null) {
            throw new BaseException(1022, new IOException(decrypt_string.decrypt(new int[]{12215, 223, 195, 195, 199, 228, 210, 197, 193, 222, 212, 210, 151, 217, 216, 195, 151, 210, 207, 222, 196, 195, 155, 151, 217, 210, 195, 251, 222, 213, 151, 138, 151}) + index));
        }
        long startTime = 0;
        IOException exception = null;
        DownloadHttpConnection httpConnection2;
        try {
            if (isRedownloadAfterExpired) {
                startTime = System.currentTimeMillis();
            }
            httpConnection2 = networkFactory.openHeadConnection(url, headers);
        } catch (Throwable e) {
            // 任何 失败 都上报，只有 IOException 会带上异常
            if (e instanceof IOException) {
                exception = (IOException) e;
            }
            if (isRedownloadAfterExpired) {
                // Failure reporting mirrors doConnection, but passes null for the extra URL.
                DownloadMonitor.reportRequestFailure(null, url, null, System.currentTimeMillis() - startTime,
                        decrypt_string.decrypt(new int[]{31683, 171, 166, 162, 167}), index, exception, downloadInfo);
            }
            throw e;
        }
        if (isRedownloadAfterExpired) {
            DownloadMonitor.reportRequestFailure(httpConnection2, url, null, System.currentTimeMillis() - startTime,
                    decrypt_string.decrypt(new int[]{20802, 42, 39, 35, 38}), index, null, downloadInfo);
        }
        return httpConnection2;
    }

    /**
     * 返回 依次 尝试 的服务 序号
     */
    private static int[] getFallbackOrder(int selectorId) {
        // Entries are strategy values: 1 is the injected service, 0 the default. Selectors 1, 2
        // and 3 map to {0}, {1} and {0, 1}; any other value, including 0, maps to {1, 0}.
        switch (selectorId) {
            case 1:
                return new int[]{0};
            case 2:
                return new int[]{1};
            case 3:
                return new int[]{0, 1};
            default:
                return new int[]{1, 0};
        }
    }

    public static synchronized void setDownloadSetting(DownloadSetting downloadSetting) {
        // Null is ignored. A new setting triggers scheduleRecovery only when the cache in use is a
        // DownloadManagerImpl.
        if (downloadSetting != null) {
            Downloader2.downloadSetting = downloadSetting;
            if (downloadDbHelper instanceof DownloadManagerImpl) {
                ((DownloadManagerImpl) downloadDbHelper).scheduleRecovery();
            }
        }
    }

    public static synchronized void unregisterNetworkReceiver() {
        try {
            // Does nothing unless a registration is recorded. The flag is cleared only after
            // unregisterReceiver returns, and any exception is printed and swallowed.
            if (receiverRegistered && networkReceiver != null && appContext != null) {
                appContext.unregisterReceiver(networkReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void executeAsync2(Runnable run) {
        // Passes queue as false, so the task always goes to the CPU pool.
        executeAsync2(run, false);
    }

    public static void executeAsync2(Runnable run, boolean queue) {
        if (run == null) return;
        // With queue true and a non-main thread the task runs inline on the caller; in every other
        // case it goes to the CPU pool.
        if (queue && !DownloadNetworkUtils.isMainThread()) run.run();
        else getCpuExecutor().execute(run);
    }

    public static void executeAsync(Runnable run) {
        executeAsync(run, false);
    }

    public static void executeAsync(Runnable run, boolean queue) {
        if (run == null) return;
        // Same rule as executeAsync2, but pooled work goes to getDownloadExecutor, which is the IO
        // executor or the CPU pool.
        if (queue && !DownloadNetworkUtils.isMainThread()) run.run();
        else getDownloadExecutor().execute(run);
    }

    public static Future scheduleDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        // Null returns a null Future. Otherwise the task runs after the delay on the single
        // scheduled thread.
        if (runnable == null) return null;
        return getScheduledExecutor().schedule(runnable, delay, timeUnit);
    }

    public static void setHttpService(IDownloadHttpService service) {
        // A null argument keeps the previous service, but the readiness flag is still recomputed
        // from whatever is stored.
        if (service != null) {
            httpService = service;
        }
        httpServiceReady = httpService != null;
    }

    /**
     * Provider installed by setSettingsProvider. Within this class only getConfig is called, by
     * getDownloadConfig and initialize.
     */
    public interface Settings2 {

        IDownloadQuery setCallback(Callback callback);

        DownloadManagerApi getStore();

        DownloadNotifier getConfig();

        /**
         * Completion callback passed to setCallback.
         */
        interface Callback {
            void onComplete();
        }
    }

    /**
     * The fields below are plain static holders written by their setters and read back unchanged.
     * Only initStage is volatile.
     */
    private static volatile ReportTask initStage;
    private static EventQueue eventQueue;
    private static DownloadClientInfo clientInfo;
    private static DownloadResumer downloadResumer;
    private static SqlCacheFactory sqlCacheFactory;
    private static DownloadResumeListener lifecycleListener;

    /**
     * Creates a PersistentDownloadCache, handing it a callback to invoke on fallback.
     * hasSqlCacheFactory reports whether one is installed.
     */
    public interface SqlCacheFactory {
        PersistentDownloadCache createCache(FallbackCallback callback);

        /**
         * Callback passed to createCache.
         */
        interface FallbackCallback {
            void onFallback();
        }
    }

    public static void setInitStage(ReportTask stage) {
        initStage = stage;
    }

    public static ReportTask getInitStage() {
        return initStage;
    }

    public static EventQueue getEventQueue() {
        return eventQueue;
    }

    public static void setEventQueue(EventQueue queue) {
        eventQueue = queue;
    }

    public static DownloadClientInfo getClientInfo() {
        return clientInfo;
    }

    public static void setClientInfo(DownloadClientInfo info) {
        clientInfo = info;
    }

    public static DownloadResumer getDownloadResumer() {
        return downloadResumer;
    }

    public static void setDownloadResumer(DownloadResumer resumer) {
        downloadResumer = resumer;
    }

    public static boolean hasSqlCacheFactory() {
        // True once setSqlCacheFactory has stored a non-null factory. Storing null makes it false
        // again.
        return sqlCacheFactory != null;
    }

    public static SqlCacheFactory getSqlCacheFactory() {
        return sqlCacheFactory;
    }

    public static void setSqlCacheFactory(SqlCacheFactory factory) {
        sqlCacheFactory = factory;
    }

    public static void setLifecycleListener(DownloadResumeListener listener) {
        lifecycleListener = listener;
    }

    public static DownloadResumeListener getLifecycleListener() {
        return lifecycleListener;
    }
}
