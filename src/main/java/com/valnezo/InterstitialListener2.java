package com.valnezo;

import org.json.JSONObject;

/**
 * Interstitial callbacks layered on BannerBase. Load and show failures carry an error code string.
 */
public interface InterstitialListener2 extends BannerBase {
    /**
     * Invoked when the interstitial ad is loaded successfully.
     */
    void onInterstitialLoadSuccess(AdInstance2 adInstance);

    /**
     * Invoked when the interstitial ad failed to load.
     */
    void onInterstitialLoadFailed(String errorCode);

    /**
     * Invoked when the interstitial ad failed to show.
     */
    void onInterstitialShowFailed(String errorCode);

    /**
     * Invoked when the interstitial ad is opened.
     */
    void onInterstitialOpen();

    /**
     * Invoked when the ad is clicked.
     */
    void onInterstitialClick();

    /**
     * Invoked when the interstitial ad is closed.
     */
    void onInterstitialClose();

    /**
     * Carries the placement name and the reward amount.
     */
    void onInterstitialAdRewarded(String placement, int amount);

    void onInterstitialInitSuccess();

    /**
     * Carries error text when initialization fails.
     */
    void onInterstitialInitFailed(String error);

    void onInterstitialShowSuccess();

    /**
     * Delivers a named event together with its JSON parameters.
     */
    void onInterstitialEventNotificationReceived(String eventName, JSONObject eventParams);
}
