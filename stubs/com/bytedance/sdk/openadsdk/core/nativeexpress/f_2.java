// Stand-in for the Pangle ad SDK class f_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class f_2 {
    public f_2() {
    }
    public com.bytedance.sdk.openadsdk.core.multipro.f.u d() { return null; }
}
