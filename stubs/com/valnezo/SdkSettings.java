// Stand-in for the mediation SDK's core runtime settings (banner view settings).
package com.valnezo;

public class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();

    private final BannerSettings bannerSettings = new BannerSettings();

    public BannerSettings bannerSettings() {
        return bannerSettings;
    }

    public static class BannerSettings {
        private long refreshDelay;

        public long getRefreshDelay() {
            return refreshDelay;
        }
    }
}
