// Stand-in for the Pangle downloader's IDownloadCompleteHandler.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadCompleteHandler {
    boolean shouldHandle(DownloadInfo downloadInfo);

    void handle(DownloadInfo downloadInfo) throws BaseException;
}
