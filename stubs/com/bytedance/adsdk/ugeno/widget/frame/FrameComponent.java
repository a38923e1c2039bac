// Stand-in for the Pangle ad SDK class FrameComponent (members from its callers).
package com.bytedance.adsdk.ugeno.widget.frame;

public class FrameComponent {
    public FrameComponent() {
    }
    public Object onProgress(long p0, long p1) { return null; }
}
