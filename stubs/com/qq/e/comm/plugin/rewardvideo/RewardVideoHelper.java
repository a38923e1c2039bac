// Stand-in for the GDT SDK's reward video helper (which reward types grant a reward).
package com.qq.e.comm.plugin.rewardvideo;

public class RewardVideoHelper {

    public static boolean isRewardType(int rewardType) {
        return rewardType > 0;
    }
}
