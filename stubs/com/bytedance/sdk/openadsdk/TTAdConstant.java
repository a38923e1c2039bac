// Stand-in for the Pangle ad SDK class TTAdConstant (members from its callers).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public TTAdConstant() {
    }
    public static int LIVE_REWARD_TIME;
}
