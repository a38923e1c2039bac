// Stand-in for the Pangle ad SDK class CrashTagStore (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class CrashTagStore {
    public CrashTagStore() {
    }
    public static Object getInstance() { return null; }
}
