// Stand-in for the Pangle downloader's ResultCallback.
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public interface ResultCallback {
    void onResult(AdDownloadInfo info);

    void onContinue(AdDownloadInfo p0);
}
