// Stand-in for the Pangle ad SDK's played-time record of a click handler.
package com.bytedance.sdk.openadsdk.core.interact.check;

public class TimeRecord {
    private long time;
    private boolean finished;

    public void update(long time) { this.time = time; }
    public long getTime() { return time; }
    public void finish() { finished = true; }
    public boolean isFinished() { return finished; }
}
