// Stand-in for the vivo ad SDK's per-ad config (its dynamic style and button settings).
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdConfig {
    private final JSONObject json;

    public AdConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public DynamicStyleConfig getDynamicStyle() {
        JSONObject style = json.optJSONObject("dynamicStyle");
        return style != null ? new DynamicStyleConfig(style) : null;
    }

    public java.util.List<AdSettings2> getButtonSettings() {
        java.util.List<AdSettings2> settings = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("buttonSettings");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                settings.add(new AdSettings2(array.optJSONObject(i)));
            }
        }
        return settings;
    }

    public boolean isCookieAccess() {
        return json.optBoolean("cookieAccess");
    }
}
