// Stand-in for the GDT SDK's settings manager (holds the latest config the server sent).
package com.qq.e.comm.plugin.settings;

import org.json.JSONObject;

public class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private volatile JSONObject config;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void updateConfig(JSONObject json) {
        config = json;
    }
}
