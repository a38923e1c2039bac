// Stand-in for the Pangle ad SDK class NativeVideoAdView (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.nativead.video.listener;

public class NativeVideoAdView {
    public NativeVideoAdView() {
    }
}
