// Stand-in for the Pangle downloader's DownloadInterceptor.
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public interface DownloadInterceptor {
    boolean handle(AdDownloadInfo info, int state, ResultCallback callback);
}
