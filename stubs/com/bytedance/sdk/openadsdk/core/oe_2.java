// Stand-in for the Pangle ad SDK class oe_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class oe_2 {
    public oe_2() {
    }
    public static CharSequence u(int value) { return null; }
}
