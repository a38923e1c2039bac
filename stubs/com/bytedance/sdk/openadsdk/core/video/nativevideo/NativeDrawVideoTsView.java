// Stand-in for the Pangle ad SDK class NativeDrawVideoTsView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView extends NativeVideoTsView {
    public NativeDrawVideoTsView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {
        super(p0, p1, false, false, null, false, false);
    }
}
