/*
 * Singleton that decides from cached settings whether to run repeated host-name resolution, and
 * how, then drives it. start() does its setup once, and only when a feature flag is off, no
 * handler exists yet and the detect count is above 1. That setup loads the host list, may notify a
 * strategy-specific cache, creates a main-thread Handler, starts the first detection and registers
 * a broadcast receiver. Each detection resolves every host on a background executor and then
 * re-posts checkRunnable; broadcasts and checkNow() also post it. Strategy, detect count, sampling
 * and switch values are read once lazily into volatile fields, where -1 means not yet read.
 */
package com.qq.e.comm.plugin.dns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.network.HostConfigManager;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import yaq.gdtadv;

public class ConfigManager {

    /**
     * Guards start() so its setup body runs at most once, even when called from several threads.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set only at the end of start(); until then isHostAllowed() returns false.
     */
    private volatile boolean initialized = false;
    /**
     * Rebuilt by loadHosts() and read by pingAllHosts(); getHosts() returns this same list to the
     * strategy caches.
     */
    private final List<String> hosts = new ArrayList();
    /**
     * Raw unsplit setting kept by loadHosts() for the URL cache under strategy 2; it stays null
     * under strategy 5 or when the setting is empty.
     */
    private volatile String configText;
    /**
     * Cached flags use -1 for not yet computed; isSampled() stores 1 or 0 here.
     */
    private volatile int sampleResult = -1;
    private volatile int detectCount = -1;
    private volatile int strategy = -1;
    private volatile int switchEnabled = -1;
    /**
     * Created on the main looper in start(); while it is null, checkNow() does nothing and
     * submitDetect() does not reschedule.
     */
    private Handler handler;
    public Random random;
    /**
     * Elapsed-realtime time of checkNow()'s last post, used to allow at most one post per second.
     */
    private volatile long lastRefreshTime;

    private static volatile ConfigManager instance;
    private static final String LOG_TAG;

    static {
        LOG_TAG = "f";
    }

    /**
     * Appends two fixed hosts after loadHosts() has run; start() calls this only for strategy 4.
     */
    private void addDefaultHosts() {
        this.hosts.add(decrypt_string.decrypt(new int[]{29049,29,22,17,87,9,12,27}));
        this.hosts.add(decrypt_string.decrypt(new int[]{64019,119,125,96,61,114,127,122,119,125,96,61,112,124,126}));
    }

    private ConfigManager() {
    }

