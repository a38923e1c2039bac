// Stand-in for the Pangle JS bridge's data serializer.
package com.bytedance.sdk.component.bridge;

import org.json.JSONObject;

public interface Dispatcher2 {
    String toJson(Object data);

    // Serializes with org.json, whatever the page source.
    static Dispatcher2 of(WebSource source) {
        return data -> String.valueOf(JSONObject.wrap(data));
    }
}
