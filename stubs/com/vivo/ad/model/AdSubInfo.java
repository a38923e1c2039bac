// Stand-in for the vivo ad SDK's ad sub info model.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdSubInfo {
    private final JSONObject json;

    public AdSubInfo(JSONObject json) {
        this.json = json;
    }

    public int getType() {
        return json.optInt("type");
    }
}
