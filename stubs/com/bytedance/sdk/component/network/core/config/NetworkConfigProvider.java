// Stand-in for the Pangle ad SDK class NetworkConfigProvider (members from its callers).
package com.bytedance.sdk.component.network.core.config;

public class NetworkConfigProvider {
    public NetworkConfigProvider() {
    }
    public static void update(org.json.JSONObject config) {}
}
