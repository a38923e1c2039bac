// Stand-in for the Pangle ad SDK class PlayableCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class PlayableCallback extends PlayableView {
    public PlayableCallback() {
    }
    public void onCountDownChanged(boolean isCountDown) {}
    public void onPause() {}
    public void onResume() {}
    public void onShown() {}
    public void onStop() {}
}
