// Stand-in for the Pangle ad SDK class DrawRewardLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class DrawRewardLayout {
    public DrawRewardLayout() {
    }
    public Object getAdapter() { return null; }
    public Object getPageContainer() { return null; }
    public Object getPager() { return null; }
    public void onPageChanged() {}
    public void setScreenSize(float[] p0) { this.vScreenSize = p0; }
    public void setScrollEnabled(boolean p0) { this.vScrollEnabled = p0; }
    public void showSlideGuide() {}
    private float[] vScreenSize;
    private boolean vScrollEnabled;
}
