package com.valnezo.mediationsdk.sdk;

import com.valnezo.mediationsdk.demandOnly.DemandOnlyInstance;
import com.valnezo.mediationsdk.logger.IronSourceError;

/**
 * Demand-only interstitial callbacks, each naming the DemandOnlyInstance involved so one listener
 * can serve several instances. Load results carry a long timing value: a load duration on success,
 * a system time on failure.
 */
public interface DemandOnlyIsManagerListener {

    /**
     * Invoked when interstitial ad has successfully loaded.
     *
     * @param instanceId the instance of the ad that got loaded.
     */
    void onInterstitialAdReady(DemandOnlyInstance instanceId, long loadDuration);

    /**
     * Invoked when it fails to load the ad.
     *
     * @param ironSourceError provides the reason for the load failure.
     * @param instanceId   the instance of the ad that failed to load.
     */
    void onInterstitialAdLoadFailed(IronSourceError ironSourceError, DemandOnlyInstance instanceId, long systemTimeOfLoadFailure);

    /**
     * This callback will be reported when the interstitial ad is opened.
     *
     * @param instanceId the instance of the ad that got opened.
     */
    void onInterstitialAdOpened(DemandOnlyInstance instanceId);

    /**
     * Invoked when interstitial ad became visible.
     *
     * @param instanceId the instance of the ad that got visible.
     */
    void onInterstitialAdVisible(DemandOnlyInstance instanceId);

    /**
     * This callback will be reported when the ad is closed.
     *
     * @param instanceId the instance of the ad that got closed.
     */
    void onInterstitialAdClosed(DemandOnlyInstance instanceId);

    /**
     * Invoked when it's failed to show the ad.
     *
     * @param ironSourceError provides the reason for the show failure.
     * @param instanceId the instance of the ad that failed to show.
     */
    void onInterstitialAdShowFailed(IronSourceError ironSourceError, DemandOnlyInstance instanceId);

    /**
     * Invoked when the ad is clicked.
     *
     * @param instanceId the instance of the ad that got clicked.
     */
    void onInterstitialAdClicked(DemandOnlyInstance instanceId);
}
