// Stand-in for the Pangle downloader's PackageUtils.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import org.json.JSONObject;

public class PackageUtils {
    public DownloadEventConfig firstNonNull(DownloadEventConfig[] configs) {
        return null;
    }

    public static boolean isModelInstalled(DownloadModel model) {
        return false;
    }

    public static void putJsonOpt(JSONObject json, String key, String value) {
    }

    public static String concatStrings(String[] parts) {
        return null;
    }

    public static boolean hasPackage(Context context, String packageName) {
        return false;
    }

    public static boolean isExistingFile(String path) {
        return false;
    }

    public static long getAvailableBytes(int id) {
        return 0L;
    }

    public static boolean isArchiveNotNewer(Context context, String packageName) {
        return false;
    }
}
