// Stand-in for the vivo ad SDK's render info of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class RenderInfo {
    private final JSONObject json;

    public RenderInfo(JSONObject json) {
        this.json = json;
    }

    public int getLayoutType() {
        return json.optInt("layoutType");
    }
}
