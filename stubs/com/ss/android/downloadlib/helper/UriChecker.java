// Stand-in for the Pangle downloader's UriChecker.
package com.ss.android.downloadlib.helper;

import android.net.Uri;

public class UriChecker {
    public static boolean isAdUri(Uri uri) {
        return false;
    }
}
