// Stand-in for the Pangle downloader's FlagChecker.
package com.ss.android.downloadlib.utils;

public class FlagChecker {
    public static boolean isEnabled(String key) {
        return false;
    }
}
