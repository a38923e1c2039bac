// Stand-in for the GDT SDK's APK downloader contract.
package com.qq.e.comm.plugin.apkmanager;

import java.io.File;

public interface ApkDownloader extends Runnable {

    interface DownloadStatusListener {

        void onStatusChanged(int state);

        void onProgress(long completedSize, long totalSize);

        void onFinished(int code, String message, File apkFile);
    }

    void setListener(DownloadStatusListener listener);
}
