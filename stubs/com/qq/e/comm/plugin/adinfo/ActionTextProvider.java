// Stand-in for the GDT SDK's action button text holder (texts per app state from the ad json).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class ActionTextProvider {
    private final JSONObject texts;

    public ActionTextProvider() {
        this(null);
    }

    public ActionTextProvider(JSONObject texts) {
        this.texts = texts == null ? new JSONObject() : texts;
    }

    public String getText(String state) {
        return texts.optString(state, null);
    }
}
