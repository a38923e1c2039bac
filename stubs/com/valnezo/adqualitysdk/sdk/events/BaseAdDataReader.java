// Stand-in for the ad quality SDK's base of readers over a server response section.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public abstract class BaseAdDataReader {
    private AdResponseData adData;

    protected BaseAdDataReader() {
    }

    protected BaseAdDataReader(AdResponseData adData) {
        this.adData = adData;
    }

    public final void setAdData(AdResponseData adData) {
        this.adData = adData;
    }

    public final AdResponseData getAdData() {
        return adData;
    }

    public final JSONObject getJsonObject() {
        return adData != null ? adData.getJson() : new JSONObject();
    }
}
