/*
 * Runs the SDK startup sequence. initWithConfig sets up the service locator, startup manager,
 * network callback, remote settings, preferences and activity tracking, and calls startInit itself
 * only when SdkVersion.getVersionCode() is below 560. startInit runs its body once per process,
 * guarded by initStarted. It records the start time, initializes a chain of managers on the
 * calling thread, hands initModules to ThreadPools.executor and schedules deferredInit for the
 * main thread's next idle moment. initModules does cache, user-agent, compatibility and resource
 * setup, plus reporting tasks that are skipped when less than a day has passed since their stored
 * last run.
 */
package com.qq.ads.comm.plugin.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.common.decrypt_string;
import com.qq.e.comm.dynamic.DynamicManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.PackageChangeReceiver;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkinstall.ApkTaskUtil;
import com.qq.e.comm.plugin.cache2.AdCacheManager;
import com.qq.e.comm.plugin.cache3.CacheHelper;
import com.qq.e.comm.plugin.common.CommonInit;
import com.qq.e.comm.plugin.compat.check.SdkChecker;
import com.qq.e.comm.plugin.component.ComponentManager;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.identity.CachedDeviceInfo;
import com.qq.e.comm.plugin.device.provider.DeviceInfoProviders;
import com.qq.e.comm.plugin.dynamic.TemplateManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsTrigger;
import com.qq.e.comm.plugin.report.queue.ReportQueue;
import com.qq.e.comm.plugin.monitor.PerformanceMonitor;
import com.qq.e.comm.plugin.dns.ConfigManager;
import com.qq.e.comm.plugin.network.HostConfigManager;
import com.qq.e.comm.plugin.receiver.ReceiverRegistry;
import com.qq.e.comm.plugin.report.ReportManager;
import com.qq.e.comm.plugin.resource.ResourceCleaner;
import com.qq.e.comm.plugin.resource.ResourceManager;
import com.qq.e.comm.plugin.startup.StartupManager;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.util.diagnostic.ViewSettings;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SdkInitializer {
    /**
     * Stays 0 until startInit runs; it uses SystemClock.elapsedRealtime, so it counts from device
     * boot and is unaffected by wall-clock changes.
     */
    private static volatile long startTimeMillis = 0;
    /**
     * The compareAndSet in startInit flips this flag to true before any work is done, so it reads
     * true while initialization is still running.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set only at the end of startInit, after the background and idle work have been queued, not
     * after that work completes.
     */
    private static final AtomicBoolean initFinished = new AtomicBoolean(false);

    /**
     * Returns 0 if startInit has not run yet.
     */
    public static long getStartTimeMillis() {
        return startTimeMillis;
    }

    public static void initCore(Context context) {
        initModules(context);
    }

    public static void initWithConfig(Context context, JSONObject jSONObject) {
        // Runs first because later steps here and in startInit read settings and the context from
        // ServiceLocator.
        ServiceLocator.getInstance().initialize(context, jSONObject);
        StartupManager.getInstance().run(context, decrypt_string.decrypt(new int[]{20793, 92, 102, 72, 72, 102, 90, 86, 84, 102, 93, 86, 94}));
        HttpStatusUtil.registerNetworkCallback(context);
        ServiceLocator.getInstance().getSettings().syncRemoteConfig();
        PreferenceStore.getInstance().updateStorage();
        registerLifecycleCallbacks(context);
        ActivityLifecycleMonitor.getInstance().attach(context);
        // At version code 560 and above this method leaves startInit to a separate call; below it,
        // startInit runs with a null config.
        if (SdkVersion.getVersionCode() < 560) {
            startInit(null);
        }
    }

    /**
     * Builds a temporary web view on a background thread and destroys it. This happens only when
     * recordUserAgent is true or the setting equals 1. When it is true, the view's user agent is recorded. Any
     * throwable is dropped so a failing web view cannot break startup.
     */
    private static void prefetchResources(final Context context, final boolean recordUserAgent) {
        // The setting defaults to 0, so without recordUserAgent the web view is built only when
        // the setting is explicitly 1.
        if (recordUserAgent || ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{2611, 67, 90, 68, 69}), 0) == 1) {
            ThreadUtil.runBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdWebView webView = new WebContainerBuilder(context).build();
                        if (recordUserAgent) {
                            ServiceLocator.getInstance().getStats().setUserAgent(webView.getUserAgent());
                        }
                        webView.destroy();
                    } catch (Throwable th) {
                    }
                }
            });
        }
    }

    public static void startInit(JSONObject jSONObject) {
        // Only the first caller gets past this; concurrent or later calls return at once, even
        // while the first call is still working.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }
        startTimeMillis = SystemClock.elapsedRealtime();
        // jSONObject may be null here, as the call from initWithConfig passes null.
        ServiceLocator.getInstance().updateConfig(jSONObject);
        // Captured as final so the background and idle-handler runnables below can use the same
        // context.
        final Context context = ServiceLocator.getInstance().getContext();
        ComponentManager.getInstance().init(context);
        ReportManager.getInstance().init(context);
        DeviceIdProvider.init(context);
        HostConfigManager.getInstance().start();
        ConfigManager.getInstance().start();
        TemplateManager.getInstance();
        DynamicManager.getInstance().init(true);
        NetworkManager.getInstance().init(true);
        CrashHandler.startCrashWatch();
        EdgeAnalyticsManager.getInstance().init();
        PackageChangeReceiver.getInstance().registerIfEnabled();
        AppStateManager.getInstance().init(true);
        ReceiverRegistry.register();
        // initModules runs off the calling thread; any throwable is dropped, which ends the
        // remaining module steps for that run without reaching the caller.
        ThreadPools.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    SdkInitializer.initCore(context);
                } catch (Throwable th) {
                }
            }
        });
        // Posted to the main thread because Looper.myQueue needs a thread with a Looper, and the
        // idle handler must attach to the main queue.
        ThreadUtil.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Deferred work runs once the main thread becomes idle.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        try {
                            SdkInitializer.deferredInit(context);
                            // Returning false removes the idle handler, so deferredInit runs once
                            // per startInit even if it throws.
                            return false;
                        } catch (Throwable th) {
                            return false;
                        }
                    }
                });
            }
        });
        EventReporter.start();
        initFinished.set(true);
    }

    /**
     * Delegates to placeholderInit, whose body is empty.
     */
    public static void deferredInit(Context context) {
        placeholderInit(context);
    }

    public static boolean isInitStarted() {
        return initStarted.get();
    }

    private static void flushCache() {
        HostConfigManager.getInstance().flush();
    }

    private static void checkAndRunTask(Context context) {
        // The context parameter is not used; the cache is cleared only when DeviceUtil.isHostApp
        // is true.
        if (DeviceUtil.isHostApp()) {
            new CacheCleaner().cleanCache();
        }
    }

    private static void refreshIfPrivacyAgreed(Context context) {
        // Needs privacy consent, and the setting defaults to 1, so a missing key still allows the
        // refresh.
        if (GlobalSetting.isAgreePrivacyStrategy() && ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{64728, 185, 188, 171, 183, 182}), 1) == 1) {
            ((CachedDeviceInfo) DeviceInfoProviders.get()).refresh();
        }
    }

    /**
     * Runs on the executor thread from startInit in the order shown; an exception from one step
     * skips all later steps because the caller catches it.
     */
    private static void initModules(Context context) {
        flushCache();
        initUserAgent(context);
        initCompatibility(context);
        checkAndRunTask(context);
        ApkTaskUtil.clearExpiredTasks();
        ViewSettings.getInstance().apply();
        AdCacheManager.getInstance().init();
        ResourceCleaner.getInstance().clean();
        ResourceManager.getInstance().init(context);
        ReportQueue.save();
        runDailyTasks(context);
        PerformanceMonitor.getInstance().init(context);
        CommonInit.init();
        EdgeAnalyticsTrigger.trigger(1);
        ApkManager.getInstance().checkAndStartService();
    }

    private static void placeholderInit(Context context) {
    }

    /**
     * When isMode23 holds on API 17 or later, the user agent comes from WebSettings. If that
     * succeeds, isMode23 is cleared so prefetchResources does not record it again. For example,
     * with isMode23 true on API 16, userAgent stays null, and prefetchResources gets true and
     * builds a web view to read it.
     */
    private static void initUserAgent(Context context) {
        String userAgent = null;
        boolean isMode23 = ConfigSwitch.isMode23();
        if (isMode23 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            ServiceLocator.getInstance().getStats().setUserAgent(userAgent);
            isMode23 = false;
        }
        prefetchResources(context, isMode23);
    }

    private static void initCompatibility(Context context) {
        // Screen info is initialized only when ConfigSwitch.isMode12 is true; the checker and
        // refresh below always run.
        if (ConfigSwitch.isMode12()) {
            ServiceLocator.getInstance().getStats().initScreenInfo();
        }
        SdkChecker.check();
        refreshIfPrivacyAgreed(context);
    }

    private static void registerLifecycleCallbacks(Context context) {
        // The setting defaults to 0, so lifecycle callbacks are registered only when it is set to
        // a non-zero value and a context is given.
        if (context == null || ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{443, 217, 220, 218, 216}), 0) == 0) {
            return;
        }
        // registerActivityLifecycleCallbacks exists only on Application, so other
        // application-context types are skipped.
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        }
    }

    private static void runDailyTasks(Context context) {
        String lastRunKey = decrypt_string.decrypt(new int[]{3338, 99, 120, 111, 126});
        long lastRun = PrefsHelper.getLongPref(lastRunKey, 0L);
        // 86400000 ms is 24 hours of wall-clock time. On the first run the stored value is 0, the
        // difference is huge and the tasks run. If the clock moves back, the difference turns
        // negative and the tasks are skipped until the clock passes the stored time plus a day.
        if (System.currentTimeMillis() - lastRun < 86400000) {
            return;
        }
        // The time is stored before the tasks run, so a task that throws still counts as that
        // day's run.
        PrefsHelper.putLongPref(lastRunKey, System.currentTimeMillis());
        CacheHelper.reset();
        StorageAccessUtil.updateStorageState();
        ResourceManager.getInstance().checkUpdate();
        ApkInstallReporter.reportStatusSnapshot();
        // The user-agent state event is sent only when the version code is 460 or higher.
        if (SdkVersion.getVersionCode() >= 460) {
            EventReporter.report(9130003, null, Integer.valueOf(ConfigSwitch.getCachedInt()), Integer.valueOf(ServiceLocator.getInstance().getStats().getUserAgentState()), null);
        }
        reportClassAvailability(context);
        // Sends 1 for a large screen and 2 otherwise, together with the screen type.
        EventReporter.report(9200007, null, Integer.valueOf(DeviceScreenInfo.isLargeScreen() ? 1 : 2), Integer.valueOf(DeviceScreenInfo.getScreenType()), null);
        SdkChecker.report();
        if (!GlobalSetting.isEnableVideoDownloadingCache()) {
            EventReporter.report(1130124, null);
        }
        StorageAccessUtil.reportStorageState(context);
        ReportQueue.upload();
    }

    /**
     * Reports 1 or -1 for whether the named class loads, and the app's targetSdkVersion or -1 if
     * it cannot be read. Each lookup has its own try, so one failure does not hide the other
     * value.
     */
    private static void reportClassAvailability(Context context) {
        int classFound = 1;
        int targetSdk = -1;
        String className = decrypt_string.decrypt(new int[]{3526, 165, 169, 171, 232, 178, 163, 168, 165, 163, 168, 178, 232, 164, 179, 161, 170, 191, 232, 165, 180, 167, 181, 174, 180, 163, 182, 169, 180, 178, 232, 133, 180, 167, 181, 174, 148, 163, 182, 169, 180, 178});
        try {
            Class.forName(className);
        } catch (Exception e) {
            Logger2.log(e.getMessage());
            classFound = -1;
        }
        try {
            targetSdk = context.getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }
        EventReporter.report(9200006, null, Integer.valueOf(classFound), Integer.valueOf(targetSdk), null);
    }
}
