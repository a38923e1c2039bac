/*
 * Collects ad lifecycle callback names as compile-time string constants, covering ready, load
 * failure, show, click, reward, close and screen events. Because each is a const val, its value is
 * inlined wherever it is used.
 */
package com.valnezo

object CallbackNames {
    const val AD_READY =  "onAdReady"
    const val AD_LOAD_FAILED =  "onAdLoadFailed"
    const val AD_OPENED =  "onAdOpened"
    const val AD_SHOW_SUCCEEDED =  "onAdShowSucceeded"
    const val AD_SHOW_FAILED =  "onAdShowFailed"
    const val AD_CLICKED =  "onAdClicked"
    const val AD_CLOSED =  "onAdClosed"
    const val AD_AVAILABLE =  "onAdAvailable"
    const val AD_REWARDED =  "onAdRewarded"
    const val AD_LOADED =  "onAdLoaded"
    const val AD_LEFT_APPLICATION =  "onAdLeftApplication"
    const val AD_SCREEN_PRESENTED =  "onAdScreenPresented"
    const val AD_SCREEN_DISMISSED =  "onAdScreenDismissed"
    const val AD_UNAVAILABLE =  "onAdUnavailable"
}
