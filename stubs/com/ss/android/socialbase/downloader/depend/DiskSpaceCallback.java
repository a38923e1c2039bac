// Stand-in for the Pangle downloader's DiskSpaceCallback.
package com.ss.android.socialbase.downloader.depend;

public class DiskSpaceCallback {
    public void onSpaceReady() {
    }
}
