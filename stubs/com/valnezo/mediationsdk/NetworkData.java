// Stand-in for the mediation SDK's core NetworkData (a network key and its data).
package com.valnezo.mediationsdk;

import org.json.JSONObject;

public class NetworkData {
    private final String networkKey;
    private final JSONObject allData;

    public NetworkData(String networkKey, JSONObject allData) {
        this.networkKey = networkKey;
        this.allData = allData;
    }

    public String networkKey() { return networkKey; }
    public JSONObject allData() { return allData; }
}
