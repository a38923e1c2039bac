// Stand-in for the Pangle ad SDK class UgenBanner (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

public class UgenBanner {
    public UgenBanner() {
    }
    public void hide() {}
    public void show(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, com.bytedance.sdk.openadsdk.core.render.AdSlotInfo p1) {}
}
