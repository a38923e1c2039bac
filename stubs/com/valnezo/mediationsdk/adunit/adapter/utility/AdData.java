// Stand-in for the mediation SDK's core AdData (what an adapter gets to load one ad).
package com.valnezo.mediationsdk.adunit.adapter.utility;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AdData {
    private final String serverData;
    private final Map<String, Object> configuration;
    private final Map<String, Object> adUnitData;

    public AdData(String serverData, Map<String, Object> configuration, Map<String, Object> adUnitData) {
        this.serverData = serverData;
        this.configuration = configuration != null ? configuration : new HashMap<>();
        this.adUnitData = adUnitData != null ? adUnitData : new HashMap<>();
    }

    public static AdData createAdDataForNetworkAdapter(JSONObject settings, String adUnitId, String userId) {
        return createAdDataForNetworkAdapter(settings, adUnitId, userId, null);
    }

    public static AdData createAdDataForNetworkAdapter(JSONObject settings, String adUnitId, String userId, Object bannerLayout) {
        Map<String, Object> configuration = new HashMap<>();
        if (settings != null) {
            java.util.Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                configuration.put(key, settings.opt(key));
            }
        }
        Map<String, Object> unitData = new HashMap<>();
        unitData.put("adUnitId", adUnitId);
        unitData.put("userId", userId);
        if (bannerLayout != null) unitData.put("bannerLayout", bannerLayout);
        return new AdData(null, configuration, unitData);
    }

    public String getServerData() { return serverData; }
    public Map<String, Object> getConfiguration() { return configuration; }
    public Map<String, Object> getAdUnitData() { return adUnitData; }
}
