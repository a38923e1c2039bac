// Stand-in for the GDT SDK's APK install starter and its registry of download tasks with install callbacks.
package com.qq.e.comm.plugin.apkmanager;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApkInstallManager {

    private final ApkInstaller installer;

    public ApkInstallManager(Context context, ApkDownloadTask task) {
        this.installer = new DefaultApkInstaller(context, task);
    }

    /** Hands the file to the installer; false when there is no file to install. */
    public boolean launchInstaller(File apkFile) {
        if (apkFile == null || !apkFile.exists()) {
            return false;
        }
        installer.install(apkFile);
        return true;
    }

    /** Keeps each task's install callback and hands the task to the download manager. */
    public enum DownloadTaskRegistry {
        INSTANCE;

        private final Map<String, ApkInstaller.ApkDownloadCallback> callbacks =
                new ConcurrentHashMap<String, ApkInstaller.ApkDownloadCallback>();

        public void startDownload(ApkInstaller.ApkDownloadCallback callback, ApkDownloadTask task) {
            if (task.getReportUrl() != null && callback != null) {
                callbacks.put(task.getReportUrl(), callback);
            }
            ApkManager.getInstance().startDownload(task);
        }

        public ApkInstaller.ApkDownloadCallback getCallback(String packageName) {
            return packageName == null ? null : callbacks.get(packageName);
        }
    }
}
