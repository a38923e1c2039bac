// Stand-in for the GDT SDK's primary built-in dynamic ad config per ad type: none ship here.
package com.qq.e.comm.plugin.dynamic;

public class PrimaryConfigSource implements ConfigManager.ConfigSource {

    private static final String EMPTY = "{}";

    @Override
    public String getBannerConfig() {
        return EMPTY;
    }

    @Override
    public String getInterstitialConfig() {
        return EMPTY;
    }

    @Override
    public String getSplashConfig() {
        return EMPTY;
    }

    @Override
    public String getUnifiedBannerConfig() {
        return EMPTY;
    }

    @Override
    public String getUnifiedInterstitialConfig() {
        return EMPTY;
    }

    @Override
    public String getRewardVideoConfig() {
        return EMPTY;
    }

    @Override
    public String getNativeConfig() {
        return EMPTY;
    }
}
