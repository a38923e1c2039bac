// Stand-in for the vivo ad SDK's rating of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdRatingInfo {
    private final JSONObject json;

    public AdRatingInfo(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public float getScore() {
        return (float) json.optDouble("score", 0);
    }
}
