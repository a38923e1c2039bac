// Stand-in for the ad quality SDK's section of ad data read from one child object of the settings.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class AdDataSection {
    private final JSONObject json;

    public AdDataSection(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
