// Stand-in for the Pangle ad SDK class NativeDrawVideoTsView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView {
    public NativeDrawVideoTsView() {
    }
    public NativeDrawVideoTsView(Object p0, Object p1) {
    }
}
