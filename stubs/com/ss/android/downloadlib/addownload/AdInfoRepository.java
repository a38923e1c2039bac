// Stand-in for the Pangle downloader's AdInfoRepository.
package com.ss.android.downloadlib.addownload;

public class AdInfoRepository {
    public static class DownloadSpeedChecker {
    }

    public static class PendingDownloadTask {
    }
}
