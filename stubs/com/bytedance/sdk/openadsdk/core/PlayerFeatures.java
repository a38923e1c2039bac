// Stand-in for the Pangle ad SDK class PlayerFeatures (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class PlayerFeatures {
    public PlayerFeatures() {
    }
    public static boolean isCustomPlayerEnabled() { return false; }
}
