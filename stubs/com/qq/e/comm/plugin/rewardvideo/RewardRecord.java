// Stand-in for the GDT SDK's record of a granted reward.
package com.qq.e.comm.plugin.rewardvideo;

public class RewardRecord {
    public final long time;
    public final int exposureTime;
    public final int stage;
    public final int index;
    public final int source;
    public final int reward;

    public RewardRecord(long time, int exposureTime, int stage, int index, int source, int reward) {
        this.time = time;
        this.exposureTime = exposureTime;
        this.stage = stage;
        this.index = index;
        this.source = source;
        this.reward = reward;
    }
}
