// Stand-in for the GDT SDK's reward video kinds.
package com.qq.e.comm.plugin.rewardvideo;

public enum RewardVideoManager {
    FULL_SCREEN
}
