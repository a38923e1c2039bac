// Stand-in for the Pangle downloader's AppInfoConfig.
package com.ss.android.download.api.config;

import org.json.JSONObject;

public class AppInfoConfig {
    public JSONObject getExtra() {
        return null;
    }

    public Object reportEvent(String eventName, int type, JSONObject data) {
        return null;
    }
}
