// Stand-in for the GDT SDK's reward video ad controller (REWARD_VIDEO marks the plain reward video).
package com.qq.e.comm.plugin.rewardvideo;

public class RewardVideoController {

    public static final RewardVideoController REWARD_VIDEO = new RewardVideoController();
}
