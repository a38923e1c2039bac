// Stand-in for the Pangle downloader's DownloadFinishCallback.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;

public interface DownloadFinishCallback {
    void onSuccess();

    void onFailed(BaseException err);
}
