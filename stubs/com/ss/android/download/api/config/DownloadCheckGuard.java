// Stand-in for the Pangle downloader's switch that skips the pre-download checks.
package com.ss.android.download.api.config;

public interface DownloadCheckGuard {
    boolean shouldSkip();
}
