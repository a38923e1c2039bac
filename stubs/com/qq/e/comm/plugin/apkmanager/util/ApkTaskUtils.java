// Stand-in for the GDT SDK's task hooks run when a downloaded app is ready or installed.
package com.qq.e.comm.plugin.apkmanager.util;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkStatusReporter;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;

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
}
