// Stand-in for the Pangle downloader's handler asked to free disk space for a download.
package com.ss.android.socialbase.downloader.depend;

public interface b {
    boolean u(long requiredBytes, long remainingBytes, c onCleaned);
}
