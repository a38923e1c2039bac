// Stand-in for the Pangle ad SDK class CallbackStub (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class CallbackStub {
    public CallbackStub() {
    }
    public void dispatchEvent(String p0, String p1, android.os.Bundle p2) {}
    public android.os.Bundle handleBundle(String p0, String p1, android.os.Bundle p2) { return null; }
    public void notifyAndRemove(String p0, String p1) {}
    public void registerCallback(String p0, com.bytedance.sdk.openadsdk.core.BundleCallback p1) {}
    public void registerCallback(String p0, com.bytedance.sdk.openadsdk.core.EventCallback p1) {}
    public void registerCallback(String p0, com.bytedance.sdk.openadsdk.core.ResultCallback p1) {}
}
