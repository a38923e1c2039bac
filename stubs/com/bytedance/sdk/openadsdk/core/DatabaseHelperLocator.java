// Stand-in for the Pangle ad SDK class DatabaseHelperLocator (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DatabaseHelperLocator {
    public DatabaseHelperLocator() {
    }
    public static Object getInstance(android.content.Context p0) { return null; }
}
