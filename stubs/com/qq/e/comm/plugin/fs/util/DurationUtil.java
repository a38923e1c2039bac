// Stand-in for the GDT SDK's reward time calculation of a full-screen video.
package com.qq.e.comm.plugin.fs.util;

public class DurationUtil {

    /**
     * The time after which the reward is earned: the configured seconds when positive and shorter
     * than the video, otherwise the whole video.
     */
    public static long calculate(long videoDurationMs, int rewardSeconds) {
        if (rewardSeconds > 0 && rewardSeconds * 1000L < videoDurationMs) {
            return rewardSeconds * 1000L;
        }
        return videoDurationMs;
    }
}
