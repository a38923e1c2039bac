// Stand-in for the Pangle downloader's ServiceUtils.
package com.ss.android.socialbase.downloader.query;

import android.content.Context;

public class ServiceUtils {
    public static boolean isServiceAvailable(Context context, String packageName, String serviceClass) {
        return false;
    }
}
