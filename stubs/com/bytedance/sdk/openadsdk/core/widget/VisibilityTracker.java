// Stand-in for the Pangle ad SDK class VisibilityTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.widget;

public class VisibilityTracker {
    public VisibilityTracker() {
    }
    public static enum State {
        PAUSE, CLOSE, RESUME
    }
}
