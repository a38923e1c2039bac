// Stand-in for the GDT dynamic-layout action payload: an action spec plus the values its controls read from the data.
package com.qq.e.dl.event;

import com.qq.e.dl.template.ActionSpec;
import com.qq.e.dl.value.Expression;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class EventPayload {

    public final int type;
    public int index;
    public final String action;
    public final JSONObject containerProperties;
    public final JSONObject targetProperties;
    public final JSONObject data = new JSONObject();
    private final Map<String, Expression> controls;

    public EventPayload(ActionSpec spec) {
        this.type = spec.type;
        this.action = spec.bindKey;
        this.containerProperties = spec.extras;
        this.targetProperties = spec.payload;
        this.controls = spec.controls;
    }

    public void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // a non-finite number is left out
        }
    }

    /** Re-reads every control against the new data; a control that finds nothing keeps its last value. */
    public void update(JSONObject json) {
        if (controls == null) {
            return;
        }
        for (Map.Entry<String, Expression> entry : controls.entrySet()) {
            Object value = entry.getValue().getValue(json);
            if (value != null) {
                put(entry.getKey(), value);
            }
        }
    }
}
