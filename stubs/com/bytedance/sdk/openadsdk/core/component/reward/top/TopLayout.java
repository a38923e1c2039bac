// Stand-in for the Pangle ad SDK class TopLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayout {
    public TopLayout() {
    }
    public Object getCloseButton() { return null; }
    public Object getSkipOrCloseVisible() { return null; }
    public void onPause() {}
    public void onResume() {}
    public void release() {}
    public void setDislikeLeft(boolean p0) { this.vDislikeLeft = p0; }
    public void setEndCardInfo(boolean p0, String p1, String p2, boolean p3, boolean p4) {}
    public void setListener(com.bytedance.sdk.openadsdk.core.component.reward.top.TopListener p0) { this.vListener = p0; }
    public void setPlayAgainEntranceText(String p0) { this.vPlayAgainEntranceText = p0; }
    public void setShowAgain(boolean p0) { this.vShowAgain = p0; }
    public void setShowBack(boolean p0) { this.vShowBack = p0; }
    public void setShowDislike(boolean p0) { this.vShowDislike = p0; }
    public void setShowSound(boolean p0) { this.vShowSound = p0; }
    public void setSoundMute(boolean p0) { this.vSoundMute = p0; }
    public void setVisible(boolean p0) { this.vVisible = p0; }
    private boolean vDislikeLeft;
    private com.bytedance.sdk.openadsdk.core.component.reward.top.TopListener vListener;
    private String vPlayAgainEntranceText;
    private boolean vShowAgain;
    private boolean vShowBack;
    private boolean vShowDislike;
    private boolean vShowSound;
    private boolean vSoundMute;
    private boolean vVisible;
}
