// Stand-in for the vivo ad SDK's display info of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdInfo2 {
    private final JSONObject json;

    public AdInfo2(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isTopPaddingHidden() {
        return json.optBoolean("topPaddingHidden");
    }
}
