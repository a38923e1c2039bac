// Stand-in for the mediation SDK's core DeviceInfoCollector.
package com.valnezo;

import com.valnezo.environment.ContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    public JSONObject collect() throws JSONException {
        return DeviceInfoCache.getInstance().getDataJson(ContextProvider.getInstance().getApplicationContext());
    }
}
