// Stand-in for the Pangle ad SDK class EventCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class EventCallback {
    public EventCallback() {
    }
    public void onClicked() {}
    public void onClosed() {}
    public void onCompleted() {}
    public void onReleased() {}
    public void onResult(boolean p0, int p1, Object p2, int p3, Object p4) {}
    public void onShown() {}
    public void onSkipped() {}
    public void onStarted() {}
}
