// Stand-in for the Pangle downloader's ConfirmHandler: asks for no confirmation, so the chain goes on.
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.completion.CancelCallback;

public class ConfirmHandler implements ActionInterceptor {
    @Override
    public boolean handle(AdDownloadInfo downloadInfo, int scene, ResultCallback callback, CancelCallback downloadCancelCallback) {
        return false;
    }
}
