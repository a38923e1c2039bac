// Stand-in for the Pangle ad SDK class JsonResultCallback (members from its callers).
package com.bytedance.sdk.openadsdk.ln.envelope;

public interface JsonResultCallback {
    default void appendParams(org.json.JSONObject extra) throws org.json.JSONException {}
    default void apply(org.json.JSONObject json) throws org.json.JSONException {}
    default void fill(org.json.JSONObject json) throws org.json.JSONException {}
    default void onBuild(org.json.JSONObject json) throws org.json.JSONException {}
    default void onResult(org.json.JSONObject json) throws org.json.JSONException {}
}
