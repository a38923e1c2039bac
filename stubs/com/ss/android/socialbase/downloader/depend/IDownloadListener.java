// Stand-in for the Pangle downloader's IDownloadListener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class IDownloadListener {
    public void onCanceled(DownloadInfo p0) {
    }

    public void onSuccessed(DownloadInfo p0) {
    }

    public void onFailed(DownloadInfo p0, BaseException p1) {
    }
}
