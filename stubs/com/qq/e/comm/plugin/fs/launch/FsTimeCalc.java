// Stand-in for the GDT SDK's full-screen playback time calculation.
package com.qq.e.comm.plugin.fs.launch;

import com.qq.e.comm.plugin.fs.strategy.AdStrategy;

public class FsTimeCalc {

    /** No strategy rule shortens the playback here: the duration as given. */
    public static long computeDuration(long duration, AdStrategy strategy) {
        return duration;
    }

    /** No strategy rule shortens the minimum play time here: the reward duration as given. */
    public static long getMinPlayTime(long rewardDuration, AdStrategy strategy) {
        return rewardDuration;
    }
}
