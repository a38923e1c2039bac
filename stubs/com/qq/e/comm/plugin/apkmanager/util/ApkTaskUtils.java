// Stand-in for the GDT SDK's task hooks run when a downloaded app is ready or installed.
package com.qq.e.comm.plugin.apkmanager.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkStatusReporter;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;

import java.util.Map;
import java.util.WeakHashMap;

public class ApkTaskUtils {

    public static final String ACTIVATED = "activated";

    public static void setActivated(ApkDownloadTask task, boolean activated) {
        task.putBooleanExtra(ACTIVATED, activated);
    }

    /**
     * Announces the downloaded state through the project's status broadcast.
     */
    public static void onApkReady(ApkDownloadTask task) {
        ApkStatusReporter.sendStatusBroadcast(task.getReportUrl(), AdTypeChecker.DOWNLOADED, 0, 0L);
    }

    /**
     * A finished download of the ad's app: announced like a ready APK.
     */
    public static void onTaskComplete(ApkDownloadTask task, AdInfo3 ad) {
        onApkReady(task);
    }

    public static void onInstalled(ApkDownloadTask task) {
        ApkStatusReporter.sendStatusBroadcast(task.getReportUrl(), AdTypeChecker.INSTALLED, 0, 0L);
    }

    private static final Map<ApkDownloadTask, String> APK_PATHS = new WeakHashMap<ApkDownloadTask, String>();

    /** The local APK file kept for the task; null clears it. */
    public static synchronized void setApkPath(ApkDownloadTask task, String path) {
        if (path == null) {
            APK_PATHS.remove(task);
        } else {
            APK_PATHS.put(task, path);
        }
    }

    public static synchronized String getApkPath(ApkDownloadTask task) {
        return APK_PATHS.get(task);
    }
}
