/*
 * Item factory that maps each integer in a JSON array to an ad type; optInt yields 0 for missing
 * or non-numeric entries.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

public final class AdTypeArrayFactory implements JsonUtils.ItemFactory {
    @Override
    public final Object create(JSONArray array, int index) {
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }
}
