// Stand-in for the Pangle ad SDK class FlagChecker (members from its callers).
package com.bytedance.sdk.openadsdk.core.action;

public class FlagChecker {
    public FlagChecker() {
    }
    public static boolean isEnabled() { return false; }
}
