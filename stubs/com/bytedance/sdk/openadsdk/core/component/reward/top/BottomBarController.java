// Stand-in for the Pangle ad SDK class BottomBarController (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class BottomBarController {
    public BottomBarController() {
    }
    public Object getBarView() { return null; }
    public boolean isCloseShown() { return false; }
    public void onCloseEndCard() {}
    public void setCloseEnabled(boolean p0) { this.vCloseEnabled = p0; }
    public void setCountdownVisible(boolean p0) { this.vCountdownVisible = p0; }
    public void setDislikeVisible(Object p0) { this.vDislikeVisible = p0; }
    public void setMuteVisible(boolean p0) { this.vMuteVisible = p0; }
    public void setProgressVisible(boolean p0) { this.vProgressVisible = p0; }
    public void setSkipVisible(boolean p0) { this.vSkipVisible = p0; }
    public void updateSkipButton(boolean p0, Object p1, Object p2, boolean p3, boolean p4) {}
    public void updateSkipButton(boolean p0, String p1, Object p2, boolean p3, boolean p4) {}
    private boolean vCloseEnabled;
    private boolean vCountdownVisible;
    private Object vDislikeVisible;
    private boolean vMuteVisible;
    private boolean vProgressVisible;
    private boolean vSkipVisible;
}
