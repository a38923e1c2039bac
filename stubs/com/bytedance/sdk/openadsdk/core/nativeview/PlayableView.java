// Stand-in for the Pangle ad SDK class PlayableView (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeview;

public class PlayableView {
    public PlayableView() {
    }
}
