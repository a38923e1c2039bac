// Stand-in for the Pangle downloader's FeatureFlags.
package com.ss.android.socialbase.downloader.query;

public class FeatureFlags {
    public static boolean isEnabled(int flag) {
        return false;
    }
}
