// Stand-in for the mediation SDK's core InitEvent (the kind of init that was started).
package com.valnezo;

import org.json.JSONException;
import org.json.JSONObject;

public enum InitEvent {
    DEMAND_ONLY_INIT, INIT;

    public JSONObject getData() {
        try {
            return new JSONObject().put("initType", name());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
