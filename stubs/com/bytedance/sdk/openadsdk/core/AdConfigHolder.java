// Stand-in for the Pangle ad SDK class AdConfigHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdConfigHolder {
    public AdConfigHolder() {
    }
    public static Object get() { return null; }
    public static Object getInstance() { return null; }
}
