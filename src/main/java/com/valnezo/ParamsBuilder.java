/*
 * Collects parameters as SDKUtils-encoded strings of each value's toString; null values are
 * skipped, and a repeated key keeps its last value.
 */
package com.valnezo;

import com.valnezo.sdk.utils.SDKUtils;

import java.util.HashMap;

public class ParamsBuilder {
    private HashMap<String, Object> params = new HashMap<>();

    public ParamsBuilder put(String key, Object value) {
        if (value != null) {
            String encoded = SDKUtils.encodeString(value.toString());
            params.put(key, encoded);
        }
        return this;
    }

    /**
     * Returns the live map, so later put calls change what an earlier caller holds.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

}
