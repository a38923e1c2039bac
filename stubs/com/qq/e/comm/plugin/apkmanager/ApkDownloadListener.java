// Stand-in for the GDT SDK's download run: downloads with the project's handler, then installs.
package com.qq.e.comm.plugin.apkmanager;

import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.chain.PackageUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;

public class ApkDownloadListener implements ApkDownloader.DownloadStatusListener {

    private final ApkDownloader downloader;
    private final ApkInstaller installer;
    private final ApkDownloadTask task;

    public ApkDownloadListener(ApkDownloader downloader, ApkInstaller installer, ApkDownloadTask task) {
        this.downloader = downloader;
        this.installer = installer;
        this.task = task;
    }

    public void start() {
        downloader.setListener(this);
        installer.setCallback(new ApkInstallReporter.ReportingCallback(task, new ApkInstaller.ApkDownloadCallback() {
            @Override
            public void onResult(int resultType, String message, boolean isFromException) {
                if (resultType == 0) {
                    PackageUtil.installIfAllowed(task);
                }
            }

            @Override
            public boolean canCancel() {
                return false;
            }
        }));
        ThreadPools.executor.submit(downloader);
    }

    @Override
    public void onStatusChanged(int state) {
    }

    @Override
    public void onProgress(long completedSize, long totalSize) {
    }

    /**
     * A finished download (code 0) or an APK already downloaded (code 9) goes to the installer;
     * any other code is a failure.
     */
    @Override
    public void onFinished(int code, String message, File apkFile) {
        if ((code == 0 || code == 9) && apkFile != null && apkFile.exists()) {
            installer.install(apkFile);
        } else {
            handleFailure(code, message);
        }
    }

    public void handleFailure(int progress, String errorMsg) {
    }
}
