// Stand-in for the Pangle ad SDK class NativeDrawVideoTsView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView extends NativeVideoTsView {
    public NativeDrawVideoTsView(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        super(context, adInfo, false, false, null, false, false);
    }
}
