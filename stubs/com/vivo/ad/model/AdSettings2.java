// Stand-in for the vivo ad SDK's setting item model.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdSettings2 {
    private final int value;

    public AdSettings2(JSONObject json) {
        this.value = json != null ? json.optInt("value") : 0;
    }

    public int getValue() {
        return value;
    }
}
