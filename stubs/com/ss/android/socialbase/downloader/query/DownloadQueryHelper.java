// Stand-in for the Pangle downloader's DownloadQueryHelper.
package com.ss.android.socialbase.downloader.query;

import android.content.Context;

public class DownloadQueryHelper {
    public static boolean isCompatible(Context context, String name, String value) {
        return false;
    }
}
