/*
 * A singleton broadcast receiver for two actions under one data scheme. It hands the package name
 * to a listener and reports the events through ConfigReporter. An AtomicBoolean guards
 * registration, so register and unregister may be called repeatedly without double-registering.
 * When autoRegister is on, the instance is also a lifecycle task that registers on foreground and
 * unregisters on background. The settings flag enabled decides whether the second action is
 * listened for and whether any report is sent.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config2.ConfigReporter;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.util.concurrent.atomic.AtomicBoolean;

public class PackageChangeReceiver extends BroadcastReceiver implements ActivityLifecycleMonitor.LifecycleTask {
    /**
     * Created eagerly, so the settings lookup and CheckUtil run as soon as this class loads.
     */
    private static final PackageChangeReceiver instance = new PackageChangeReceiver();
    public boolean autoRegister;
    private PackageListener listener;
    private final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * True only when the setting is exactly 1; the default of 0 leaves reporting off.
     */
    private final boolean enabled = ServiceLocator.getInstance()
            .getSettings().getInt(decrypt_string.decrypt(new int[]{38079, 205, 222, 214, 204, 205}), 0) == 1;

    private PackageChangeReceiver() {
        // A switch separate from enabled. When it is on, the constructor adds this instance to the
        // monitor's tasks.
        boolean enabled = CheckUtil.isEnabled(decrypt_string.decrypt(new int[]{48112, 152, 153, 149, 153, 146}));
        this.autoRegister = enabled;
        if (enabled) {
            ActivityLifecycleMonitor.getInstance().addTask(this);
        }
    }

    public static PackageChangeReceiver getInstance() {
        return instance;
    }

    /**
     * Does nothing unless enabled is true, and otherwise runs on the worker pool. For install=true
     * it also reports status 1100937 for the matching task, but only when ApkManager has one for
     * that package.
     */
    private void reportDownload(final String pkgName, final boolean install) {
        if (!this.enabled) {
            return;
        }
        ThreadPools.workerPool.submit(new Runnable() {
            @Override
            public void run() {
                ConfigReporter.getInstance().reportDownload(pkgName, install);
                if (install) {
                    ApkDownloadTask taskByPackage = ApkManager.getInstance().getTaskByPackage(pkgName);
                    if (taskByPackage != null) {
                        ApkInstallReporter.reportTaskStatus(1100937, taskByPackage);
                    }
                }
            }
        });
    }

    public void setListener(PackageListener packageListener) {
        this.listener = packageListener;
    }

    @Override
    public boolean isRemovedOnForeground() {
        // Registers on every foreground callback. Returning false here and from the background
        // callback is the opposite of ApkInstallChecker's task, which returns true.
        register();
        return false;
    }

    @Override
    public boolean isRemovedOnBackground() {
        unregister();
        return false;
    }

    /**
     * Only registers when the settings flag is 1. register itself applies its own autoRegister
     * check.
     */
    public void registerIfEnabled() {
        if (this.enabled) {
            register();
        }
    }

    public void register() {
        // With autoRegister on, registration goes ahead only while the monitor's
        // isRemovedOnBackground returns true; otherwise it returns early.
        if (this.autoRegister && !ActivityLifecycleMonitor.getInstance().isRemovedOnBackground()) {
            return;
        }
        // compareAndSet allows exactly one registration. If registerReceiver throws, the flag
        // stays true and later calls skip until unregister clears it.
        if (this.registered.compareAndSet(false, true)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(decrypt_string.decrypt(new int[]{58456, 57, 54, 60, 42, 55, 49, 60, 118, 49, 54, 44, 61, 54, 44, 118, 57, 59, 44, 49, 55, 54, 118, 8, 25, 27, 19, 25, 31, 29, 7, 25, 28, 28, 29, 28}));
            if (this.enabled) {
                // The second action is added only when reporting is enabled, so a disabled
                // instance never receives it.
                intentFilter.addAction(decrypt_string.decrypt(new int[]{8096, 193, 206, 196, 210, 207, 201, 196, 142, 201, 206, 212, 197, 206, 212, 142, 193, 195, 212, 201, 207, 206, 142, 240, 225, 227, 235, 225, 231, 229, 255, 242, 229, 237, 239, 246, 229, 228}));
            }
            intentFilter.addDataScheme(decrypt_string.decrypt(new int[]{24011, 187, 170, 168, 160, 170, 172, 174}));
            try {
                ServiceLocator.getInstance().getContext().registerReceiver(this, intentFilter);
            } catch (Throwable unused) {
            }
        }
    }

    public void unregister() {
        // Unregisters only if this instance registered. A throw from unregisterReceiver is
        // ignored, and the flag is already false by then.
        if (this.registered.compareAndSet(true, false)) {
            try {
                ServiceLocator.getInstance().getContext().unregisterReceiver(this);
            } catch (Throwable unused) {
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String dataString = intent.getDataString();
        // Drops the first 8 characters when the data string starts with this prefix, leaving the
        // bare name that is passed on. A null data string stays null.
        if (dataString != null && dataString.startsWith(decrypt_string.decrypt(new int[]{34154, 26, 11, 9, 1, 11, 13, 15, 80}))) {
            dataString = dataString.substring(8);
        }
        String action = intent.getAction();
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{24077, 106, 105, 121, 82, 121, 108, 106, 82, 105, 98, 122, 99, 97, 98, 108, 105, 82, 108, 125, 102}), decrypt_string.decrypt(new int[]{25346, 77831, 79631, 56, 34, 39, 113, 46, 34, 99, 97, 118, 107, 109, 108, 34, 39, 113}), dataString, action);
        // Only the first action reaches the listener, and it is reported with install=false. The
        // second action is only reported, with install=true.
        if (decrypt_string.decrypt(new int[]{4539, 218, 213, 223, 201, 212, 210, 223, 149, 210, 213, 207, 222, 213, 207, 149, 218, 216, 207, 210, 212, 213, 149, 235, 250, 248, 240, 250, 252, 254, 228, 250, 255, 255, 254, 255}).equals(intent.getAction())) {
            if (this.listener != null) {
                this.listener.onPackageEvent(dataString);
            }
            reportDownload(dataString, false);
        } else if (decrypt_string.decrypt(new int[]{27350, 183, 184, 178, 164, 185, 191, 178, 248, 191, 184, 162, 179, 184, 162, 248, 183, 181, 162, 191, 185, 184, 248, 134, 151, 149, 157, 151, 145, 147, 137, 132, 147, 155, 153, 128, 147, 146}).equals(action)) {
            reportDownload(dataString, true);
        }
    }

    public interface PackageListener {
        public void onPackageEvent(String pkgName);
    }
}
