// Stand-in for the vivo ad SDK's render template of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdTemplate {
    private final JSONObject json;

    public AdTemplate(JSONObject json) {
        this.json = json;
    }

    public int getPresentationMode() {
        return json.optInt("presentationMode");
    }
}
