// Stand-in for the Pangle downloader's CacheInitCallback.
package com.ss.android.socialbase.downloader.db;

public interface CacheInitCallback {
    void onInitialized();
}