    /**
     * Registers on the application context; each matching broadcast cancels pending handler work
     * and reschedules detection.
     */
    private void registerNetworkReceiver(Context context) {
        try {
            Context ctx = context.getApplicationContext();
            ctx.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConfigManager.this.scheduleDetect();
                }
            }, new IntentFilter(decrypt_string.decrypt(new int[]{6967,86,89,83,69,88,94,83,25,89,82,67,25,84,88,89,89,25,116,120,121,121,114,116,99,126,97,126,99,110,104,116,127,118,121,112,114})));
        } catch (Throwable ex2) {
            // Registration failures are ignored.
        }
    }

    /**
     * Logs the exception, then reports its full stack trace as one parameter of the event.
     */
    private void reportError(Exception ex) {
        Logger2.logMessage(LOG_TAG, ex.toString());
        ReportParams params = new ReportParams();
        String str = Log.getStackTraceString(ex);
        params.put(decrypt_string.decrypt(new int[]{30555,63,58,47,58}), str);
        EventReporter.report(9130075,null,2,2,params);
    }

    private void reportHostName(String name) {
        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{12039,99,102,115,102}), name);
        EventReporter.report(9130075,null,2,1,params);
    }

    /**
     * Double-checked locking; because the field is volatile, other threads see a fully constructed
     * instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    private String getConfigText() {
        return configText;
    }

    // Evaluated by the gdtadv runtime.
    private boolean hasNetworkLegacy() {
        return gdtadv.getZresult(282, 0, this);
    }

    // Evaluated by the gdtadv runtime.
    private boolean hasNetworkApi24() {
        return gdtadv.getZresult(283, 0, this);
    }

    private void onNetworkReady() {
        // Uses the API 24+ check or the legacy one; nothing below runs unless that check returns
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? hasNetworkApi24() : hasNetworkLegacy()) {
            // A setting above 0 (default 1) turns the page cache switch on right away; otherwise
            // turning it off runs on the shared executor instead of the calling thread.
            if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{58471,20,14,20,3,4}), 1) > 0) {
                PageCache.getInstance().setSwitch(true);
            } else {
                ThreadPools.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        PageCache.getInstance().setSwitch(false);
                    }
                });
            }
            reportNetworkState();
        }
    }

    /**
     * Rebuilds the host list from scratch. Strategy 5 takes hosts from the host cache manager; any
     * other strategy splits a settings string that has a built-in default. Both paths pass through
     * a LinkedHashSet, so duplicates are dropped and first-seen order is kept, e.g. [a, b, a]
     * becomes [a, b].
     */
    private void loadHosts() {
        this.hosts.clear();
        if (getStrategy() == 5) {
            List<String> list = HostCacheManager.getInstance().loadHostList();
            // A null or empty cached list leaves hosts empty, so detection then resolves nothing.
            if (list == null || list.isEmpty()) return;
            this.hosts.addAll(new LinkedHashSet<String>(list));
        } else {
            String hostsKey = decrypt_string.decrypt(new int[]{57915,75,73,83});
            String defaultHosts = decrypt_string.decrypt(new int[]{35439,2,6,65,8,11,27,65,30,30,65,12,0,2,67,25,93,65,8,11,27,65,30,30,65,12,0,2,67,12,93,65,8,11,27,65,30,30,65,12,0,2,67,31,8,11,27,65,26,8,11,27,6,2,8,65,12,0,2,67,14,11,28,2,6,1,11,65,26,8,11,27,6,2,8,65,12,0,2,67,30,21,28,65,8,11,27,6,2,8,65,12,0,2});
            String configStr = ServiceLocator.getInstance().getSettings().getStringOrDefault(hostsKey, defaultHosts);
            if (!TextUtils.isEmpty(configStr)) {
                this.hosts.addAll(new LinkedHashSet<String>(Arrays.asList(configStr.split(decrypt_string.decrypt(new int[]{63978,198})))));
                this.configText = configStr;
            }
        }
    }

    /**
     * Removes every pending handler callback first, so a burst of broadcasts collapses into one
     * scheduled check. When offline, nothing is rescheduled until the next broadcast or
     * checkNow().
     */
    private void scheduleDetect() {
        Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{15719,9,2,19,16,8,21,12,71,4,15,6,9,0,2,3}));
        try {
            this.handler.removeCallbacksAndMessages(null);
            if (!this.isNetworkConnected()) {
                return;
            }
            int n = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{38145,105,101,115,111,104,117}), 0);
            // Delay in milliseconds, default 0; zero or a negative value posts the check
            // immediately.
            if (n > 0) {
                this.handler.postDelayed(this.checkRunnable, n);
            } else {
                this.handler.post(this.checkRunnable);
            }
        } catch (Exception ex) {
            Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{64007,96,98,115,39,105,98,115,112,104,117,108,39,116,115,102,115,98,39,98,127,100,98,119,115,110,104,105,39}) + ex);
        }
    }

    /**
     * Runs one detection pass on the background executor, then reposts checkRunnable, which forms
     * the repeating loop. The delay setting defaults to 2000 ms. A detect count above 2 replaces
     * it with count × 1000, e.g. count 5 gives 5000 ms, while count 2 keeps the setting. A setting
     * of 0 or less ends the loop until something posts checkRunnable again.
     */
    private void submitDetect() {
        ThreadPools.backgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                ConfigManager.this.pingAllHosts();
                int n = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{16690,66,64,90,91}), 2000);
                if (n > 0) {
                    int detectCount = ConfigManager.this.getDetectCount();
                    if (detectCount > 2) {
                        n = detectCount * 1000;
                    }
                    if (ConfigManager.this.handler != null) {
                        ConfigManager.this.handler.postDelayed(ConfigManager.this.checkRunnable, n);
                    }
                }
            }
        });
    }

    private void reportNetworkState() {
        EventReporter.report(9130075,null,1,null,null);
    }

    /**
     * Resolves each host in list order and logs the milliseconds a successful lookup took; an
     * exception for one host is logged and the loop moves on to the next.
     */
    private void pingAllHosts() {
        for (int i = 0; i < this.hosts.size(); i++) {
            try {
                String host = this.hosts.get(i);
                Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{34707,224,231,242,225,231,179,227,242,225,224,246,179}) + host);
                long sta = SystemClock.elapsedRealtime();
                InetAddress[] allByName = InetAddress.getAllByName(host);
                if (allByName != null && allByName.length > 0) {
                    Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{8388,180,165,182,183,161,228}) + host + decrypt_string.decrypt(new int[]{44062,62,125,113,109,106,62}) + (SystemClock.elapsedRealtime() - sta));
                }
            } catch (Exception ex) {
                Logger2.logMessage(LOG_TAG, ex.toString());
            }
        }
    }

    /**
     * Routes work to one cache per strategy: 2 gets the raw config text, 3 to 5 get the shared
     * host list, and any other value does nothing.
     */
    public void notifyStrategy(boolean feature) {
        int strategy = this.getStrategy();
        if (strategy == 2) {
            UrlListCache.getInstance().fetchUrls(getConfigText(), feature);
        } else if (strategy == 3) {
            HostListCache.getInstance().fetchHostList(getHosts(), feature);
        } else if (strategy == 4) {
            DomainListCache.getInstance().fetchHostList(getHosts(), feature);
        } else if (strategy == 5) {
            HostCacheManager.getInstance().fetchHostList(getHosts(), feature);
        }
    }

    /**
     * True only after start() has finished, with a detect count above 1 and strategy 5, and then
     * only if the host cache manager accepts this host and type.
     */
    public boolean isHostAllowed(String host, int type) {
        if (this.initialized) {
            if (this.getDetectCount() > 1) {
                if (this.getStrategy() == 5) {
                    return HostCacheManager.getInstance().shouldUseHost(host, type);

                }
            }
        }
        return false;
    }

    /**
     * Read once from local storage with default 0 and then cached; setStrategy() overwrites the
     * cached value, and a stored negative value is read again on each call.
     */
    public int getStrategy() {
        if (this.strategy < 0) {
            this.strategy = LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{21017,113,109,105,113}), decrypt_string.decrypt(new int[]{11664,209,192,192}), decrypt_string.decrypt(new int[]{48404}), 0);
        }
        return this.strategy;
    }

    /**
     * The setting is in minutes (default 10) and is returned in seconds: 10 gives 600.
     */
    public int getIntervalSeconds() {
        String interval = decrypt_string.decrypt(new int[]{13819,159,139,147,151});
        return ServiceLocator.getInstance().getSettings().getInt(interval, 10) * 60;
    }

    /**
     * Same read-once caching as getStrategy(), with default 0.
     */
    public int getDetectCount() {
        if (this.detectCount < 0) {
            this.detectCount = LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{47891,99,97,123,96}), decrypt_string.decrypt(new int[]{11642,59,42,42}), decrypt_string.decrypt(new int[]{61303}), 0);
        }
        return this.detectCount;
    }

    /**
     * Count 1 with strategy 1 gives 1. A count above 1 gives strategy + 1 for strategies 1 to 5,
     * e.g. strategy 3 gives 4. Every other combination, including count 0, gives 0.
     */
    public int getStrategyLevel() {
        int result = 0;
        if (this.getDetectCount() == 1) {
            if (this.getStrategy() == 1) {
                result = 1;
            }
        } else if (this.getDetectCount() > 1) {
            result = 0;
            if (this.getStrategy() == 1) {
                result = 2;
            } else if (this.getStrategy() == 2) {
                result = 3;
            } else if (this.getStrategy() == 3) {
                result = 4;
            } else if (this.getStrategy() == 4) {
                result = 5;
            } else if (this.getStrategy() == 5) {
                result = 6;
            }
        }
        return result;
    }

    public List<String> getHosts() {
        return hosts;
    }

    /**
     * Below API 23 this asks the active NetworkInfo; from 23 it checks a capability of the active
     * network. A missing service, network or capability object, or any exception, gives false.
     */
    public boolean isNetworkConnected() {
        try {
            Context context = ServiceLocator.getInstance().getContext();
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(decrypt_string.decrypt(new int[]{44727,212,216,217,217,210,212,195,222,193,222,195,206}));
            if (cm != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        return activeNetworkInfo.isConnected();
                    }
                } else {
                    Network activeNetwork = cm.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null) {
                            return networkCapabilities.hasCapability(16);
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Decided once per instance and cached. A setting of 0 or below always samples; the default 10
     * gives 10 × 0.001, a 1% chance.
     */
    public boolean isSampled() {
        int n = 0;
        if (this.sampleResult >= 0) {
            n = this.sampleResult;
            return n > 0;
        }
        boolean sample = false;
        int sampleValue = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{61370,210,222,214,207,200}), 10);
        if (sampleValue <= 0) {
            sample = true;
            this.sampleResult = 1;
        } else {
            // Created lazily only if nothing was assigned to the public field first, so callers
            // can supply their own generator.
            if (this.random == null) {
                this.random = new Random();
            }
            // The configured value is a per-mille rate.
            sample = random.nextDouble() < ((double)sampleValue) * 0.001;
            this.sampleResult = sample ? 1 : 0;
        }
        return sample;
    }

    /**
     * Setup needs the feature flag off, no handler yet and a detect count above 1; a count of 1 or
     * less clears the page cache instead.
     */
    public void start() {
        if (!HostConfigManager.getInstance().isFeatureEnabled() && (this.handler == null) && (this.getDetectCount() > 1)) {
            if (this.started.compareAndSet(false, true)) {
                Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{22036,125,122,125,96,52,100,102,113,114,113,96,119,124,52,80,90,71,52}) + getDetectCount());
                this.loadHosts();
                // The network-ready step runs for strategies above 1 or when the switch is
                // enabled; notification runs only for strategies above 1.
                if (this.getStrategy() > 1 || isSwitchEnabled()) {
                    if (this.getStrategy() == 4) {
                        this.addDefaultHosts();
                    }
                    this.onNetworkReady();
                    if (this.getStrategy() > 1) {
                        this.notifyStrategy(false);
                    }
                }
                // The handler exists before submitDetect() so the background task can reschedule,
                // and initialized is set last, after the receiver is registered.
                this.handler = new Handler(Looper.getMainLooper());
                this.submitDetect();
                this.registerNetworkReceiver(ServiceLocator.getInstance().getContext());
                this.initialized = true;
            }
        } else if (this.getDetectCount() <= 1) {
            PageCache.getInstance().clearCache();
        }
    }

    /**
     * Every scheduling path uses this one callback, so removeCallbacksAndMessages and postDelayed
     * all act on the same work.
     */
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            ConfigManager.this.submitDetect();
        }
    };

    public void checkNow() {
        // Throttled to once per second; lastRefreshTime starts at 0, so the first call passes once
        // elapsed realtime is above 1000 ms.
        if ((this.handler != null) && ((SystemClock.elapsedRealtime() - this.lastRefreshTime) > 1000)) {
            handler.post(checkRunnable);
            this.lastRefreshTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Read once from settings with default 1, unless setSwitchEnabled() has already set it.
     */
    public boolean isSwitchEnabled() {
        int n = 0;
        if (this.switchEnabled >= 0)  {
            n = this.switchEnabled;
        } else {
            this.switchEnabled = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{21745,129,149,153,157,146}), 1);
            n = this.switchEnabled;
        }
        return n > 0;
    }

    public void setSwitchEnabled(boolean enabled) {
        this.switchEnabled = enabled ? 1 : 0;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }
}
