// Stand-in for the Pangle ad SDK's loop-play settings of an ad: it holds the maximum play count.
package com.bytedance.sdk.openadsdk.core.adconfig;

public class PlayConfig {
    private double maxPlayCount;

    public double getMaxPlayCount() {
        return maxPlayCount;
    }
}
