// Stand-in for the mediation SDK's legacy static API IronSource.
package com.valnezo.mediationsdk;

import android.app.Activity;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO("rewardedVideo"), INTERSTITIAL("interstitial"), BANNER("banner"), NATIVE_AD("nativeAd");

        private final String value;

        AD_UNIT(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private static volatile boolean interstitialReady;
    private static volatile boolean rewardedVideoAvailable;

    public static void loadInterstitial() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
    }

    public static void showInterstitial(Activity activity) {
        showInterstitial();
    }

    public static void loadRewardedVideo() {
        rewardedVideoAvailable = true;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        rewardedVideoAvailable = false;
    }

    public static void showRewardedVideo(Activity activity) {
        showRewardedVideo();
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.setLoaded(true);
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.setLoaded(false);
        }
    }
}
