// Stand-in for the Pangle downloader's EventCallback.
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface EventCallback {
    default void onStatusChanged(DownloadInfo info, BaseException e, int status) {
        onEvent(info, e, status);
    }

    void onEvent(DownloadInfo downloadInfo, BaseException baseException, int type);
}
