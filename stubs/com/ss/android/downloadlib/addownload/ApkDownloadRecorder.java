// Stand-in for the Pangle downloader's ApkDownloadRecorder.
package com.ss.android.downloadlib.addownload;

public class ApkDownloadRecorder {
    public static Object getInstance() {
        return null;
    }
}
