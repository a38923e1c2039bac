// Stand-in for the GDT SDK's RewardVideoADListener class (the project only names it).
package com.qq.e.ads.rewardvideo;

public class RewardVideoADListener {
}
