// Stand-in for the vivo ad SDK's per-ad config (its dynamic style).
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
}
