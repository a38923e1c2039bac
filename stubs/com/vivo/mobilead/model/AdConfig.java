// Stand-in for the vivo ad SDK's server config model.
package com.vivo.mobilead.model;

import org.json.JSONObject;

public class AdConfig {
    private final JSONObject data;

    public AdConfig(JSONObject data) {
        this.data = data != null ? data : new JSONObject();
    }

    public JSONObject getData() {
        return data;
    }

    public int getInt(String name, int defValue) {
        return data.optInt(name, defValue);
    }

    public String getString(String name, String defValue) {
        return data.optString(name, defValue);
    }
}
