// Stand-in for the Pangle downloader's AppInfoConfig.
package com.ss.android.download.api.config;

import org.json.JSONObject;

public class AppInfoConfig {
    public JSONObject getExtra() {
        return null;
    }

    public Object reportEvent(String p0, int p1, JSONObject p2) {
        return null;
    }
}
