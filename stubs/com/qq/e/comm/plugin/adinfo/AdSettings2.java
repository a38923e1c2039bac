// Stand-in for the GDT SDK's placement settings (the settings json sent for one placement).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdSettings2 {
    public final JSONObject dataObject;

    public AdSettings2(JSONObject dataObject) {
        this.dataObject = dataObject == null ? new JSONObject() : dataObject;
    }

    public boolean has(String key) {
        return dataObject.has(key);
    }

    public String getString(String key, String defaultValue) {
        return dataObject.has(key) ? dataObject.optString(key) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return dataObject.optInt(key, defaultValue);
    }

    public JSONObject getJson() {
        return dataObject;
    }
}
