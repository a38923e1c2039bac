// Stand-in for the Kuaishou ad SDK's base model that reads and writes itself through the converter registry.
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.json.adapter.HolderRegistry;

import org.json.JSONObject;

import java.io.Serializable;

public abstract class ParsableModel implements JsonModel, Serializable {

    @SuppressWarnings("unchecked")
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        JsonConverter converter = HolderRegistry.getHolder(getClass());
        if (converter != null) {
            converter.parseJson(this, json);
        }
        afterParseJson(json);
    }

    @SuppressWarnings("unchecked")
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonConverter converter = HolderRegistry.getHolder(getClass());
        if (converter != null) {
            converter.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
