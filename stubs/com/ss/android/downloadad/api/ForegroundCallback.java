// Stand-in for the Pangle downloader's ForegroundCallback.
package com.ss.android.downloadad.api;

import com.ss.android.socialbase.appdownloader.AppEventRecord;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ForegroundCallback {
    void scheduleDelayedCheck(int i);

    void onResult(DownloadInfo downloadInfo, AppEventRecord appEventRecord);

    void onInstallFinished(DownloadInfo downloadInfo, String str);
}
