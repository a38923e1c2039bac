// Stand-in for the GDT SDK's check of an ad's reward type.
package com.qq.e.comm.plugin.rewardvideo;

public class RewardTypeHelper {

    public static boolean isSupported(int rewardType) {
        return RewardVideoHelper.isRewardType(rewardType);
    }
}
