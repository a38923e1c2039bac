/*
 * Converter that wraps the nested JSON object stored under a key in an AdDataSection.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class AdJsonObjectFactory implements JsonUtils.Converter {
    @Override
    public final Object convert(JSONObject object, String key) {
        return new AdDataSection(object.optJSONObject(key));
    }
}
