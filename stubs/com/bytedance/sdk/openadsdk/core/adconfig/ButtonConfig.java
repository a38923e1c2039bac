// Stand-in for the Pangle ad SDK's button settings of an ad: the JSON they were read from.
package com.bytedance.sdk.openadsdk.core.adconfig;

import org.json.JSONObject;

public class ButtonConfig {
    private final JSONObject json;

    public ButtonConfig(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }
}
