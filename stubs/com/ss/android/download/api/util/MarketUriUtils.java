// Stand-in for the Pangle downloader's MarketUriUtils.
package com.ss.android.download.api.util;

import android.net.Uri;

public class MarketUriUtils {
    public static boolean isMarketUri(Uri uri) {
        return false;
    }

    public static String getPackageName(Uri uri) {
        return null;
    }
}
