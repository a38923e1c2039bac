// Stand-in for the Pangle downloader's DownloadQueryHelper.
package com.ss.android.socialbase.downloader.query;

import android.content.Context;

public class DownloadQueryHelper {
    public static boolean isCompatible(Context p0, String p1, String p2) {
        return false;
    }
}
