// Stand-in for the Pangle downloader's p.
package com.ss.android.socialbase.downloader.segment;

import org.json.JSONObject;

public class p {
    public static p u(JSONObject p0) {
        return null;
    }
}
