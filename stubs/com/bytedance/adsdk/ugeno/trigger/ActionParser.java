// Stand-in for the Pangle UGeno SDK's action parser: a named action from the "actions" object of the root.
package com.bytedance.adsdk.ugeno.trigger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActionParser {
    /** Reads {"type": ..., "params": {...}} under the name; null when the name is not defined. */
    public static TriggerConfig.ActionConfig parse(String name, JSONObject root) {
        if (name == null || root == null) {
            return null;
        }
        JSONObject actions = root.optJSONObject("actions");
        JSONObject json = actions == null ? null : actions.optJSONObject(name);
        if (json == null) {
            return null;
        }
        TriggerConfig.ActionConfig config = new TriggerConfig.ActionConfig();
        config.setName(name);
        config.setType(json.optString("type"));
        Map<String, String> params = new HashMap<>();
        JSONObject paramsJson = json.optJSONObject("params");
        if (paramsJson != null) {
            Iterator<String> keys = paramsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, paramsJson.optString(key));
            }
        }
        config.setParams(params);
        return config;
    }
}
