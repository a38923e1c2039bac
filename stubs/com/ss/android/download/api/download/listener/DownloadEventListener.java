// Stand-in for the Pangle downloader's DownloadEventListener.
package com.ss.android.download.api.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadEventListener {
    Object onDownloadFinished(DownloadInfo downloadInfo);

    Object onDownloadProgress(DownloadInfo downloadInfo, String packageName);

    Object onDownloadFailed(DownloadInfo downloadInfo, BaseException exception, String message);

    Object onDownloadClick(DownloadModel model, DownloadController controller, DownloadEventConfig eventConfig);

    Object onDownloadStart(DownloadInfo downloadInfo, String packageName);
    default void onProgress(long totalBytes, long currentBytes, String fileName, String appName) {}
    default void onStart() {}
    default void onResume(long totalBytes, long currentBytes, String fileName, String appName) {}
    default void onPause(long totalBytes, long currentBytes, String fileName, String appName) {}
    default void onFinish(long totalBytes, String fileName, String appName) {}
    default void onInstall(String fileName, String appName) {}
}
