// Stand-in for the Pangle ad SDK class DeviceInfoFiller (members from its callers).
package com.bytedance.sdk.openadsdk.info;

public class DeviceInfoFiller {
    public DeviceInfoFiller() {
    }
    public static void fill(android.content.Context context, org.json.JSONObject deviceInfo) {}
}
