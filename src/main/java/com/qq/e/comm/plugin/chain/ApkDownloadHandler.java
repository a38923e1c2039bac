/*
 * Load stage for the APK download path, plus the callback that finishes a completed download. The
 * stage's methods pass a numeric selector, a flag and their arguments to gdtadv calls and return
 * or cast what those calls give back. downloadStart and apkUrl are instance state available to
 * those calls through this. DownloadListener2 handles a finished download: it marks the task,
 * notifies the weakly held downloader, updates the status record, sends completion reports and
 * then calls PackageUtil.installIfAllowed.
 */
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkInstaller;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.util.ApkStatusRecord;
import com.qq.e.comm.plugin.apkmanager.util.ApkTaskUtils;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;

import java.lang.ref.WeakReference;

import yaq.gdtadv;

public class ApkDownloadHandler implements AdLoadStage {
    private long downloadStart;
    private String apkUrl;

    private static ApkDownloadTask getApkTask(String apkId, AdRequest request) {
        // The result is cast to ApkDownloadTask, so any other returned type throws
        // ClassCastException.
        return (ApkDownloadTask) gdtadv.getobjresult(176, 1, apkId, request);
    }

    public static void notifyState(int eventCode, Integer errorCode, AdRequest request, boolean available, long startTime) {
        gdtadv.getVresult(177, 1, eventCode, errorCode, request, available, startTime);
    }

    private void reportStart(Integer downloadResult, AdRequest request) {
        gdtadv.getVresult(178, 0, this, downloadResult, request);
    }

    private String getApkUrl(AdRequest request) {
        return (String) gdtadv.getobjresult(179, 0, this, request);
    }

    private static void notifyFinish(int eventCode, Integer errorCode, AdRequest request, boolean available, long startTime) {
        gdtadv.getVresult(180, 1, eventCode, errorCode, request, available, startTime);
    }

    @Override
    public boolean isApplicable(AdRequest request) {
        return gdtadv.getZresult(181, 0,this, request);
    }

    @Override
    public boolean handle(AdRequest request, AdLoadListener listener) {
        return gdtadv.getZresult(182, 0,this, request, listener);
    }

    public static class DownloadListener2 implements ApkInstaller.ApkDownloadCallback {
        private final AdRequest request;
        private final ApkDownloadTask task;
        /**
         * A weak reference, so this callback does not keep the downloader alive; once it is
         * cleared, the state notification is skipped.
         */
        private final WeakReference<ApkDownloadTask2> listenerRef;
        private final long startTime;

        /**
         * listener must be non-null because getDownloader is called at once; nanotime becomes the
         * start time passed to notifyState.
         */
        public DownloadListener2(AdRequest request, ApkDownloadTask task, AdLoadListener listener, long nanotime) {
            this.request = request;
            this.task = task;
            startTime = nanotime;
            listenerRef = new WeakReference<ApkDownloadTask2>(listener.getDownloader());
        }

        @Override
        public void onResult(int progress, String code, boolean availed) {
            // Only progress 0 is handled, and any other value returns with no effect; code and
            // availed are not read.
            if (progress != 0) return;
            // Set to 1 before it is read back for onStateChanged.
            task.setRetryCount(1);
            String url = task.getReportUrl();
            ApkDownloadTask2 listener = listenerRef == null ? null : listenerRef.get();
            if (listener != null) {
                // Needs app data on the ad, since getExpireTime is called on it without a check.
                listener.onStateChanged(url, task.getRetryCount(), 100, request.adData.getAppData().getExpireTime());
            }
            ApkManager.getInstance().getTaskStatus(task);
            ApkTaskUtils.onTaskComplete(task, request.adData);
            ApkStatusRecord status = ApkEventReporter.getRecord(url);
            // The record is updated before the install reports are sent.
            status.downloadState = 3;
            status.completeFlag = 1;
            ApkInstallReporter.reportTaskStatusWithCode(1100902, 100, task);
            ApkInstallReporter.reportTaskStatusWithCode(1100903, 100, task);
            ApkInstallReporter.reportWithCode(1100905, task);
            int eventCode = 4001017;
            boolean validated = false;
            // Landing-page requests report 4001043 with true as the availability flag; all other
            // requests report 4001017 with false.
            if (request.isLandingPage) {
                eventCode = 4001043;
                validated = true;
            }
            ApkDownloadHandler.notifyState(eventCode, null, request, validated, startTime);
            status.installScene = 2;
            // installScene is set to 2 just before this call, so the record carries it during
            // installation.
            PackageUtil.installIfAllowed(task);
        }

        @Override
        public boolean canCancel() {
            return false;
        }

    }
}
