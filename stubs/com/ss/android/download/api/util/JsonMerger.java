// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.util;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject[] objects) {
        return com.ss.android.download.api.utils.JsonMerger.mergeAll(objects);
    }

    public static boolean isApkTypeEnabled(DownloadSettings settings, String mimeType) {
        return false;
    }
}
