// Stand-in for the GDT SDK's extras response (switches and the ad settings it carries).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdResponse {
    public final boolean enabled;
    public final boolean allowed;
    public final AdSettings settings;

    public AdResponse(JSONObject json) {
        this.enabled = json.optInt("enabled", 1) == 1;
        this.allowed = json.optInt("allowed", 1) == 1;
        JSONObject settingsJson = json.optJSONObject("settings");
        this.settings = new AdSettings(settingsJson == null ? json : settingsJson);
    }
}
