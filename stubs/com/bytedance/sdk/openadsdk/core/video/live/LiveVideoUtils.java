// Stand-in for the Pangle ad SDK class LiveVideoUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.live;

public class LiveVideoUtils {
    public LiveVideoUtils() {
    }
}
