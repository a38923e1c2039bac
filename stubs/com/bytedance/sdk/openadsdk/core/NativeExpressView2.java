// Stand-in for the Pangle ad SDK class NativeExpressView2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class NativeExpressView2 {
    public NativeExpressView2() {
    }
}
