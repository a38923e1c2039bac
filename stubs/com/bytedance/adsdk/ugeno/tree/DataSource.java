// Stand-in for the Pangle UGeno SDK's data source of a rendered template: the host's values and context.
package com.bytedance.adsdk.ugeno.tree;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public class DataSource {
    private Context context;
    private Map<String, Object> values;
    private Map<String, Object> extraMap;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(Map<String, Object> values) {
        this.values = values;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    /** The values as JSON, or null while none are set. */
    public JSONObject getData() {
        return values == null ? null : new JSONObject(values);
    }
}
