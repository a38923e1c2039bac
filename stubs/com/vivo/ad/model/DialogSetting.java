// Stand-in for the vivo ad SDK's retain dialog setting of an ad config.
package com.vivo.ad.model;

import org.json.JSONObject;

public class DialogSetting {
    private final JSONObject json;

    public DialogSetting(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public int getSeconds() {
        return json.optInt("seconds");
    }
}
