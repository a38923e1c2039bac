// Stand-in for the Pangle downloader's DownloadServiceManager.
package com.ss.android.socialbase.downloader.impls;

public class DownloadServiceManager {
    public static Object getInstance(boolean p0) {
        return null;
    }
}
