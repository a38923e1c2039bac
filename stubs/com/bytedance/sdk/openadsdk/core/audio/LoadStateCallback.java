// Stand-in for the Pangle ad SDK class LoadStateCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.audio;

public class LoadStateCallback {
    public LoadStateCallback() {
    }
    public void onLoadState(boolean success, int code, String message) {}
}
