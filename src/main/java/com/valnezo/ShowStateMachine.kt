/*
 * Handles show-related calls for an ad unit held by an AdStrategy. It moves the strategy to
 * another state on close or load. It refuses show requests and reports callbacks that do not fit
 * this state as unexpected.
 */
package com.valnezo

import android.app.Activity

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

/**
 * Contains logic for current ad unit state related to show calls.
 */
internal class ShowStateMachine(
    private val strategy: AdStrategy,
    private val currentAdUnit: AdUnit2,
    private val progressiveAdUnit: AdUnit2,
    private var adInfo: LevelPlayAdInfo,
) : AdUnitListener2 {
    /**
     * Closing hands control to an AdLoadStateHandler built on the current unit, with the flag set
     * to true.
     */
    override fun onAdClosed() {
        strategy.setState(AdLoadStateHandler(strategy, currentAdUnit, true))
    }

    /**
     * A show request here never reaches an ad unit. The listener gets a show failure with code 628
     * and an encoded message, and the state stays unchanged.
     */
    override fun showAd(activity: Activity) {
        strategy.listener.onAdShowFailed(
            IronSourceError(
                628,
                decrypt_string.decrypt(intArrayOf(25007, 252, 199, 192, 216, 143, 204, 206, 195, 195, 202, 203, 143,
                    205, 202, 201, 192, 221, 202, 143, 195, 192, 206, 203, 143, 220, 218, 204, 204, 202, 220, 220))
            )
        )
    }

    /**
     * Failure, open, show-failure and shown callbacks all go to onUnexpectedEvent, each with its
     * own encoded message, and the state does not change.
     */
    override fun onFailure(error: IronSourceError?) {
        strategy.onUnexpectedEvent(decrypt_string.decrypt(intArrayOf(8640, 172, 175, 161, 164, 224, 166, 161, 169,
            172, 165, 164, 224, 175, 174, 224, 176, 178, 175, 167, 178, 165, 179, 179, 169, 182, 165, 224, 161, 164,
            224, 181, 174, 169, 180, 224, 180, 168, 161, 180, 224, 161, 172, 178, 165, 161, 164, 185, 224, 172, 175,
            161, 164, 165, 164)))
    }

    /**
     * Keeps the latest info so loadAd can report it. Nothing goes to the listener here.
     */
    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        this.adInfo = adInfo
    }

    override fun onAdOpened() {
        strategy.onUnexpectedEvent(decrypt_string.decrypt(intArrayOf(58172, 79, 84, 83, 75, 28, 79, 73, 95, 95, 89,
            79, 79, 28, 83, 82, 28, 76, 78, 83, 91, 78, 89, 79, 79, 85, 74, 89, 28, 93, 88, 28, 73, 82, 85, 72, 28, 72,
            84, 93, 72, 28, 93, 80, 78, 89, 93, 88, 69, 28, 80, 83, 93, 88, 89, 88)))
    }

    override fun onAdShowFailed(error: IronSourceError?) {
        strategy.onUnexpectedEvent(decrypt_string.decrypt(intArrayOf(7406, 157, 134, 129, 153, 206, 136, 143, 135,
            130, 139, 138, 206, 129, 128, 206, 158, 156, 129, 137, 156, 139, 157, 157, 135, 152, 139, 206, 143, 138,
            206, 155, 128, 135, 154, 206, 154, 134, 143, 154, 206, 143, 130, 156, 139, 143, 138, 151, 206, 130, 129,
            143, 138, 139, 138)))
    }

    override fun onAdShown(adInfo: LevelPlayAdInfo) {
        strategy.onUnexpectedEvent(decrypt_string.decrypt(intArrayOf(23558, 106, 105, 103, 98, 38, 117, 115, 101,
            101, 99, 117, 117, 38, 105, 104, 38, 118, 116, 105, 97, 116, 99, 117, 117, 111, 112, 99, 38, 103, 98, 38,
            115, 104, 111, 114, 38, 111, 117, 38, 103, 106, 116, 99, 103, 98, 127, 38, 106, 105, 103, 98, 99, 98)))
    }

    /**
     * Reports the stored info as loaded at once, then switches to an AdUnitCallbackHandler for the
     * progressive unit. The listener is told before the state changes.
     */
    override fun loadAd() {
        strategy.listener.onAdLoaded(adInfo)
        strategy.setState(AdUnitCallbackHandler(strategy, progressiveAdUnit))
    }
}
