// Stand-in for the Pangle ad SDK class LiveEvent (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class LiveEvent {
    public LiveEvent() {
    }
}
