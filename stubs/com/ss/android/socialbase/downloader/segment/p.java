// Stand-in for the Pangle downloader's segment download settings, read from a JSON object.
package com.ss.android.socialbase.downloader.segment;

import org.json.JSONObject;

public class p {
    private final JSONObject config;

    private p(JSONObject config) {
        this.config = config;
    }

    public static p u(JSONObject config) {
        return new p(config == null ? new JSONObject() : config);
    }

    public JSONObject getConfig() {
        return config;
    }
}
