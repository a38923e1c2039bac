// Stand-in for the Pangle ad SDK class UGFrameLayout (members from its callers).
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout {
    public UGFrameLayout() {
    }
    public UGFrameLayout(android.content.Context p0) {
    }
    public void bindWidget(FrameComponent p0) {}
}
