// Stand-in for the Pangle downloader's ApkDownloadRecorder.
package com.ss.android.downloadlib.addownload;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloadRecorder {
    private static final ApkDownloadRecorder INSTANCE = new ApkDownloadRecorder();

    private final Map<Integer, String[]> records = new ConcurrentHashMap<>();

    public static ApkDownloadRecorder getInstance() {
        return INSTANCE;
    }

    public void record(DownloadInfo info, long adId, long extValue, String logExtra, String title, String packageName, String filePath) {
        records.put(info.getId(), new String[]{String.valueOf(adId), String.valueOf(extValue), logExtra, title, packageName, filePath});
    }
}
