// Stand-in for the Pangle ad SDK class CountdownTimer (members from its callers).
package com.bytedance.sdk.openadsdk.core.timer;

public class CountdownTimer {
    public CountdownTimer() {
    }
}
