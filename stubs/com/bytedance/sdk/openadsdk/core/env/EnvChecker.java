// Stand-in for the Pangle ad SDK class EnvChecker (members from its callers).
package com.bytedance.sdk.openadsdk.core.env;

public class EnvChecker {
    public EnvChecker() {
    }
    public static boolean check() { return false; }
}
