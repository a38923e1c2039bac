// Stand-in for the Pangle downloader's EventCallback.
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface EventCallback {
    void onDownloadEvent(DownloadInfo downloadInfo, BaseException exception, int type);
}
