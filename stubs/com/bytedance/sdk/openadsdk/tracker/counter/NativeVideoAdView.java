// Stand-in for the Pangle ad SDK class NativeVideoAdView (members from its callers).
package com.bytedance.sdk.openadsdk.tracker.counter;

public class NativeVideoAdView {
    public NativeVideoAdView() {
    }
}
