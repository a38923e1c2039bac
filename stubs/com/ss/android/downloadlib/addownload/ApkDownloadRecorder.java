// Stand-in for the Pangle downloader's ApkDownloadRecorder.
package com.ss.android.downloadlib.addownload;

public class ApkDownloadRecorder {
    private static final ApkDownloadRecorder INSTANCE = new ApkDownloadRecorder();

    public static ApkDownloadRecorder getInstance() {
        return INSTANCE;
    }
}
