// Stand-in for the Pangle downloader's download status codes and their groups.
package com.ss.android.socialbase.downloader.constants;

public final class DownloadStatus {
    public static final int NONE = 0;
    public static final int PENDING = 1;
    public static final int PREPARE = 2;
    public static final int CONNECTED = 3;
    public static final int RUNNING = 4;
    public static final int CHUNK_FAILED = 5;
    public static final int FIRST_SUCCESS = 6;
    public static final int RETRY = 7;
    public static final int RETRY_DELAY = 8;
    public static final int WAITING_ASYNC_HANDLER = 11;
    public static final int FAILED = -1;
    public static final int PAUSED = -2;
    public static final int SUCCESSED = -3;
    public static final int CANCELED = -4;

    private DownloadStatus() {
    }

    public static boolean isDownloading(int status) {
        return status > NONE && status <= RETRY_DELAY && status != CHUNK_FAILED && status != FIRST_SUCCESS;
    }

    public static boolean isDownloadOver(int status) {
        return status == FAILED || status == SUCCESSED || status == CANCELED;
    }

    public static boolean isMonitorStatus(int status) {
        return status == SUCCESSED || status == FAILED || status == PAUSED || status == CANCELED;
    }

    public static boolean isRealTimeUploadStatus(int status) {
        return isDownloadOver(status) || status == PAUSED;
    }

    public static boolean isTimeUploadStatus(int status) {
        return status == RUNNING;
    }
}
