// Stand-in for the Pangle downloader's listener of download check failures.
package com.ss.android.download.api.config;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadMonitorListener {
    void onException(DownloadInfo info, BaseException exception, int errorCode);
}
