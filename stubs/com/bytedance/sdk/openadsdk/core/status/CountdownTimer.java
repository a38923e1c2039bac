// Stand-in for the Pangle ad SDK class CountdownTimer (members from its callers).
package com.bytedance.sdk.openadsdk.core.status;

public class CountdownTimer {
    public CountdownTimer() {
    }
    public void onComplete(long duration) {}
    public void onError(int code, String message) {}
    public void start() {}
}
