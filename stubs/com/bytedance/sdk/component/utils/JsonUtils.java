// Stand-in for the Pangle ad SDK class JsonUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class JsonUtils {
    public JsonUtils() {
    }
    public static Object convert(Object value) { return null; }
    public static org.json.JSONObject wrap(org.json.JSONObject json) { return null; }
}
