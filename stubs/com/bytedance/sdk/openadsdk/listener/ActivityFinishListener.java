// Stand-in for the Pangle ad SDK class ActivityFinishListener (members from its callers).
package com.bytedance.sdk.openadsdk.listener;

public class ActivityFinishListener {
    public ActivityFinishListener() {
    }
    public void onFinish() {}
}
