// Stand-in for the Pangle ad SDK class CrashTagStore (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class CrashTagStore {
    private static final CrashTagStore INSTANCE = new CrashTagStore();
    public CrashTagStore() {
    }
    public static CrashTagStore getInstance() { return INSTANCE; }
    public java.util.Map<String, String> getTags() { return null; }
}
