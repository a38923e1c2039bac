// Stand-in for the mediation SDK's legacy static API IronSource: fullscreen loads and shows go to the legacy-API ad
// unit that init started for the format.
package com.valnezo.mediationsdk;

import android.app.Activity;

import com.unity3d.mediation.LevelPlay;
import com.valnezo.AdErrorFactory;
import com.valnezo.AdUnitStarter;
import com.valnezo.InterstitialEventDispatcher;
import com.valnezo.RewardedVideoWrapper;
import com.valnezo.environment.ContextProvider;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceError;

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

    private static AdUnitStarter started(LevelPlay.AdFormat adFormat) {
        AdUnitStarter unit = AdUnitStarter.started(adFormat);
        if (unit == null) {
            IronLog.API.error(adFormat + " is not started by init");
        }
        return unit;
    }

    // A load or show before init started the format's unit fails with the SDK's error for an SDK not initialized.
    private static void load(LevelPlay.AdFormat adFormat) {
        AdUnitStarter unit = started(adFormat);
        if (unit != null) {
            unit.loadAd();
        } else if (adFormat == LevelPlay.AdFormat.REWARDED) {
            RewardedVideoWrapper.getInstance().onAdLoadFailed2(AdErrorFactory.INSTANCE.createOctodenaryError());
        } else {
            InterstitialEventDispatcher.getInstance().onAdLoadFailed3(AdErrorFactory.INSTANCE.createOctodenaryError());
        }
    }

    private static boolean isReady(LevelPlay.AdFormat adFormat) {
        AdUnitStarter unit = AdUnitStarter.started(adFormat);
        return unit != null && unit.isReady();
    }

    private static void show(LevelPlay.AdFormat adFormat, Activity activity) {
        AdUnitStarter unit = started(adFormat);
        IronSourceError error = AdErrorFactory.INSTANCE.createOctodenaryError();
        if (activity == null) {
            IronLog.API.error(adFormat + " has no activity to show on");
            error = AdErrorFactory.INSTANCE.createInvalidArgumentError();
        } else if (unit != null) {
            unit.showAd(activity);
            return;
        }
        if (adFormat == LevelPlay.AdFormat.REWARDED) {
            RewardedVideoWrapper.getInstance().onAdShowFailed2(error, null);
        } else {
            InterstitialEventDispatcher.getInstance().onAdShowFailed3(error, null);
        }
    }

    public static void loadInterstitial() {
        load(LevelPlay.AdFormat.INTERSTITIAL);
    }

    public static boolean isInterstitialReady() {
        return isReady(LevelPlay.AdFormat.INTERSTITIAL);
    }

    public static void showInterstitial() {
        showInterstitial(ContextProvider.getInstance().getCurrentActiveActivity());
    }

    public static void showInterstitial(Activity activity) {
        show(LevelPlay.AdFormat.INTERSTITIAL, activity);
    }

    public static void loadRewardedVideo() {
        load(LevelPlay.AdFormat.REWARDED);
    }

    public static boolean isRewardedVideoAvailable() {
        return isReady(LevelPlay.AdFormat.REWARDED);
    }

    public static void showRewardedVideo() {
        showRewardedVideo(ContextProvider.getInstance().getCurrentActiveActivity());
    }

    public static void showRewardedVideo(Activity activity) {
        show(LevelPlay.AdFormat.REWARDED, activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        // In this stub a banner counts as loaded at once, with no ad request and no listener
        // callback, unlike the SDK, which loads an ad from the networks and reports through the
        // banner listener.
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
