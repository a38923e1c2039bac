// Stand-in for the Pangle ad SDK's countdown view of a reward video: its text and whether it shows or has finished.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardCountdownLayout {
    private boolean showing;
    private boolean finished;
    private String text;

    public void setShowing(boolean showing) { this.showing = showing; }
    public boolean isShowing() { return showing; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isFinished() { return finished; }
    public void updateText(String text, int position, int offset, boolean animate) { this.text = text; }
    public String getText() { return text; }
}
