// Stand-in for the Pangle ad SDK class TypeFlags (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class TypeFlags {
    public TypeFlags() {
    }
    public static boolean isTypeOneTwo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
