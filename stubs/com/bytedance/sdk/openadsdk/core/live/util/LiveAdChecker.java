// Stand-in for the Pangle ad SDK class LiveAdChecker (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.util;

public class LiveAdChecker {
    public LiveAdChecker() {
    }
    // No live-room scene blocks a load here.
    public static boolean isLoadAllowed(Object loadScene) { return true; }
}
