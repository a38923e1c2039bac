// Stand-in for the Pangle ad SDK class CountdownTimer (members from its callers).
package com.bytedance.sdk.openadsdk.core.status;

public class CountdownTimer {
    public CountdownTimer() {
    }
    public void onComplete(long p0) {}
    public void onError(int p0, String p1) {}
    public void start() {}
}
