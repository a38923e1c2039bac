// Stand-in for the Pangle ad SDK class ResultCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ResultCallback {
    public ResultCallback() {
    }
    public void onFinished() {}
    public void onResult(String p0) {}
}
