/*
 * Holds an ad's display and playback settings, which AdSettingsParser2 fills from a JSON object.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSettings {
    public boolean autoPlay;
    public int clickType;
    public int closeDelay;
    public boolean disabled;
    public String deeplink;
    public JSONArray extras;
    public boolean hidden;
    public String landingUrl;
    public boolean loop;
    public int maxDuration;
    public boolean muted;
    public int playCount;
    public double ratio;
    public int retryCount;
    public int showType;
    public int skipDelay;
    public int mode;
    public int interval;

    public AdSettings(JSONObject json) {
        AdSettingsParser2.populate(this, json);
        // Set after the parser runs, so the parser cannot overwrite it; any value other than 1,
        // including a missing key, marks the settings as disabled.
        this.disabled = json.optInt(decrypt_string.decrypt(new int[]{32915, 245, 255, 225})) != 1;
    }
}
