// Stand-in for the Pangle downloader's DiskSpaceHandler.
package com.ss.android.socialbase.downloader.depend;

public interface DiskSpaceHandler {
    boolean checkDownloadProgress(long downloadedBytes, long totalBytes, DiskSpaceCallback callback);
}
