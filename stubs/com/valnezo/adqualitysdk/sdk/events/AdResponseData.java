// Stand-in for the ad quality SDK's server response section read by the data readers.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AdResponseData {
    private final JSONObject json;

    public AdResponseData(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }

    public int getPrimaryCount() {
        return json.optInt("primary");
    }

    public int getSecondaryCount() {
        return json.optInt("secondary");
    }

    public List<String> getItemKeys() {
        List<String> keys = new ArrayList<>();
        JSONArray items = json.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                keys.add(items.optString(i));
            }
        }
        return keys;
    }

    public AdFeatureReader getFeatureReader() {
        return new AdFeatureReader(this);
    }
}
