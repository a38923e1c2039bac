// Stand-in for the Pangle downloader's UriUtils.
package com.ss.android.download.api.util;

import android.net.Uri;

public class UriUtils {
    public static Uri toUri(String url) {
        return null;
    }
}
