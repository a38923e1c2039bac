// Stand-in for the Pangle ad SDK class NativeExpressContainer (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressContainer {
    public NativeExpressContainer() {
    }
}
