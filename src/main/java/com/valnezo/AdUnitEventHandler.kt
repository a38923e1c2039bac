package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

/**
 * Reacts to events of one fullscreen ad unit. isPublisherLoad decides whether outcomes reach the
 * publisher listener or only move the strategy between states.
 */
class AdUnitEventHandler(
    private val strategy: FullscreenProgressiveAdUnit,
    private val currentAdUnit: AdUnit2,
    // Whether the publisher has already asked for a load
    private var isPublisherLoad: Boolean
) : AdUnitEventListener {

    override fun onActivityResumed(activity: Activity) {
        strategy.logMessage(
            decrypt_string.decrypt(
                intArrayOf(
                    20779, 88, 67, 68, 92, 11, 72, 74, 71, 71, 78, 79, 11, 92, 67, 66, 71, 78, 11, 71, 68, 74, 79, 66,
                    69, 76
                )
            )
        )
    }

    override fun onAdLoadSuccess(adUnit: AdUnit2) {
        strategy.logMessage(
            decrypt_string.decrypt(
                intArrayOf(
                    4766, 255, 250, 190, 251, 230, 238, 247, 236, 251, 250, 190, 233, 246, 247, 242, 251, 190, 242,
                    241, 255, 250, 247, 240, 249
                )
            )
        )
    }

    /**
     * Only logged; neither the state nor the publisher listener changes here.
     */
    override fun onAdLoadFailed(adUnit: AdUnit2, error: IronSourceError) {
        strategy.logMessage(
            decrypt_string.decrypt(
                intArrayOf(
                    41961, 154, 129, 134, 158, 201, 143, 136, 128, 133, 140, 141, 201, 158, 129, 128, 133, 140, 201,
                    133, 134, 136, 141, 128, 135, 142
                )
            )
        )
    }

    override fun onAdShown(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        strategy.logMessage(
            decrypt_string.decrypt(
                intArrayOf(
                    19894, 215, 210, 150, 223, 216, 208, 217, 150, 213, 222, 215, 216, 209, 211, 210, 150, 193, 222,
                    223, 218, 211, 150, 218, 217, 215, 210, 223, 216, 209
                )
            )
        )
    }

    override fun onAdClosed(adUnit: AdUnit2) {
        strategy.logMessage(
            decrypt_string.decrypt(
                intArrayOf(
                    4580, 151, 140, 139, 147, 196, 151, 145, 135, 135, 129, 151, 151, 196, 147, 140, 141, 136, 129,
                    196, 136, 139, 133, 128, 141, 138, 131
                )
            )
        )
    }

    /**
     * Returns the strategy to loading whether or not the publisher asked; without a publisher load
     * the failure is never reported.
     */
    override fun onAdShowFailed(adUnit: AdUnit2, error: IronSourceError) {
        // Set the state to LoadingState
        strategy.setState(LoadingState(strategy))

        // Report the error only when the publisher asked for the load
        if (isPublisherLoad) {
            strategy.listener.onLoadFailed(error)
        }
    }

    override fun onAdReadyToShow(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        // With a publisher load, a new ad unit is created and the publisher is notified
        if (isPublisherLoad) {
            // Create the next ad unit from the factory
            val newLoadedState = strategy.factory.createAdLoader(false, strategy.fullscreenAdUnitListener)
            // Move to the loaded state with the new ad unit
            strategy.setState(AdUnitLoader2(strategy, currentAdUnit, newLoadedState, true))
            // The publisher hears onLoaded before the next unit starts loading below, so this call
            // comes before that load begins.
            strategy.listener.onLoaded(adInfo)
            newLoadedState.loadAd(strategy)
        } else {
            // Otherwise move to the loaded state without a new ad unit
            strategy.setState(AdUnitLoader2(strategy, currentAdUnit, null, false))
        }
    }

    // Marks the load as requested by the publisher; a repeated request is only logged
    override fun loadAd() {
        if (isPublisherLoad) {
            strategy.logMessage(
                decrypt_string.decrypt(
                    intArrayOf(
                        54603, 39, 36, 42, 47, 107, 40, 42, 39, 39, 46, 47, 107, 60, 35, 34, 39, 46, 107, 39, 36, 42,
                        47, 34, 37, 44
                    )
                )
            )
        }
        // Set after the check, so only a second or later call is logged; the flag never goes back
        // to false here.
        isPublisherLoad = true
    }

}
