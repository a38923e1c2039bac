// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.util;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject[] p0) {
        return com.ss.android.download.api.utils.JsonMerger.mergeAll(p0);
    }

    public static boolean isApkTypeEnabled(DownloadSettings p0, String p1) {
        return false;
    }
}
