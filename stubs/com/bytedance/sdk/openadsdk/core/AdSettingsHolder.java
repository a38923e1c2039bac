// Stand-in for the Pangle ad SDK class AdSettingsHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdSettingsHolder {
    private static final com.bytedance.sdk.component.storage.KeyValueStore STORE = new com.bytedance.sdk.component.storage.KeyValueStore();
    private static final AdSettingsHolder INSTANCE = new AdSettingsHolder();
    public AdSettingsHolder() {
    }
    public static com.bytedance.sdk.component.storage.KeyValueStore get() { return STORE; }
    public static AdSettingsHolder getInstance() { return INSTANCE; }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return STORE; }
    public String getString(String key, String defaultValue) { return STORE.getString(key, defaultValue); }
    public boolean getBoolean(String key, boolean defaultValue) { return STORE.getBoolean(key, defaultValue); }
    public void putString(String key, String value) { STORE.putString(key, value); }
}
