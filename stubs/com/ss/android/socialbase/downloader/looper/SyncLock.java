// Stand-in for the Pangle downloader's SyncLock.
package com.ss.android.socialbase.downloader.looper;

public class SyncLock {
    public boolean onProgress(int p0) {
        return false;
    }
}
