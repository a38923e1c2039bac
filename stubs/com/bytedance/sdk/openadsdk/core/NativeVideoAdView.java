// Stand-in for the Pangle ad SDK class NativeVideoAdView (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class NativeVideoAdView {
    public NativeVideoAdView() {
    }
}
