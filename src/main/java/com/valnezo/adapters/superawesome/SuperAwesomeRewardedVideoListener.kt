/*
 * Bridges SuperAwesome SDK rewarded-video callbacks to the nested RewardedVideoListener. The SDK
 * calls onEvent with a placement id and an SAEvent; the event is logged, then passed to the one
 * matching listener method with the same placement id. Apart from the wrapped listener, no state
 * is kept. Events with no branch, including null, are logged and then ignored.
 */
package com.valnezo.adapters.superawesome

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface

class SuperAwesomeRewardedVideoListener(private val mListener: RewardedVideoListener) : SAInterface {
    override fun onEvent(placementId: Int, event: SAEvent?) {
        // Logs every incoming event, even unmatched ones, by appending the event name to a decoded
        // prefix; a null event appends the text "null".
        IronLog.ADAPTER_CALLBACK.verbose(decrypt_string.decrypt(intArrayOf(6823, 194, 209, 194, 201, 211, 135, 201, 198, 202, 194, 135, 154, 135)) + event?.name)
        when (event) {
            SAEvent.adLoaded -> mListener.onRewardedVideoLoadSuccess(placementId)
            SAEvent.adEmpty -> mListener.onRewardedVideoNoFill(placementId)
            SAEvent.adFailedToLoad -> mListener.onRewardedVideoLoadFailed(placementId)
            SAEvent.adShown -> mListener.onRewardedVideoAdShown(placementId)
            // The SDK event carries no error detail, so show failures always report the same fixed
            // decoded message.
            SAEvent.adFailedToShow -> mListener.onRewardedVideoShowFailed(placementId, decrypt_string.decrypt(intArrayOf(19120, 195, 216, 223, 199, 144, 214, 209, 217, 220, 213, 212)))
            SAEvent.adClicked -> mListener.onRewardedVideoAdClicked(placementId)
            // adEnded has its own callback, separate from adClosed. The two reach the listener in
            // whatever order the SDK sends them.
            SAEvent.adEnded -> mListener.onRewardedVideoAdEnded(placementId)
            SAEvent.adClosed -> mListener.onRewardedVideoAdClosed(placementId)
            SAEvent.adAlreadyLoaded -> mListener.onRewardedVideoAdAlreadyLoaded(placementId)
            else -> {}
        }
    }

    /**
     * The host adapter implements this contract, and each method receives the SDK placement id
     * unchanged.
     */
    interface RewardedVideoListener {
        fun onRewardedVideoLoadSuccess(placementId: Int)
        fun onRewardedVideoNoFill(placementId: Int)
        fun onRewardedVideoLoadFailed(placementId: Int)
        fun onRewardedVideoAdShown(placementId: Int)
        fun onRewardedVideoShowFailed(placementId: Int, errorMsg: String)
        fun onRewardedVideoAdClicked(placementId: Int)
        fun onRewardedVideoAdEnded(placementId: Int)
        fun onRewardedVideoAdClosed(placementId: Int)
        fun onRewardedVideoAdAlreadyLoaded(placementId: Int)
    }
}
