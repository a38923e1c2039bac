// Stand-in for the Pangle downloader's DelayProvider.
package com.ss.android.socialbase.downloader.downloader;

public interface DelayProvider {
    long getDelay(int retries, int response);
}
