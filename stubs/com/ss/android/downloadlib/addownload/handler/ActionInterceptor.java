// Stand-in for the Pangle downloader's ActionInterceptor.
package com.ss.android.downloadlib.addownload.handler;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.completion.CancelCallback;

public interface ActionInterceptor {
    boolean handle(AdDownloadInfo downloadInfo, int scene, ResultCallback callback, CancelCallback downloadCancelCallback);
}
