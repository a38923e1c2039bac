// Stand-in for the vivo ad SDK's image info of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdImageInfo {
    private final JSONObject json;

    public AdImageInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getUrl() {
        return json.optString("url", null);
    }
}
