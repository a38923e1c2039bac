// Stand-in for the Pangle ad SDK class PrefsStorage (members from its callers).
package com.bytedance.sdk.component.ln.prefs;

public class PrefsStorage {
    public PrefsStorage() {
    }
    public static Object getInstance(String p0, android.content.Context p1) { return null; }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore(String p0, Object p1) { return null; }
}
