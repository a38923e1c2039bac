// Stand-in for the Pangle ad SDK class LayoutVideoPlayLayoutForLive (members from its callers).
package com.bytedance.sdk.openadsdk.res.layout.video;

public class LayoutVideoPlayLayoutForLive {
    public LayoutVideoPlayLayoutForLive() {
    }
    public LayoutVideoPlayLayoutForLive(android.content.Context context) {
    }
}
