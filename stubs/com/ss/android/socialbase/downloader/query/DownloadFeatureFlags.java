// Stand-in for the Pangle downloader's DownloadFeatureFlags.
package com.ss.android.socialbase.downloader.query;

public class DownloadFeatureFlags {
    public static boolean isFeatureEnabled(int flag) {
        return false;
    }

    public static boolean isEnabled(int flag) {
        return false;
    }

    public static boolean isFlagEnabled(int flag) {
        return false;
    }
}
