/*
 * Provides a download listener base that also handles download info by writing one debug log line
 * with the download's name; subclasses supply the rest of the listener behavior.
 */
package com.ss.android.socialbase.downloader.depend;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class DownloadListenerBase extends AbsDownloadListener implements IDownloadInfoHandler {
    private static final String TAG = ("u");

    @Override
    public void logDownloadInfo(DownloadInfo downloadInfo) {
        // Nothing is built or logged when debug logging is off, and the null check keeps getName
        // from being called on a missing info.
        if (FileLogger.isDebugEnabled() && downloadInfo != null) {
            FileLogger.debug(TAG, decrypt_string.decrypt(new int[]{36954, 122, 53, 52, 13, 59, 51, 46, 51, 52, 61, 30, 53, 45, 52, 54, 53, 59, 62, 25, 53, 55, 42, 54, 63, 46, 63, 18, 59, 52, 62, 54, 63, 40, 122, 119, 119, 122}) + downloadInfo.getName());
        }
    }
}
