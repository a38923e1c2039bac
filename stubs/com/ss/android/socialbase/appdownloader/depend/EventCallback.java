// Stand-in for the Pangle downloader's EventCallback.
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface EventCallback {
    void onDownloadEvent(DownloadInfo p0, BaseException p1, int p2);
}
