// Stand-in for the Pangle ad SDK class CountdownListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountdownListener {
    public CountdownListener() {
    }
    public void onFinish() {}
    public void onStart() {}
    public void onTick() {}
}
