// Stand-in for the Pangle downloader's ShortInfoHelper.
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.model.DownloadShortInfo;

public class ShortInfoHelper {
    public static void updateShortInfo(DownloadShortInfo p0) {
    }

    public static int buildProgressInfo(int p0, int p1) {
        return 0;
    }
}
