// Stand-in for the Pangle downloader's DownloadFactory.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class DownloadFactory {
    public static Object with(Context p0) {
        return null;
    }
}
