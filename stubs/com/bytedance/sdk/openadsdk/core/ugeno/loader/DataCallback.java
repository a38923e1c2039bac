// Stand-in for the Pangle ad SDK class DataCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public interface DataCallback {
    void onDataReceived(org.json.JSONObject data);
}
