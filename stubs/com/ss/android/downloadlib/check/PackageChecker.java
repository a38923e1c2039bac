// Stand-in for the Pangle downloader's PackageChecker.
package com.ss.android.downloadlib.check;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class PackageChecker {
    public static boolean isPackageMatched(String packageName, AdDownloadInfo adDownloadInfo) {
        return false;
    }
}
