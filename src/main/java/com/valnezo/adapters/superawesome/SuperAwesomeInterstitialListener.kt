/*
 * Bridges SuperAwesome SDK interstitial callbacks to the nested InterstitialListener. The SDK
 * calls onEvent with a placement id and an SAEvent; the event is logged, then passed to the one
 * matching listener method with the same placement id. Apart from the wrapped listener, no state
 * is kept. Events with no branch, including null, are logged and then ignored.
 */
package com.valnezo.adapters.superawesome

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface

class SuperAwesomeInterstitialListener(private val mListener: InterstitialListener) : SAInterface {
    override fun onEvent(placementId: Int, event: SAEvent?) {
        // Logs every incoming event, even unmatched ones, by appending the event name to a decoded
        // prefix; a null event appends the text "null".
        IronLog.ADAPTER_CALLBACK.verbose(decrypt_string.decrypt(intArrayOf(46161, 52, 39, 52, 63, 37, 113, 63, 48, 60, 52, 113, 108, 113)) + event?.name)
        when (event) {
            SAEvent.adLoaded -> mListener.onInterstitialLoadSuccess(placementId)
            SAEvent.adEmpty -> mListener.onInterstitialNoFill(placementId)
            SAEvent.adFailedToLoad -> mListener.onInterstitialLoadFailed(placementId)
            SAEvent.adShown -> mListener.onInterstitialAdShown(placementId)
            // The SDK event carries no error detail, so show failures always report the same fixed
            // decoded message.
            SAEvent.adFailedToShow -> mListener.onInterstitialShowFailed(placementId, decrypt_string.decrypt(intArrayOf(25879, 100, 127, 120, 96, 55, 113, 118, 126, 123, 114, 115)))
            SAEvent.adClicked -> mListener.onInterstitialAdClicked(placementId)
            SAEvent.adClosed -> mListener.onInterstitialAdClosed(placementId)
            SAEvent.adAlreadyLoaded -> mListener.onInterstitialAdAlreadyLoaded(placementId)
            else -> {}
        }
    }

    /**
     * The host adapter implements this contract, and each method receives the SDK placement id
     * unchanged.
     */
    interface InterstitialListener {
        fun onInterstitialLoadSuccess(placementId: Int)
        fun onInterstitialNoFill(placementId: Int)
        fun onInterstitialLoadFailed(placementId: Int)
        fun onInterstitialAdShown(placementId: Int)
        fun onInterstitialShowFailed(placementId: Int, errorMsg: String)
        fun onInterstitialAdClicked(placementId: Int)
        fun onInterstitialAdClosed(placementId: Int)
        fun onInterstitialAdAlreadyLoaded(placementId: Int)
    }
}
