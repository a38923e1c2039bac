// Stand-in for the Pangle downloader's SyncLock.
package com.ss.android.socialbase.downloader.sync;

public class SyncLock {
    public boolean addBytes(int bytes) {
        return false;
    }
}
