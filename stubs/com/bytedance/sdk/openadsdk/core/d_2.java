// Stand-in for the Pangle ad SDK class d_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class d_2 {
    public d_2() {
    }
    public static CharSequence it() { return null; }
}
