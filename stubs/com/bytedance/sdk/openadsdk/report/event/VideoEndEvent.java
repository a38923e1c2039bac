// Stand-in for the Pangle ad SDK class VideoEndEvent (members from its callers).
package com.bytedance.sdk.openadsdk.report.event;

public class VideoEndEvent {
    public VideoEndEvent() {
    }
    public VideoEndEvent(String p0, long p1) {
    }
}
