// Stand-in for the Pangle downloader's AdStateChecker.
package com.ss.android.downloadlib.check;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class AdStateChecker {
    public static boolean isValidAd(AdDownloadInfo adDownloadInfo) {
        return false;
    }

    public static boolean isAdEligible(AdDownloadInfo adDownloadInfo) {
        return false;
    }
}
