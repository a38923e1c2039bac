// Stand-in for the Pangle downloader's DiskSpaceHandler.
package com.ss.android.socialbase.downloader.depend;

public interface DiskSpaceHandler extends b {
    boolean checkDownloadProgress(long downloadedBytes, long totalBytes, DiskSpaceCallback callback);

    @Override
    default boolean u(long requiredBytes, long remainingBytes, c onCleaned) {
        return checkDownloadProgress(requiredBytes, remainingBytes, new DiskSpaceCallback() {
            @Override
            public void onSpaceReady() {
                if (onCleaned != null) {
                    onCleaned.u();
                }
            }
        });
    }
}
