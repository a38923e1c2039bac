// Stand-in for the Pangle ad SDK class SlideTouchListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

public class SlideTouchListener {
    public SlideTouchListener() {
    }
    public SlideTouchListener(android.content.Context p0, com.bytedance.sdk.openadsdk.core.ugeno.loader.Callback p1, int p2) {
    }
    public void onSlide() {}
    public void onTap() {}
    public static interface Callback<T0, T1> {
    }
}
