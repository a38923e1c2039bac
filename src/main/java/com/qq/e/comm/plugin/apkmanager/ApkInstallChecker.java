/*
 * Watches for a downloaded APK whose package is still not installed, and calls a callback when it
 * finds one. checkInstall can start two checks. One is a delayed check on the scheduled pool. The
 * other is a lifecycle task that submits a check when the monitor calls isRemovedOnForeground.
 * Both checks read and write lastCheckTime, so when one fires it throttles the other. Each check
 * is gated by its own ApkConfig flag and only logs when that flag is off. Each sets its own status
 * code on the event record before calling onComplete.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.util.ApkConfig;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ApkInstallChecker {

    /**
     * Read once when the singleton is created, so ServiceLocator must already hold a context when
     * InstanceHolder is first loaded.
     */
    private final Context context = ServiceLocator.getInstance().getContext();

    // configured in seconds, default 60
    private final long checkIntervalMillis = ServiceLocator.getInstance()
            .getSettings().getInt(decrypt_string.decrypt(new int[]{4371, 97, 103, 122, 114, 119}), 60) * 1000L;
    /**
     * Time the callback last fired from either check. It starts at 0, so the first check is never
     * throttled. Writes come from pool threads without synchronization.
     */
    private long lastCheckTime;

    private ApkInstallChecker() {
    }

    public static ApkInstallChecker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Runs one check after checkIntervalMillis. It fires only if the file exists, the monitor's
     * isRemovedOnBackground returns true and the package is not installed. It is skipped if the
     * last firing was less than a fifth of the interval ago.
     */
    private void scheduleCheck(final File file, final String str, final InstallCallback installCallback) {
        if (!ApkConfig.isTypeOneEnabled()) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{45974, 215, 230, 253, 196, 243, 255, 248, 229, 226, 247, 250, 250, 219, 247, 248, 247, 241, 243, 228}),
                    decrypt_string.decrypt(new int[]{33200, 122694, 69231, 69757, 68197, 122544, 118979, 124570, 123875, 122544}));
        } else {
            ThreadPools.scheduledPool.schedule(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis() - ApkInstallChecker.this.lastCheckTime;
                    // With the default of 60 s this gives 60000 / 5 = 12000 ms, which the log
                    // prints as 60000 / 5000 = 12.
                    long minElapsed = checkIntervalMillis / 5;
                    String decrypt = decrypt_string.decrypt(new int[]{64064, 1, 48, 43, 18, 37, 41, 46, 51, 52, 33, 44, 44, 13, 33, 46, 33, 39, 37, 50});
                    if (currentTimeMillis < minElapsed) {
                        Logger2.logMessage(decrypt, decrypt_string.decrypt(new int[]{26078, 80680, 125441, 128019, 126475, 105170, 124931, 72805, 76756, 69375, 128019, 126475, 81495, 126235, 65576, 127018, 80337, 76624}) + (checkIntervalMillis / 5000) + decrypt_string.decrypt(new int[]{61448, 100826, 69380, 114181, 90565, 97245}));
                    } else if (file.exists() && ActivityLifecycleMonitor.getInstance().isRemovedOnBackground()
                            && !ApkUtils.isPackageInstalled(context, str)) {
                        // Stamped before the callback, so the lifecycle check sees this firing and
                        // its 2000 ms throttle applies.
                        ApkInstallChecker.this.lastCheckTime = System.currentTimeMillis();
                        // Status 6 marks a firing from the delayed check; the lifecycle check sets
                        // 7.
                        ApkEventReporter.getRecord(str).status = 6;
                        Logger2.logMessage(decrypt, decrypt_string.decrypt(new int[]{4507, 85659, 84048, 85869, 106052, 98390, 105038}));
                        installCallback.onComplete();
                    } else {
                        Logger2.logMessage(decrypt, decrypt_string.decrypt(new int[]{36661, 119235, 65770, 73464, 66784, 94265, 119201, 129565, 115000, 120861, 122232, 122053, 126243, 119495, 119996, 67568, 94265, 115000, 73464, 66784}));
                    }
                }
            }, this.checkIntervalMillis, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Registers a task with ActivityLifecycleMonitor instead of a timer. Each
     * isRemovedOnForeground call submits a fresh check, and isRemovedOnBackground does nothing.
     */
    private void scheduleAsyncCheck(final File file, final String str, final InstallCallback installCallback) {
        if (!ApkConfig.isTypeTwoEnabled()) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{8111, 238, 223, 196, 253, 202, 198, 193, 220, 219, 206, 195, 195, 226, 206, 193, 206, 200, 202, 221}),
                    decrypt_string.decrypt(new int[]{30095, 75714, 75391, 123970, 130650, 76431, 75004, 70309, 71644, 76431}));
        } else {
            ActivityLifecycleMonitor.getInstance().addTask(new ActivityLifecycleMonitor.LifecycleTask() {
                @Override
                public boolean isRemovedOnForeground() {
                    ThreadPools.scheduledPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            long currentTimeMillis = System.currentTimeMillis() - ApkInstallChecker.this.lastCheckTime;
                            String decrypt = decrypt_string.decrypt(new int[]{27849, 136, 185, 162, 155, 172, 160, 167, 186, 189, 168, 165, 165, 132, 168, 167, 168, 174, 172, 187});
                            // A fixed 2000 ms window, not tied to the configured interval. Unlike
                            // the delayed check, this one does not require the monitor's
                            // background state.
                            if (currentTimeMillis < 2000) {
                                Logger2.logMessage(decrypt, decrypt_string.decrypt(new int[]{61644, 107137, 107324, 90369, 97049, 69568, 97553, 100727, 114374, 105453, 90369, 97049, 109381, 96265, 103738, 91448, 109763, 114242, 254, 191, 69568, 114369, 90369, 97049}));
                                return;
                            }
                            if (file.exists() && !ApkUtils.isPackageInstalled(context, str)) {
                                ApkInstallChecker.this.lastCheckTime = System.currentTimeMillis();
                                ApkEventReporter.getRecord(str).status = 7;
                                Logger2.logMessage(decrypt, decrypt_string.decrypt(new int[]{2915, 87139, 86696, 88366, 88211, 105134, 98486, 86250, 99238}));
                                installCallback.onComplete();
                            }
                        }
                    });
                    // PackageChangeReceiver returns false from the same method; this task returns
                    // true.
                    return true;
                }

                @Override
                public boolean isRemovedOnBackground() {
                    return false;
                }
            });
        }
    }

    /**
     * Does nothing when callback is null. Both checks may be started. If both fire, the second is
     * suppressed only when it falls inside its own throttle window after the first.
     */
    public void checkInstall(File file, String str, boolean schedule, InstallCallback callback) {
        if (callback == null) {
            return;
        }
        if (schedule) {
            scheduleCheck(file, str, callback);
        }
        if (!ActivityLifecycleMonitor.getInstance().isRemovedOnBackground()) {
            scheduleAsyncCheck(file, str, callback);
        }
    }

    /**
     * The instance is built when this holder class is first initialized. JVM class-initialization
     * rules make that creation thread-safe without locks.
     */
    public static class InstanceHolder {
        private static final ApkInstallChecker instance = new ApkInstallChecker();

        public static ApkInstallChecker getInstance() {
            return instance;
        }
    }

    /**
     * Called on a pool thread, not on the thread that called checkInstall.
     */
    public interface InstallCallback {
        public void onComplete();
    }
}
