// Stand-in for the GDT SDK's reward video ad: holds its reward type and extension map.
package com.qq.e.ads.rewardvideo;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private int rewardAdType;
    private final Map<String, String> exts = new HashMap<>();

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
