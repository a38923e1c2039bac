// Stand-in for the Pangle downloader's ConfirmInterceptor: asks for no confirmation, so the chain goes on.
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class ConfirmInterceptor implements DownloadInterceptor {
    @Override
    public boolean handle(AdDownloadInfo info, int state, ResultCallback callback) {
        return false;
    }
}
