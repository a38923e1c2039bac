// Stand-in for the Pangle ad SDK class JsonResultCallback (members from its callers).
package com.bytedance.sdk.openadsdk.ln.envelope;

public interface JsonResultCallback {
    default void appendParams(org.json.JSONObject p0) throws org.json.JSONException {}
    default void apply(org.json.JSONObject p0) throws org.json.JSONException {}
    default void fill(org.json.JSONObject p0) throws org.json.JSONException {}
    default void onBuild(org.json.JSONObject p0) throws org.json.JSONException {}
    default void onResult(org.json.JSONObject p0) throws org.json.JSONException {}
}
