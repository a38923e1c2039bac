// Stand-in for the Pangle ad SDK class uy_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class uy_2 {
    public uy_2() {
    }
    public static android.os.Handler ln() { return null; }
}
