// Stand-in for the Pangle ad SDK class JsonEvent (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public interface JsonEvent {
    default void toJson(org.json.JSONObject json) {}
    default void writeTo(org.json.JSONObject json) {}
}
