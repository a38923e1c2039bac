// Stand-in for the Pangle downloader's EventCallback.
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface EventCallback extends com.ss.android.socialbase.appdownloader.depend.EventCallback {
    void onStatusChanged(DownloadInfo info, BaseException e, int status);

    default void onEvent(DownloadInfo downloadInfo, BaseException baseException, int type) {
        onStatusChanged(downloadInfo, baseException, type);
    }

    @Override
    default void onDownloadEvent(DownloadInfo downloadInfo, BaseException baseException, int type) {
        onStatusChanged(downloadInfo, baseException, type);
    }
}
