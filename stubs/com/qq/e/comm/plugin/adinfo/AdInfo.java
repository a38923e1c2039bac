// Stand-in for the GDT SDK's video ad info that a player reads (kind and play ratio).
package com.qq.e.comm.plugin.adinfo;

import com.qq.e.comm.plugin.model.AdType;

public class AdInfo {
    private final AdType adType;
    private final double playRatio;

    public AdInfo(AdType adType, double playRatio) {
        this.adType = adType;
        this.playRatio = playRatio;
    }

    public AdType getAdType() {
        return adType;
    }

    public double getPlayRatio() {
        return playRatio;
    }

    /**
     * The resource cache key of an ad's JSON. Its parts are worked out by the SDK's native code,
     * which this build does not have, so both stay unset.
     */
    public static ResourceKey toResourceKey(org.json.JSONObject adJson) {
        return new ResourceKey();
    }
}
