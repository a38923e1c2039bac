// Stand-in for the GDT SDK's per-ad reward tracker (holds the listener an ad's rewards go to; the reward flow that feeds it is not in this build).
package com.qq.e.comm.plugin.util.reward;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class RewardTracker {
    private final AdInfo3 adInfo;
    private RewardListener listener;

    public RewardTracker(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }

    public void register(RewardListener listener, boolean sticky) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
