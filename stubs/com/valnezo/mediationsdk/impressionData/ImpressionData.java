// Stand-in for the mediation SDK's core ImpressionData (the impression's JSON as sent by the server).
package com.valnezo.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject allData;

    public ImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }

    @Override
    public String toString() {
        return String.valueOf(allData);
    }
}
