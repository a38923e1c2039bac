// Stand-in for the GDT SDK's reward reporter: its events go to the stat server, which this build does not reach, so each is only logged.
package com.qq.e.comm.plugin.rewardvideo;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.video2.AdEventType;

public class RewardTracker {

    public static void reportBeforeReward(RewardVideoManager kind, AdInfo3 adInfo, long videoDuration, long time,
                                          int exposureTime, AdEventType videoState, boolean flag1, boolean flag2) {
        Logger2.debug("RewardTracker", "before reward", kind, adInfo.getPosId(), videoDuration, time, exposureTime,
                videoState);
    }

    public static void reportAfterReward(RewardVideoManager kind, AdInfo3 adInfo, long videoDuration, long time,
                                         int exposureTime, AdEventType videoState, boolean flag1, boolean flag2) {
        Logger2.debug("RewardTracker", "after reward", kind, adInfo.getPosId(), videoDuration, time, exposureTime,
                videoState);
    }
}
