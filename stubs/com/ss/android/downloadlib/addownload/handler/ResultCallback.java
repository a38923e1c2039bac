// Stand-in for the Pangle downloader's ResultCallback.
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public interface ResultCallback {
    void onResult(AdDownloadInfo info);

    default void onContinue(AdDownloadInfo info) {
        onResult(info);
    }
}
