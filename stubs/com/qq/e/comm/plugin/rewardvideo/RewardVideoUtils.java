// Stand-in for the GDT SDK's reward video helpers.
package com.qq.e.comm.plugin.rewardvideo;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.RewardVideoAdData;

public class RewardVideoUtils {

    /** No reward point rule is here: an ad carries no points. */
    public static int calcRewardPoints(RewardVideoAdData ad) {
        return 0;
    }

    /** No minimum watch rule is here: 0 seconds. */
    public static int getMinDuration(AdInfo3 ad) {
        return 0;
    }
}
