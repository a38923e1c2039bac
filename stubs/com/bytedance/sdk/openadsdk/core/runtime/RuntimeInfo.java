// Stand-in for the Pangle ad SDK class RuntimeInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.runtime;

public class RuntimeInfo {
    public RuntimeInfo() {
    }
    public static String getMode() { return null; }
}
