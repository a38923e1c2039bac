// Stand-in for the Pangle downloader's ShortInfoHelper: hands on to the SDK's own progress scaling.
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.model.DownloadShortInfo;

public class ShortInfoHelper {
    public static void updateShortInfo(DownloadShortInfo p0) {
        ProgressScaler.scaleShortInfo(p0);
    }

    public static int buildProgressInfo(int p0, int p1) {
        return ProgressScaler.scaleProgress(p0, p1);
    }
}
