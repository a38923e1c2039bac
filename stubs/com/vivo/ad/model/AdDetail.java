// Stand-in for the vivo ad SDK's retain dialog settings of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdDetail {
    private final JSONObject json;

    public AdDetail(JSONObject json) {
        this.json = json;
    }

    public int getSceneType() {
        return json.optInt("sceneType");
    }

    public int getDisplayType() {
        return json.optInt("displayType");
    }

    public int getDisplayFlag() {
        return json.optInt("displayFlag");
    }
}
