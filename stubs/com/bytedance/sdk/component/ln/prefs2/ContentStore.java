// Stand-in for the Pangle ad SDK class ContentStore (members from its callers).
package com.bytedance.sdk.component.ln.prefs2;

public class ContentStore {
    public ContentStore() {
    }
    public static String getString(String p0, String p1, String p2) { return null; }
    public static void putString(String p0, String p1, String p2) {}
}
