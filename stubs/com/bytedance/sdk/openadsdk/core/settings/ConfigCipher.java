// Stand-in for the Pangle ad SDK class ConfigCipher (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class ConfigCipher {
    public ConfigCipher() {
    }
    public static org.json.JSONObject decrypt(byte[] data, String key) { return null; }
}
