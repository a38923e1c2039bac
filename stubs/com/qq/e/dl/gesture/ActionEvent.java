// Stand-in for the GDT dynamic-layout gesture binding: a binding spec's type and parameters, refreshed from the data.
package com.qq.e.dl.gesture;

import com.qq.e.dl.template.ItemSpec;
import com.qq.e.dl.value.Expression;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ActionEvent {

    public final int type;
    public JSONObject params;
    public final boolean notifiesListener;
    private final Map<String, Expression> controls;
    private int clickType;
    public final String name;
    /** Set when the bound player may start at once. */
    public boolean ready;

    public ActionEvent(ItemSpec spec) {
        this.type = spec.kind;
        this.params = spec.payload;
        this.notifiesListener = spec.enabled;
        this.controls = spec.controls;
        this.name = null;
    }

    public ActionEvent(int type, String name) {
        this.type = type;
        this.name = name;
        this.notifiesListener = false;
        this.controls = null;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getClickType() {
        return clickType;
    }

    /** Controls that resolve against the data are written into the parameters. */
    public void update(JSONObject json) {
        if (controls == null) {
            return;
        }
        for (Map.Entry<String, Expression> entry : controls.entrySet()) {
            Object value = entry.getValue().getValue(json);
            if (value == null) {
                continue;
            }
            try {
                if (params == null) {
                    params = new JSONObject();
                }
                params.put(entry.getKey(), value);
            } catch (JSONException e) {
                // a non-finite number is left out
            }
        }
    }

    /** Extra detail a host may attach to the event; logged with it. */
    public Object extra;
    /** Appended to the keys written by a host that records them twice. */
    public String suffix;

    /** Writes one value into the parameters. */
    public void put(String key, Object value) {
        try {
            if (params == null) {
                params = new JSONObject();
            }
            params.put(key, value);
        } catch (JSONException e) {
            // a non-finite number is left out
        }
    }
}
