package com.valnezo

import android.app.Activity

import com.valnezo.mediationsdk.logger.IronSourceError
import com.valnezo.mediationsdk.model.Placement
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.valnezo.AdInternal2.AdConfig

/**
 * Adapts interactions of a single AdUnit to [AdEventListener] callbacks.
 *
 * ### Consumes
 * - Incoming commands (eg [loadAd], [showAd])
 *
 * ### Emits
 * - Reports to listening events from unit (eg [onClosed])
 *
 * @param adTools provides the ad instance for the ad unit
 * @param adProperties describes ad unit information
 * @param adUnitStrategyFactory a factory used to generate an ad unit instance
 *
 * @see AdConfig.AdUnitControllerFactory
 */
class AdUnitAdapter(
    private val listener: AdEventListener,
    adTools: AdSession,
    private val adProperties: AdBase,
    adUnitStrategyFactory: AdConfig.AdUnitControllerFactory = AdConfig.AdUnitControllerFactory(),
    fullscreenAdUnitFactory: AdUnitFactory,
) : BaseTracker(), FullscreenAdUnitListener, AdListener3 {
    /**
     * This adapter is passed twice, as both listener arguments, so events from the unit arrive at
     * the overrides below.
     */
    private val adUnit = adUnitStrategyFactory.create(
        adTools,
        adTools.getAdInstance(adProperties.levelPlayAdFormat, adProperties.adUnitId),
        fullscreenAdUnitFactory,
        this,
        this,
    )

    fun loadAd() {
        adUnit.loadAd()
    }

    fun showAd(activity: Activity, placement: Placement?) {
        // Stored before showAd so it is already set when the unit shows; a null placement replaces
        // any earlier one.
        adProperties.placement = placement
        adUnit.showAd(activity)
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        listener.onAdInfoChanged(adInfo)
    }

    override fun onClosed() {
        listener.onAdClosed()
    }

    override fun onAdClosed() = onClosed()

    override fun onAdShowed(adInfo: LevelPlayAdInfo) = onAdOpened()

    override fun onRewarded(reward: LevelPlayReward) = onAdRewarded(reward)

    override fun onAdLoadFailed(error: IronSourceError) {
        // Errors reach the listener wrapped with the ad id and ad unit id; a null error is passed
        // straight into LevelPlayAdError.
        listener.onAdLoadFailed(LevelPlayAdError(error, adProperties.adId.toString(), adProperties.adUnitId))
    }

    override fun onAdClicked() {
        listener.onAdClicked()
    }

    override fun onAdOpened() {
        listener.onAdOpened()
    }

    override fun onAdShowFailed(error: IronSourceError) {
        // Wrapped the same way as load failures, with the ad id and ad unit id.
        listener.onAdShowFailed(LevelPlayAdError(error, adProperties.adId.toString(), adProperties.adUnitId))
    }

    override fun onAdRewarded(reward: LevelPlayReward) {
        listener.onAdRewarded(reward)
    }

    /**
     * Both load overloads forward separately; only the one below carries ad info.
     */
    override fun onAdLoaded() {
        listener.onAdLoaded()
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        listener.onAdLoaded(adInfo)
    }
}
