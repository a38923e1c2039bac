// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.openadsdk.p;

public class it {
    public it() {
    }
    public static com.bytedance.sdk.openadsdk.p.it x;
}
