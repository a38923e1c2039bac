// Stand-in for the Pangle ad SDK class ContentStore (members from its callers).
package com.bytedance.sdk.component.ln.prefs2;

public class ContentStore {
    public ContentStore() {
    }
    public static String getString(String name, String key, String defaultValue) { return null; }
    public static void putString(String name, String key, String value) {}
}
