// Stand-in for the Pangle downloader's DownloaderComponents.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.downloadlib.handler.DownloaderCallbackHandler;

public class DownloaderComponents {
    public static void setCallbackHandler(DownloaderCallbackHandler p0) {
    }

    public static void setEnabled(boolean p0) {
    }
}
