// Stand-in for the Kuaishou ad SDK's model-to-JSON converter contract.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter<T extends JsonModel> {
    void parseJson(T model, JSONObject json);

    JSONObject toJson(T model, JSONObject json);
}
