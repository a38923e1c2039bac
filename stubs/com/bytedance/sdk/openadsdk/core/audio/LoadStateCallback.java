// Stand-in for the Pangle ad SDK class LoadStateCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.audio;

public class LoadStateCallback {
    public LoadStateCallback() {
    }
    public void onLoadState(boolean p0, int p1, String p2) {}
}
