// Stand-in for the Pangle ad SDK class EnvInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.env;

public class EnvInfo {
    public EnvInfo() {
    }
    public static Object getAppName() { return null; }
    public static Object getAppVersion() { return null; }
    public static Object getCarrier(android.content.Context context) { return null; }
}
