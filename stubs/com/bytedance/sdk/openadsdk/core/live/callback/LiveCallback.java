// Stand-in for the Pangle ad SDK class LiveCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.callback;

public class LiveCallback {
    public LiveCallback() {
    }
    public void onResult(Object result) {}
}
