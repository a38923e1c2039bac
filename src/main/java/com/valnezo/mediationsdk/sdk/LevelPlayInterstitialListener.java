package com.valnezo.mediationsdk.sdk;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.logger.IronSourceError;

/**
 * Deprecated interstitial listener. Every event except load failure carries AdInfo describing the
 * ad.
 */
@Deprecated
public interface LevelPlayInterstitialListener {

    /**
     * This callback will be reported when an interstitial ad is loaded
     * and ready to be displayed
     */
    @Deprecated
    void onAdReady(AdInfo adInfo);

    /**
     * This callback will be reported when an interstitial ad failed to load,
     * with details about the error.
     */
    @Deprecated
    void onAdLoadFailed(IronSourceError ironSourceError);

    /**
     * This callback will be reported when the interstitial ad is opened
     */
    @Deprecated
    void onAdOpened(AdInfo adInfo);

    /**
     * this callback will be reported when the interstitial ad is closed.
     */
    @Deprecated
    void onAdClosed(AdInfo adInfo);

    /**
     * This callback will be reported When the interstitial ad is shown on the screen.
     */
    @Deprecated
    void onAdShowSucceeded(AdInfo adInfo);

    /**
     * This callback will be reported when an interstitial ad failed to show.
     */
    @Deprecated
    void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo);

    /**
     * This callback will be reported when a click is recorded on the ad.
     */
    @Deprecated
    void onAdClicked(AdInfo adInfo);
}
