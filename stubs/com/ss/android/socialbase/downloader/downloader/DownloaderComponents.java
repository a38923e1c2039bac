// Stand-in for the Pangle downloader's DownloaderComponents.
package com.ss.android.socialbase.downloader.downloader;


public class DownloaderComponents {
    public static void setCallbackHandler(Object handler) {
    }

    public static void setEnabled(boolean enabled) {
    }
}
