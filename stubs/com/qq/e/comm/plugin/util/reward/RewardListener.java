// Stand-in for the GDT SDK's reward listener.
package com.qq.e.comm.plugin.util.reward;

public interface RewardListener {
    void onReward(int amount);
}
