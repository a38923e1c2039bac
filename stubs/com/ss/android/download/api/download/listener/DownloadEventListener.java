// Stand-in for the Pangle downloader's DownloadEventListener.
package com.ss.android.download.api.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadEventListener {
    Object onDownloadFinished(DownloadInfo p0);

    Object onDownloadProgress(DownloadInfo p0, String p1);

    Object onDownloadFailed(DownloadInfo p0, BaseException p1, String p2);

    Object onDownloadClick(DownloadModel p0, DownloadController p1, DownloadEventConfig p2);

    Object onDownloadStart(DownloadInfo p0, String p1);
    default void onProgress(long p0, long p1, String p2, String p3) {}
    default void onStart() {}
    default void onResume(long p0, long p1, String p2, String p3) {}
    default void onPause(long p0, long p1, String p2, String p3) {}
    default void onFinish(long p0, String p1, String p2) {}
    default void onInstall(String p0, String p1) {}
}
