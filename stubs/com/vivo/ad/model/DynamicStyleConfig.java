// Stand-in for the vivo ad SDK's dynamic (animated) style of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class DynamicStyleConfig {
    private final JSONObject json;

    public DynamicStyleConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isEnabled() {
        return json.optBoolean("enabled");
    }

    public String getResourceUrl() {
        return json.optString("resourceUrl", null);
    }

    public String getBackgroundColor() {
        return json.optString("backgroundColor", null);
    }
}
