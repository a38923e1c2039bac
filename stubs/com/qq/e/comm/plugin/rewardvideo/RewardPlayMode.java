// Stand-in for the GDT SDK's reward video play modes (only single play is known here).
package com.qq.e.comm.plugin.rewardvideo;

public class RewardPlayMode {
    public static final int SINGLE = 1;

    public static boolean isSupported(int playCount) {
        return playCount == SINGLE;
    }
}
