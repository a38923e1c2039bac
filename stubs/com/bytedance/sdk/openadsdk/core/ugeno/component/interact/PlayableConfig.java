// Stand-in for the Pangle ad SDK class PlayableConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class PlayableConfig {
    public PlayableConfig() {
    }
    public void onRenderStart(int adType) {}
    public void onRenderFail(int adType, int code, String message) {}
}
