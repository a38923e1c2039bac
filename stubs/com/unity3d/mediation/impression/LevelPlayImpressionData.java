// Stand-in for the mediation SDK's public API LevelPlayImpressionData.
package com.unity3d.mediation.impression;

import org.json.JSONObject;

public class LevelPlayImpressionData {
    private final JSONObject allData;

    public LevelPlayImpressionData(JSONObject allData) {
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
