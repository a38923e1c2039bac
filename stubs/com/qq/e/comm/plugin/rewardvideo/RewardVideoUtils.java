// Stand-in for the GDT SDK's reward video helpers.
package com.qq.e.comm.plugin.rewardvideo;

import android.util.Pair;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.RewardVideoAdData;

public class RewardVideoUtils {

    /** No reward point rule is here: an ad carries no points. */
    public static int calcRewardPoints(RewardVideoAdData ad) {
        return 0;
    }

    /** No reward label rule is here: an empty label and no amount. */
    public static Pair<String, Integer> getLabelPair(AdInfo3 ad) {
        return new Pair<String, Integer>("", 0);
    }

    /** The ad's type code. */
    public static int getVideoType(AdInfo3 ad) {
        return ad.getAdType();
    }

    /** No minimum watch rule is here: 0 seconds. */
    public static int getMinDuration(AdInfo3 ad) {
        return 0;
    }
}
