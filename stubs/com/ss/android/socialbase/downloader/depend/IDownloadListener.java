// Stand-in for the Pangle downloader's download listener: one callback per download state.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadListener {
    void onPrepare(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);

    void onSuccessed(DownloadInfo info);

    void onCanceled(DownloadInfo info);
}
