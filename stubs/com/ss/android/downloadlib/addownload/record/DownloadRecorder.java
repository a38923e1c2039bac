// Stand-in for the Pangle downloader's DownloadRecorder.
package com.ss.android.downloadlib.addownload.record;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadRecorder {
    public static void record(DownloadInfo downloadInfo, long adId, String logExtra, String packageName) {
    }
}
