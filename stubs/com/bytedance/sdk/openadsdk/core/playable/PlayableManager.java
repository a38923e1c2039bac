// Stand-in for the Pangle ad SDK class PlayableManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayableManager {
    public PlayableManager() {
    }
    public static Object getInstance() { return null; }
}
