// Stand-in for the Pangle ad SDK class x_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class x_2 {
    public x_2() {
    }
    public static String u() { return null; }
}
