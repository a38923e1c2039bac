// Stand-in for the Pangle downloader's PackageUtils.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import org.json.JSONObject;

public class PackageUtils {
    public DownloadEventConfig firstNonNull(DownloadEventConfig[] p0) {
        return null;
    }

    public static boolean isModelInstalled(DownloadModel p0) {
        return false;
    }

    public static void putJsonOpt(JSONObject p0, String p1, String p2) {
    }

    public static String concatStrings(String[] p0) {
        return null;
    }

    public static boolean hasPackage(Context p0, String p1) {
        return false;
    }

    public static boolean isExistingFile(String p0) {
        return false;
    }

    public static long getAvailableBytes(int p0) {
        return 0L;
    }

    public static boolean isArchiveNotNewer(Context p0, String p1) {
        return false;
    }
}
