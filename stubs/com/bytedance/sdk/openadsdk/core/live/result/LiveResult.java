// Stand-in for the Pangle ad SDK class LiveResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.result;

public class LiveResult {
    public LiveResult() {
    }
}
