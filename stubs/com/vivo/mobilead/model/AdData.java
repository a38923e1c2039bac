// Stand-in for the vivo ad SDK's single ad data model.
package com.vivo.mobilead.model;

import org.json.JSONObject;

public class AdData {
    private final JSONObject json;

    public AdData(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
