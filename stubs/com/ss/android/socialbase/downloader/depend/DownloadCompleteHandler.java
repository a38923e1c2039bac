// Stand-in for the Pangle downloader's handler run on a finished download before it is reported done.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCompleteHandler {
    boolean needHandle(DownloadInfo downloadInfo);

    void handle(DownloadInfo downloadInfo) throws BaseException;
}
