// Stand-in for the Pangle ad SDK class PlayablePreloader (members from its callers).
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayablePreloader {
    private static final PlayablePreloader INSTANCE = new PlayablePreloader();
    public PlayablePreloader() {
    }
    public static PlayablePreloader getInstance() { return INSTANCE; }
    // Nothing to fetch here: the playable is reported ready at once.
    public void preload(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, Callback callback) { if (callback != null) callback.onResult(true); }
    public static interface Callback {
        default void onResult(boolean success) {}
    }
}
