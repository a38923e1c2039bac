// Stand-in for the Pangle ad SDK's play state of a reward video, as its countdown controllers read it.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardVideoState {
    private long position;
    private long duration;
    private boolean completed;
    private boolean finished;
    private int remainingCount;
    private boolean visible = true;
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }

    public void setCurrentPosition(long position) { this.position = position; }
    public long getPosition() { return position; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getDuration() { return duration; }
    public void setCompleted(boolean completed) { this.completed = completed; }
    public boolean isCompleted() { return completed; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isFinished() { return finished; }
    public void setRemainingCount(int remainingCount) { this.remainingCount = remainingCount; }
    public int getRemainingCount() { return remainingCount; }
}
