// Stand-in for the Pangle downloader's TaskDepend.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface TaskDepend {
    void onDownloadEvent(DownloadInfo info, BaseException e, int type);
}
