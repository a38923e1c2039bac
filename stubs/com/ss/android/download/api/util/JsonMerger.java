// Stand-in for the Pangle downloader's JsonMerger.
package com.ss.android.download.api.util;

import org.json.JSONObject;

public class JsonMerger {
    public static Object merge(JSONObject[] p0) {
        return null;
    }
}
