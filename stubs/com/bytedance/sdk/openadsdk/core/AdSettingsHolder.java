// Stand-in for the Pangle ad SDK class AdSettingsHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdSettingsHolder {
    public AdSettingsHolder() {
    }
    public static com.bytedance.sdk.component.storage.KeyValueStore get() { return null; }
    public static Object getInstance() { return null; }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return null; }
}
