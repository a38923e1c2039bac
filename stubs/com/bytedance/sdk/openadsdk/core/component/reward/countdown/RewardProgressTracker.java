// Stand-in for the Pangle ad SDK's timer of a reward screen step: measures the time between start and stop.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardProgressTracker {
    private long startTime;
    private long elapsedTime;
    private boolean finished;

    public void start() {
        startTime = System.currentTimeMillis();
        finished = false;
    }
    public void stop() {
        elapsedTime = System.currentTimeMillis() - startTime;
        finished = true;
    }
    public boolean isFinished() { return finished; }
    public boolean isReady() { return startTime > 0; }
    public Long getElapsedTime() { return elapsedTime; }
}
