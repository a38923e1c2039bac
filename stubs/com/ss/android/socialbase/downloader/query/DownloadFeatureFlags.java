// Stand-in for the Pangle downloader's DownloadFeatureFlags.
package com.ss.android.socialbase.downloader.query;

public class DownloadFeatureFlags {
    public static boolean isFeatureEnabled(int p0) {
        return false;
    }

    public static boolean isEnabled(int p0) {
        return false;
    }

    public static boolean isFlagEnabled(int p0) {
        return false;
    }
}
