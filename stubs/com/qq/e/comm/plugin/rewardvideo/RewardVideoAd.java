// Stand-in for the GDT SDK's loaded reward video ad (held by the launch cache entries).
package com.qq.e.comm.plugin.rewardvideo;

public class RewardVideoAd {
}
