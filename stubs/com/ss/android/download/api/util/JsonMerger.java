// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.util;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import org.json.JSONObject;

public class JsonMerger {
    public static Object merge(JSONObject[] p0) {
        return null;
    }

    public static boolean isApkTypeEnabled(DownloadSettings p0, String p1) {
        return false;
    }
}
