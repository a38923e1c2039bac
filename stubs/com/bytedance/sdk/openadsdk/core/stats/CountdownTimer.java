// Stand-in for the Pangle ad SDK class CountdownTimer (members from its callers).
package com.bytedance.sdk.openadsdk.core.stats;

public class CountdownTimer {
    public CountdownTimer() {
    }
    public void onError(int code, String message) {}
}
