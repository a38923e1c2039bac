// Stand-in for the Pangle SDK's JsonTransformer.
package com.bytedance.sdk.component.payload.json;

public class JsonTransformer {
    public org.json.JSONObject loadJson(String tag) {
        return null;
    }
}
