// Stand-in for the Pangle JS bridge's JSON message builder.
package com.bytedance.sdk.component.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public class CipherUtils {
    private final JSONObject json = new JSONObject();

    public static CipherUtils builder() {
        return new CipherUtils();
    }

    public CipherUtils put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public String build() {
        return json.toString();
    }
}
