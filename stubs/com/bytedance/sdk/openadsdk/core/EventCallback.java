// Stand-in for the Pangle ad SDK class EventCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class EventCallback {
    public EventCallback() {
    }
    public void onClicked() {}
    public void onClosed() {}
    public void onCompleted() {}
    public void onReleased() {}
    public void onResult(boolean p0, int p1, com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.string != [...]com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.Value p2, int p3, com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.string2 !=[...]com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.Value p4) {}
    public void onShown() {}
    public void onSkipped() {}
    public void onStarted() {}
}
