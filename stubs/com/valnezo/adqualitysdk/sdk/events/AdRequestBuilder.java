// Stand-in for the ad quality SDK's revenue report builder.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestBuilder {
    private final JSONObject json = new JSONObject();

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void setManual(boolean manual) {
        put("manual", manual);
    }

    public void setRevenue(double revenue) {
        put("revenue", revenue);
    }

    public void setMediationNetwork(String network) {
        put("mediation", network);
    }

    public void setPlacement(String placement) {
        put("placement", placement);
    }

    public JSONObject toJson() {
        return json;
    }
}
