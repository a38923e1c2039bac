// Stand-in for the Pangle downloader's ShortInfoHelper: hands on to the SDK's own progress scaling.
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.model.DownloadShortInfo;

public class ShortInfoHelper {
    public static void updateShortInfo(DownloadShortInfo shortInfo) {
        ProgressScaler.scaleShortInfo(shortInfo);
    }

    public static int buildProgressInfo(int downloadId, int percent) {
        return ProgressScaler.scaleProgress(downloadId, percent);
    }
}
