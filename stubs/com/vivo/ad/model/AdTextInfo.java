// Stand-in for the vivo ad SDK's text label of an ad (its operator or source line).
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdTextInfo {
    private final JSONObject json;

    public AdTextInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String getText() {
        return json.optString("text", null);
    }
}
