// Stand-in for the Pangle downloader's CacheUpdater.
package com.ss.android.downloadlib;

public class CacheUpdater {
    public static Object getInstance() {
        return null;
    }
}
