// Stand-in for the Pangle ad SDK class ConfigCipher (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class ConfigCipher {
    public ConfigCipher() {
    }
    public static org.json.JSONObject decrypt(byte[] p0, String p1) { return null; }
}
